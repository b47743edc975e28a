/*
 * Shows one tab's sticker search results in a two-column staggered grid with pull-to-refresh and
 * infinite scrolling. onCreateView inflates and keeps the binding. onViewCreated reads the tab
 * from the arguments, wires up the list, and observes the list view model, the activity-wide
 * sticker view model and the ad view model. It then starts the first search and requests native
 * ads. Each handler is a separate class constructed with this fragment. onDestroyView releases the
 * native ads and drops the binding.
 */
package app.di.hilt.fragmentbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.ui.spacing.StaggeredSpacingDecoration
import app.image.dp
import app.image.setupInfiniteScroll

import com.zenranor.id.sticker.data.remote.entities.StickerTab
import com.zenranor.id.sticker.databinding.FragmentStickerListBinding
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import com.zenranor.id.sticker.module.sticker_list.StickerListViewModel

class StickerListFragment : HiltStickerListFragment() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Set from the "sticker_tab" argument. While it is null, loadStickers does nothing.
     */
    var stickerTab: StickerTab? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentStickerListBinding? = null

    val listViewModel: StickerListViewModel by viewModels()

    /**
     * Scoped to the activity, so its subscription state is shared with the activity's other
     * fragments.
     */
    private val stickerViewModel: StickerViewModel by activityViewModels()

    /**
     * Lazy, so a single adapter instance outlives view re-creation. OpenImageDetail handles taps
     * and LoadNativeAd supplies ads to the ad rows.
     */
    val adapter by lazy {
        StickerListAdapter(
            OpenImageDetail(this),
            LoadNativeAd(this)
        )
    }

    /**
     * Created once and added to each new RecyclerView when onViewCreated runs.
     */
    private val itemDecoration by lazy {
        StaggeredSpacingDecoration(dp(12))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentStickerListBinding.inflate(inflater, container, false)

        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view model's native ads once the view is gone.
        listViewModel.destroyNativeAds()

        // Cleared so the fragment keeps no views after they are destroyed, while the adapter and
        // view model live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments

        // Without arguments, stickerTab keeps its previous value, which is null on first creation.
        if (bundle != null) {
            stickerTab = bundle.getSerializable("sticker_tab") as StickerTab
        }
        // Non-null here because onCreateView has already stored it.
        val binding = binding!!
        val rvList = binding.rvList
        // Two vertical columns whose items can differ in height.
        rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvList.addItemDecoration(itemDecoration)
        binding.rvList.adapter = adapter
        binding.srl.setOnRefreshListener(RefreshListener(this))
        rvList.setupInfiniteScroll(LoadMoreAction(this))

        val viewModel = listViewModel

        // Each observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is registered again for the next view without piling up.
        viewModel.searchResultsLiveData.observe(viewLifecycleOwner, ListObserver(this))
        viewModel.refreshingState.observe(viewLifecycleOwner, RefreshObserver(this))
        viewModel.nativeAdsState.observe(viewLifecycleOwner, AdItemsObserver(this))
        stickerViewModel.subscription.observe(viewLifecycleOwner, ReloadObserver(this))

        // The ?. skips observing when no LiveData exists for this placement key.
        adViewModel.nativeAdLiveData("sticker_list_native")?.observe(viewLifecycleOwner, NativeAdObserver(this))

        loadStickers()

        // Ads are requested after the first search starts, five of them under the same key
        // observed above.
        adViewModel.loadNativeAds("sticker_list_native", 5)
    }

    fun searchByTabKeyword() = loadStickers()

    fun loadStickers() {
        // Searches with the tab's keyword and does nothing until a tab is set.
        stickerTab?.let {
            val viewModel = listViewModel
            viewModel.search(keyword = it.keyword)
        }
    }

    override fun getScreenName() = "sticker_list_fragment"

    override fun shouldShowInterstitial() = false
}
