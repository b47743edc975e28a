/*
 * Builds the daily pack list screen: a three-column grid of packs with pull-to-refresh and a
 * toolbar with a title and back button. onCreateView inflates the layout, looks up the three
 * required child views, and wraps them in a DailyPackListBinding. onViewCreated wires the grid,
 * the listeners and the observers onto that binding, then shows the spinner and asks the
 * activity-scoped view model to refresh. Data comes back through four LiveData sources, each
 * handled by a PackObserver.
 */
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
import androidx.viewbinding.ViewBindings
import app.base.ui.BaseFragment
import app.image.dp
import app.ui.binding.DailyPackListBinding
import app.ui.binding.ToolbarBinding
import app.ui.spacing.GridSpacingDecoration
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.PackListAdapter
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel

class DailyPackListFragment : BaseFragment() {

  companion object {
    /**
     * Passed as the binding's type; onCreateView returns the same root whichever value the type
     * holds.
     */
    const val INITIAL_FLAG = 0
  }

  /**
   * Set in onCreateView and cleared in onDestroyView, so the binding!! calls below hold only while
   * the view exists; a call after onDestroyView throws.
   */
  var binding: DailyPackListBinding? = null

  /**
   * Scoped to the hosting activity, so this instance and its loaded packs outlive the fragment's
   * view and are shared with other fragments of that activity.
   */
  val viewModel: DailyPackListViewModel by activityViewModels()

  val stickerPackViewModel: StickerPackViewModel by activityViewModels()

  /**
   * Created on first access, and registered on the fragment lifecycle at that moment; onDestroy
   * unregisters it.
   */
  val packAdapter by lazy {
    PackListAdapter(
        requireActivity(),
        ItemClickListener(this),
        NoNativeAdRequest,
        BannerClickListener(this),
        BannerAdConfigProvider(this)
    ).also {
      lifecycle.addObserver(it)
    }
  }

  private val itemDecoration by lazy {
    GridSpacingDecoration(dp(12), skippedItemViewTypes = listOf(4, 6, 5))
  }



  override fun getScreenName(): String = "daily_pack_list_fragment"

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
    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_sticker_pack)
    if (recyclerView != null) {
      missingId = R.id.srl
      val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(root, R.id.srl)
      if (swipeRefresh != null) {
        missingId = R.id.v_tool_bar
        val toolBarView = ViewBindings.findChildViewById<View>(root, R.id.v_tool_bar)
        if (toolBarView != null) {

          binding = DailyPackListBinding(
              layout,
              layout,
              recyclerView,
              swipeRefresh,
              ToolbarBinding.bind(toolBarView),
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
    lifecycle.removeObserver(packAdapter)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    binding!!.recyclerView.also { rv ->

      rv.layoutManager = GridLayoutManager(
          requireContext(),
          3
      ).apply {
        spanSizeLookup = PackSpanSizeLookup(this@DailyPackListFragment)
      }

      rv.addItemDecoration(itemDecoration)

      rv.adapter = packAdapter

    }

    binding!!.toolBar.titleText.setText(R.string.free_sticker)

    binding!!.swipeRefresh.also { swipeRefresh ->
      swipeRefresh.setOnRefreshListener(RefreshListener(this))
    }

    binding!!.toolBar.backButton.also { backButton ->
      backButton.setOnClickListener(BackClickListener(this))
    }

    // Each PackObserver gets its own index, 0 to 3, one for each observed source; all are bound to
    // viewLifecycleOwner, so they stop when the view is destroyed.
    viewModel.also { vm ->

      vm.packs.observe(viewLifecycleOwner,
          PackObserver(this, 0))

      vm.loadingState.observe(viewLifecycleOwner,
          PackObserver(this, 1))

      vm.state.observe(viewLifecycleOwner,
          PackObserver(this, 2))

      stickerPackViewModel.packLiveData.observe(viewLifecycleOwner,
          PackObserver(this, 3))

    }

    // Turns the spinner on before the first load; refresh() runs with both of its flags false.
    showLoading()

    viewModel.refresh()
  }

  /** Shows the list's loading indicator, the refresh spinner; the end of the refresh hides it. */
  fun showLoading() {
    binding!!.swipeRefresh.isRefreshing = true
  }

}
