/*
 * Shows the sticker packs already downloaded, with pull-to-refresh and a back button in the
 * toolbar. onCreateView inflates the layout and looks up each required view into a PageBinding,
 * which onViewCreated needs before it wires the list, the refresh gesture and the back button. The
 * fragment then observes the view model's pack list and loading flag and starts a load. The view
 * model belongs to the host activity.
 */
package com.zenranor.id.sticker.module.downloaded_pack_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.hilt.downloaded.DownloadedPackAdapter
import app.di.hilt.downloaded.HiltDownloadedPackListFragment
import app.di.hilt.downloaded.PackSelectedAction
import app.ui.binding.PageBinding
import app.ui.binding.ToolbarBinding
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadedPackListFragment : HiltDownloadedPackListFragment() {

    /**
     * Scoped to the host activity, so fragments of the same activity share one instance and it
     * outlives this fragment's view.
     */
    private val downloadedPackListViewModelDelegate: DownloadedPackListViewModel by activityViewModels()
    val viewModel: DownloadedPackListViewModel
        get() = downloadedPackListViewModelDelegate

    override fun getScreenName(): String = "downloaded_pack_list_fragment"

    val stickerPackViewModel: StickerPackViewModel by activityViewModels()

    /**
     * Assigned only on the successful path of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_downloaded_pack_list,
            container,
            false
        )
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val rootLayout = root as ConstraintLayout
        // Bind views manually; report the first missing one by resource name
        var missingId = R.id.rv_sticker_pack
        val recyclerView = root.findViewById<RecyclerView>(R.id.rv_sticker_pack)
        if (recyclerView != null) {
            missingId = R.id.srl
            val refreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.srl)
            if (refreshLayout != null) {
                missingId = R.id.v_tool_bar
                val toolbarView = root.findViewById<View>(R.id.v_tool_bar)
                if (toolbarView != null) {
                    binding = PageBinding(
                        rootLayout,
                        rootLayout,
                        recyclerView,
                        refreshLayout,
                        ToolbarBinding.bind(toolbarView)
                    )
                    return binding.root
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Built on first use in onViewCreated and then kept for the fragment's lifetime, so every
     * recreated view reuses the same adapter.
     */
    val adapter by lazy {
        DownloadedPackAdapter(PackSelectedAction(this))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleText.setText(R.string.downloaded_pack)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // Tells RecyclerView that changes to the list contents never resize the view itself.
            setHasFixedSize(true)
            adapter = this@DownloadedPackListFragment.adapter
        }
        // The spinner is not stopped here; the loadingState observer below clears it when the load
        // finishes.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadDownloadedPacks()
        }
        binding.toolbar.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        viewModel.run {
            // Bound to viewLifecycleOwner so the observers go away with the view and are not added
            // twice. A null or empty list hides the recycler view.
            downloadedPacks.observe(viewLifecycleOwner, Observer { item ->
                binding.recyclerView.isVisible = !item.isNullOrEmpty()
                adapter.submitList(item)
            })
            loadingState.observe(viewLifecycleOwner, Observer { isLoading ->
                binding.swipeRefresh.isRefreshing = isLoading
            })
        }

        // Runs on every view creation, because LiveEvent does not replay the last list to a new
        // observer.
        viewModel.loadDownloadedPacks()
    }

    companion object {
        const val NO_VALUE = 0
    }
}
