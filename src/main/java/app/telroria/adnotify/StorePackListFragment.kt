/*
 * Shows one store tab's sticker packs in a 3-column pull-to-refresh grid. The tab comes from the
 * arguments and the list from StorePackListViewModel. The adapter mixes pack cells with native and
 * banner ads and asks for them through callbacks. Loads start on view creation, on pull, and
 * whenever the store's packs are loaded, and a skeleton stands in for the list while refreshing.
 */
package app.telroria.adnotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import ads.rewarded.NativeAdProvider
import app.module.common.ReportClickBanner
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.module.common.StoreListItemClickReport
import app.ui.binding.RefreshableListBinding
import app.ui.spacing.GridSpacingDecoration
import app.image.dp
import app.image.safeNavigate
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.remote.entities.StoreTab
import com.zenranor.id.sticker.module.common.PackListAdapter
import com.zenranor.id.sticker.module.main.MainViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import com.zenranor.id.sticker.module.store.StoreViewModel
import com.zenranor.id.sticker.module.store_pack_list.StorePackListViewModel

/**
 * Keeps the tab filter in fields so that the refresh listener and the storePacksLoaded reload
 * reuse the values read in onViewCreated.
 */
class StorePackListFragment : BaseSheet() {

    /**
     * Set in onCreateView and read with !! afterwards, so the view callbacks depend on it being
     * set.
     */
    private var binding: RefreshableListBinding? = null
    var skeletonScreen: RecyclerViewSkeletonScreen? = null
    /**
     * Passed to every load; it stays empty for a random tab and until arguments are read.
     */
    var identifiers: List<String> = emptyList()
    /**
     * Passed to every load; false unless the tab says otherwise.
     */
    var hasBanner = false

    private val mainViewModel: MainViewModel by activityViewModels()
    private val storeViewModel: StoreViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the other three, which are shared with the activity and so
     * with other screens.
     */
    private val storePackListViewModel: StorePackListViewModel by viewModels()
    private val stickerPackViewModel: StickerPackViewModel by activityViewModels()

    /**
     * Built on first use with four callbacks: pack tap, native ad request, banner tap, and the
     * banner ad config.
     */
    private val packListAdapter by lazy {
        PackListAdapter(
            requireActivity(),
            { _, vo ->
                stickerPackViewModel.stickerPack = vo.stickerPack
                // The chosen pack is stored on the activity-scoped ViewModel before navigating, so
                // the next screen can read it.
                findNavController().safeNavigate(
                    R.id.main_dest,
                    ActionOnlyNavDirections(R.id.main_dest_to_sticker_pack)
                )
                // The click is reported after navigation has been requested.
                reportViewModel.launchDataLoad(
                    StoreListItemClickReport(
                        reportViewModel,
                        vo
                    )
                )
            },
            { onAdPrepared ->
                adViewModel.loadNativeAd("store_list_native") {
                    // onAdPrepared runs only for a successful result whose ad provides a non-null
                    // native ad. Otherwise the slot gets nothing.
                    if (it.isSuccessful) {
                        val baseAd = it.baseAd
                        if (baseAd is NativeAdProvider) {
                            baseAd.getNativeAd()?.let(onAdPrepared)
                        }
                    }
                }
            },
            { bannerInfo ->
                openUrl(bannerInfo.actionUrl)
                reportViewModel.launchDataLoad(ReportClickBanner(reportViewModel, bannerInfo))
            },
        ) {
            // Supplies the config of the store_list_banner slot whenever the adapter asks for it.
            adViewModel.getAdConfig("store_list_banner")
        }.apply {
            // The adapter is tied to the fragment's lifecycle, not the view's. onDestroyView
            // removes it.
            lifecycle.addObserver(this)
        }
    }

