package com.zenranor.id.sticker.module.daily_pack_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import aj.BackClickListener
import ck.GridDecoration
import d.ViewFinder
import dd.DimensionUtils
import ek.BaseFragment
import ek.PackObserver
import ek.PackSpanSizeLookup
import f1.RefreshListener
import ia.ImageLoader
import javax.inject.Inject
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.PackListAdapter
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import zi.DailyPackListBinding
import zi.ToolBarBinding

class DailyPackListFragment : BaseFragment() {

  companion object {
    const val INITIAL_FLAG = 0
  }

  private var binding: DailyPackListBinding? = null

  private val viewModel: DailyPackListViewModel by activityViewModels()

  private val stickerPackViewModel: StickerPackViewModel by activityViewModels()

  @Inject
  lateinit var imageLoader: ImageLoader

  private val packAdapter by lazy {
    PackListAdapter(
        requireActivity(),
        ItemClickListener(this),
        ItemLayoutProvider,
        PackActionListener(this),
        PackStateListener(this)
    ).also {
      // Registered on the fragment lifecycle, not the view lifecycle, so the adapter survives view
      // recreation; it is detached in onDestroy.
      lifecycle.addObserver(it)
    }
  }

  private val itemDecoration by lazy {
    GridDecoration(DimensionUtils.dpToPx(12).toInt(), false, listOf(4, 6, 5), 2)
  }



  override val screenName: String
    get() = "daily_pack_list_fragment"

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    val root = inflater.inflate(
        R.layout.fragment_daily_pack_list,
        container,
        false
    )

    val layout = root as ConstraintLayout

    // Id of the view being looked up, reported if it is missing
    var missingId = R.id.rv_sticker_pack
    // missingId advances only after the previous view is found, so the exception names the first
    // missing view.
    val recyclerView = ViewFinder.findChildViewById<RecyclerView>(root, R.id.rv_sticker_pack)
    if (recyclerView != null) {
      missingId = R.id.srl
      val swipeRefresh = ViewFinder.findChildViewById<SwipeRefreshLayout>(root, R.id.srl)
      if (swipeRefresh != null) {
        missingId = R.id.v_tool_bar
        val toolBarView = ViewFinder.findChildViewById<View>(root, R.id.v_tool_bar)
        if (toolBarView != null) {

          binding = DailyPackListBinding(
              layout,
              layout,
              recyclerView,
              swipeRefresh,
              ToolBarBinding.bind(toolBarView),
              INITIAL_FLAG
          )

          return when (binding!!.type) {
            INITIAL_FLAG -> binding!!.root

            else -> binding!!.root
          }
        }
      }
    }

    throw NullPointerException(
        "Missing required view with ID: " + root.resources.getResourceName(missingId)
    )

  }

  override fun onDestroy() {
    super.onDestroy()
    // Counterpart of the addObserver in packAdapter's initializer; if the adapter was never built,
    // this access builds it first.
    lifecycle.removeObserver(packAdapter)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Views are released here; binding!! is only valid between onCreateView and this point.
    binding = null
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Non-null here because onCreateView either assigned binding or threw.
    binding!!.recyclerView.also { rv ->

      rv.layoutManager = GridLayoutManager(
          requireContext(),
          3
      ).apply {
        // Three columns; the lookup decides how many of them each item spans.
        spanSizeLookup = PackSpanSizeLookup(this@DailyPackListFragment)
      }

      rv.addItemDecoration(itemDecoration)

      rv.adapter = packAdapter

    }

    binding!!.toolBar.title.setText(R.string.free_sticker)

    binding!!.swipeRefresh.also { swipeRefresh ->
      swipeRefresh.setOnRefreshListener(RefreshListener(this))
    }

    binding!!.toolBar.backButton.also { backButton ->
      backButton.setOnClickListener(BackClickListener(this))
    }

    // Observers bind to viewLifecycleOwner so they detach in onDestroyView; each gets a distinct
    // index, 0 to 3.
    viewModel.also { vm ->

      vm.packs.observe(viewLifecycleOwner,
          PackObserver(this, 0))

      vm.status.observe(viewLifecycleOwner,
          PackObserver(this, 1))

      vm.state.observe(viewLifecycleOwner,
          PackObserver(this, 2))

      stickerPackViewModel.packEvent.observe(viewLifecycleOwner,
          PackObserver(this, 3))

    }

    // refresh() defaults showLoading to false, so the initial loading indicator is shown here.
    showLoading()

    viewModel.refresh()
  }

}
