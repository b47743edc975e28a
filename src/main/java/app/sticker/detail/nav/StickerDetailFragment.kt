/*
 * Shows one sticker's detail screen: the image and its author, a grid of related stickers, an
 * optional native ad in the toolbar and action buttons. On view creation it starts loading the
 * image from the arguments. The detail view model's selected image then drives ImageBindObserver,
 * which starts a related search whose results AdapterListObserver submits to the adapter.
 * ImageBindObserver reads binding, so it must only run while the view exists. performStickerAction
 * requests an interstitial, then starts the share or save coroutine on the activity-scoped sticker
 * view model.
 */
package app.sticker.detail.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ads.rewarded.NativeAdProvider
import app.ui.binding.DetailScreenBinding
import unnamed.StickerDetailClickListener
import app.search.sticker.ui.SaveStickerCoroutine
import app.search.sticker.ui.ShareStickerCoroutine
import app.di.hilt.fragmentbase.StickerListAdapter
import app.ui.spacing.StaggeredSpacingDecoration
import app.image.AppUtils
import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import com.zenranor.id.sticker.module.sticker_detail.StickerDetailViewModel
import com.zenranor.id.sticker.module.sticker_list.StickerListViewModel

class StickerDetailFragment : BaseDetail() {

    private val detailViewModel by viewModels<StickerDetailViewModel>()
    val stickerViewModel by activityViewModels<StickerViewModel>()
    internal val stickerListViewModel by viewModels<StickerListViewModel>()

    /**
     * Twelve dp of spacing between grid items, converted to pixels once.
     */
    private val decorationItem by lazy { StaggeredSpacingDecoration(AppUtils.dp(12)) }
    /**
     * Lazy so the click and native-ad handlers get this fragment once it exists; the instance
     * outlives each view and is reattached to every new RecyclerView.
     */
    internal val adapter by lazy {
        StickerListAdapter(
            ImageClickHandler(this),
            NativeAdRegistrar(this),
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    internal var binding: DetailScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DetailScreenBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val v = this.binding!!
        // With no "searched_image" argument nothing is loaded and the screen stays empty.
        arguments?.getParcelable<SearchedImage>("searched_image")?.let {
            stickerDetailViewModel.launchDataLoad(LoadSearchedImageCoroutine(stickerDetailViewModel, it, null))
        }

        with(v.recyclerView) {
            // Two vertical columns, so items of different heights pack without gaps.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(decorationItem)
            adapter = this@StickerDetailFragment.adapter
        }

        // The toolbar ad is shown only when an ad under this key is already available; otherwise
        // the toolbar stays as laid out.
        val foundAd = adViewModel.findAd("sticker_detail_native")
        if (foundAd != null && foundAd is NativeAdProvider) {
            nativeAd = foundAd.nativeAd.also { ad ->
                if (ad != null) {
                    with(v.toolbarInclude) {
                        root.visibility = View.VISIBLE
                        nativeAdView.iconView = icon
                        nativeAdView.headlineView = tvTitle
                        nativeAdView.bodyView = tvBody
                        nativeAdView.callToActionView = callToActionView
                        ad.icon?.let { icon.setImageDrawable(it.drawable) }
                        val newTitle = ad.headline
                        // Blank text is cleared rather than left over from the layout.
                        if (newTitle.isNullOrBlank())
                            tvTitle.text = ""
                        else
                            tvTitle.text = newTitle

                        val newBody = ad.body
                        if (newBody.isNullOrBlank())
                            tvBody.text = ""
                        else
                            tvBody.text = newBody

                        val newCTA = ad.callToAction
                        // With no call-to-action text the button is hidden, not shown empty.
                        if (newCTA.isNullOrBlank())
                            tvAction.visibility = View.GONE
                        else {
                            tvAction.visibility = View.VISIBLE
                            tvAction.text = newCTA
                        }
                        // The asset views are registered above first, so the ad view can track
                        // clicks on them once the ad is attached.
                        nativeAdView.setNativeAd(ad)
                    }
                }
            }
        }
        // listeners
        with(v) {
            // All buttons share one listener class, told apart by the integer passed with each.
            bApply.setOnClickListener(StickerDetailClickListener(0, this@StickerDetailFragment))
            bProfile.setOnClickListener(StickerDetailClickListener(1, this@StickerDetailFragment))
            bSave.setOnClickListener(StickerDetailClickListener(3, this@StickerDetailFragment))
            bShare.setOnClickListener(StickerDetailClickListener(2, this@StickerDetailFragment))
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again for each new view.
        stickerDetailViewModel.selectedImage.observe(viewLifecycleOwner, ImageBindObserver(this))
        stickerListViewModel.searchResultsLiveData.observe(viewLifecycleOwner, AdapterListObserver(this@StickerDetailFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not held.
        binding = null
    }

    /**
     * Exposes the private delegate so helpers such as ImageBindObserver can reach it.
     */
    val stickerDetailViewModel: StickerDetailViewModel
        get() = detailViewModel

    override fun getScreenName(): String = "sticker_detail_fragment"

    /**
     * This screen shows no interstitial of its own; one is only requested when a sticker is shared
     * or saved.
     */
    override fun shouldShowInterstitial(): Boolean = false

    enum class StickerAction {
        SHARE, SAVE,
    }

    companion object {
        fun performStickerAction(
            fragment: StickerDetailFragment,
            action: StickerAction,
            image: SearchedImage
        ) {
            // The interstitial is requested before the share or save work starts, whichever action
            // is chosen.
            fragment.adViewModel.loadInterstitial("download_sticker_interstitial")
            when (action) {
                StickerAction.SHARE -> fragment.stickerViewModel.launchDataLoad(
                    ShareStickerCoroutine(fragment.stickerViewModel, image, null)
                )
                StickerAction.SAVE -> fragment.stickerViewModel.launchDataLoad(
                    SaveStickerCoroutine(fragment.stickerViewModel, image, fragment.requireContext(), null)
                )
            }
        }
    }
}