    private val spacingDecoration by lazy {
        // These view types take the full width with only a bottom gap. The offsets assume the
        // 3-column grid set up in onViewCreated.
        GridSpacingDecoration(
            spacing = dp(12),
            skippedItemViewTypes = listOf(4, 6, 5)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for the callbacks below; only its root goes back to the fragment.
        return RefreshableListBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(packListAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, identifiers and hasBanner keep their current values, which start as
        // an empty list and false.
        val bundle = arguments
        if (bundle != null) {
            // Once arguments exist, "store_tab" must hold a StoreTab, or this cast throws.
            val storeTab = bundle.getSerializable("store_tab") as StoreTab

            // A random tab sends an empty list in place of its identifiers.
            identifiers = if (storeTab.isRandom) {
                emptyList()
            } else storeTab.identifiers

            hasBanner = storeTab.hasBanner
        }

        binding!!.run {
            // Three columns, with the span lookup choosing per position: e.g. a type 2 cell takes
            // 1 of 3 columns, while a type 4 row takes all 3.
            rvStickerPack.layoutManager = GridLayoutManager(requireContext(), 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // While refreshing every item spans the whole row; otherwise view types 2 and 3 take one column
                    override fun getSpanSize(position: Int): Int {
                        // The refresh state is read during layout, so the grid changes shape while
                        // refreshing. The binding must still be set when this runs.
                        return if (!binding!!.srl.isRefreshing
                            && packListAdapter.getItemViewType(position) in listOf(2, 3)
                        ) 1
                        else 3
                    }
                }
            }
            rvStickerPack.addItemDecoration(spacingDecoration)
            // This is the adapter that the skeleton swaps out while refreshing.
            rvStickerPack.adapter = packListAdapter

            srl.setOnRefreshListener {
                // Pull to refresh passes true, while the reload on storePacksLoaded passes false.
                storePackListViewModel.getStorePacks(identifiers, true, hasBanner)
            }
        }

        // Observed with the view's lifecycle, so these observers stop when the view is destroyed
        // and are added again on each onViewCreated.
        storePackListViewModel.storePacks.observe(viewLifecycleOwner) {
            // The submit is posted to the view's queue. If the view is already gone, nothing is
            // submitted.
            this.view?.post {
                packListAdapter.submitList(it)
            }
        }

        // Drives both the swipe spinner and the skeleton from one boolean.
        storePackListViewModel.refreshingState.observe(viewLifecycleOwner) {
            binding!!.run {
                srl.isRefreshing = it
                if (it) {
                    // Six placeholder rows of the skeleton layout take the list's place until hide
                    // runs.
                    val screen = Skeleton.bind(rvStickerPack)
                        .adapter(packListAdapter)
                        .load(R.layout.item_pack_rectangle_sticker_pack_skeleton)
                        .count(6)
                        .color(R.color.white)
                        .show()
                    // This is kept so that the loading-off branch can put the real adapter back.
                    // Only the latest screen is kept, and if none was built, nothing is restored.
                    skeletonScreen = screen
                } else {
                    // Put the real adapter back
                    skeletonScreen?.let { screen ->
                        screen.hide()
                    }
                }
            }
        }

        storePackListViewModel.storePacksUpdated.observe(viewLifecycleOwner) {
            // Wrapped in a lambda so that launchDataLoad gets a suspend block that runs
            // NotifyAdItemsChanged's invokeSuspend.
            storePackListViewModel.launchDataLoad { NotifyAdItemsChanged(storePackListViewModel).invokeSuspend() }
        }

        storeViewModel.storePacksLoaded.observe(viewLifecycleOwner) {
            // A non-pull reload (false) runs whenever the store reports its packs as loaded, using
            // the same tab filter.
            storePackListViewModel.getStorePacks(identifiers, false, hasBanner)
        }

        adViewModel

        // This runs on every view creation, so returning to this screen reloads the packs.
        storePackListViewModel.getStorePacks(identifiers, true, hasBanner)
    }

    /**
     * The fixed name this screen is reported under.
     */
    override fun getScreenName(): String = "store_pack_list_fragment"

    /**
     * This screen never asks for an interstitial.
     */
    override fun shouldShowInterstitial(): Boolean = false
}
