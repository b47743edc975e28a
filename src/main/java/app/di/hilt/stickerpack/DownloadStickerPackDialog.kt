/*
 * Shows a bottom sheet that tracks sticker pack download and publish progress, with a native ad
 * below it. onCreateView finds every required view and wraps them in a ProgressOverlayBinding,
 * which lives until onDestroyView. onViewCreated then puts a skeleton placeholder over the ad,
 * hides the ad for premium users, wires the three click targets and registers observers on the
 * view lifecycle. onAdLoaded later swaps the placeholder for the ad's assets. All view models are
 * scoped to the activity, so flags such as isDownloaded and isPublished are shared with other
 * screens of that activity.
 */
package app.di.hilt.stickerpack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ui.binding.IncludedBottomBinding
import app.ui.binding.ProgressOverlayBinding
import app.base.ui.BaseBottomSheetFragment
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.PremiumViewModel
import com.zenranor.id.sticker.module.main.MainViewModel
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import com.zenranor.id.sticker.widget.CircleProgressBar
import unnamed.PublishStatusObserver

class DownloadStickerPackDialog(): BaseBottomSheetFragment() {

    private val premiumViewModel: PremiumViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Public and activity-scoped, so observers holding this dialog and other fragments of the same
     * activity reach the same instance.
     */
    val downloadViewModel: DownloadStickerPackViewModel by activityViewModels()
    private val stickerPackViewModel: StickerPackViewModel by activityViewModels()
    private val stickerViewModel: StickerViewModel by activityViewModels()
    /**
     * Created in onViewCreated only when arguments are present, and hidden in onAdLoaded; the
     * null-safe call there covers the case where it was never created.
     */
    private var shimmerController: SkeletonScreen? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the observers read it in that window.
     */
    var binding: ProgressOverlayBinding? = null
    private var type: DialogType? = null

    fun setType(type: DialogType) {
        this.type = type
    }

    companion object {
        /**
         * An empty Bundle is attached so that arguments is non-null, which onViewCreated checks
         * before it shows the ad skeleton.
         */
        fun newInstance(): DownloadStickerPackDialog {
            val arguments = Bundle()
            val fragment = DownloadStickerPackDialog()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Each lookup throws at once with the resource name if the layout lacks the view, so a missing
     * view fails here and not in a later listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_download_sticker_pack, container, false)
        val clDownloadedStatus = view.findViewById<ConstraintLayout>(R.id.cl_downloaded_status)
            ?: throw missingViewException(view, R.id.cl_downloaded_status)
        val clDownloadingStatus = view.findViewById<ConstraintLayout>(R.id.cl_downloading_status)
            ?: throw missingViewException(view, R.id.cl_downloading_status)
        val clPublishedStatus = view.findViewById<ConstraintLayout>(R.id.cl_published_status)
            ?: throw missingViewException(view, R.id.cl_published_status)
        val pbProgress = view.findViewById<CircleProgressBar>(R.id.pb_progress)
            ?: throw missingViewException(view, R.id.pb_progress)
        // The inflated root itself must be a ConstraintLayout or this cast throws; it is passed to
        // the binding twice, as the first argument and again after pbProgress.
        val rootLayout = view as ConstraintLayout
        val tvApply = view.findViewById<TextView>(R.id.tv_apply)
            ?: throw missingViewException(view, R.id.tv_apply)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
            ?: throw missingViewException(view, R.id.tv_close)
        val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
            ?: throw missingViewException(view, R.id.tv_desc)
        val tvDownloadSuccess = view.findViewById<TextView>(R.id.tv_download_success)
            ?: throw missingViewException(view, R.id.tv_download_success)
        val tvFindMoreStickers = view.findViewById<TextView>(R.id.tv_find_more_stickers)
            ?: throw missingViewException(view, R.id.tv_find_more_stickers)
        val tvPublishedSuccess = view.findViewById<TextView>(R.id.tv_published_success)
            ?: throw missingViewException(view, R.id.tv_published_success)
        val vApply = view.findViewById<View>(R.id.v_apply)
            ?: throw missingViewException(view, R.id.v_apply)
        val adContainer = view.findViewById<View>(R.id.v_bottom_sheet_dialog_native_ad)
            ?: throw missingViewException(view, R.id.v_bottom_sheet_dialog_native_ad)

        // Views of the included native ad layout are reported against the included layout
        val ivIcon = adContainer.findViewById<ImageView>(R.id.iv_icon)
            ?: throw missingViewException(adContainer, R.id.iv_icon)
        val mvMedia = adContainer.findViewById<MediaView>(R.id.mv_media)
            ?: throw missingViewException(adContainer, R.id.mv_media)
        // The ad container must be a NativeAdView; it fills both NativeAdView slots of
        // IncludedBottomBinding, and onAdLoaded reaches it as nav.
        val nav = adContainer as NativeAdView
        val tvAction = adContainer.findViewById<TextView>(R.id.tv_action)
            ?: throw missingViewException(adContainer, R.id.tv_action)
        val tvBody = adContainer.findViewById<TextView>(R.id.tv_body)
            ?: throw missingViewException(adContainer, R.id.tv_body)
        val tvTitle = adContainer.findViewById<TextView>(R.id.tv_title)
            ?: throw missingViewException(adContainer, R.id.tv_title)
        val vAction = adContainer.findViewById<View>(R.id.v_action)
            ?: throw missingViewException(adContainer, R.id.v_action)
        val adBinding = IncludedBottomBinding(nav, ivIcon, mvMedia, nav, tvAction, tvBody, tvTitle, vAction)

        val vClose = view.findViewById<View>(R.id.v_close)
            ?: throw missingViewException(view, R.id.v_close)
        val vFindMoreStickers = view.findViewById<View>(R.id.v_find_more_stickers)
            ?: throw missingViewException(view, R.id.v_find_more_stickers)
        val newBinding = ProgressOverlayBinding(rootLayout, clDownloadedStatus, clDownloadingStatus, clPublishedStatus,
                pbProgress, rootLayout, tvApply, tvClose, tvDesc, tvDownloadSuccess, tvFindMoreStickers,
                tvPublishedSuccess, vApply, adBinding, vClose, vFindMoreStickers)
        // Stored before returning because onViewCreated runs next and dereferences binding with
        // !!.
        binding = newBinding
        return newBinding.root
    }

    /**
     * getResourceName gives the full "package:id/name" form, for example ending in "id/tv_apply";
     * an id unknown to the resources makes it throw Resources.NotFoundException instead.
     */
    private fun missingViewException(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // The progress animator is cancelled before the binding is dropped, so it does not keep
        // driving a view that has been destroyed.
        binding!!.progressView.progressAnimator?.cancel()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The skeleton appears only for instances with arguments, as newInstance creates them.
        arguments?.let {
            shimmerController = ViewSkeletonScreen.Builder(binding!!.vBottomSheetDialogNativeAd.nav)
                .load(R.layout.view_bottom_sheet_dialog_native_ad_skeleton)
                .color(R.color.white)
                .show()
        }
        if (premiumViewModel.inAppBillingManager.isPremium) {
            // INVISIBLE keeps the ad's layout space, so the sheet keeps its height for premium
            // users.
            binding!!.vBottomSheetDialogNativeAd.nav.visibility = View.INVISIBLE
        }

        // Acts only while isDownloaded is true; it clears the flag and the current pack, so
        // repeated taps do nothing until the flag is set again.
        binding!!.vApply.setOnClickListener {
            if (downloadViewModel.isDownloaded) {
                downloadViewModel.isDownloaded = false
                stickerViewModel.currentPack.value = null
            }
        }

        binding!!.vFindMoreStickers.setOnClickListener {
            // Setting isLoading to false also reaches this dialog's own PublishStatusObserver
            // registered on isLoading below.
            if (downloadViewModel.isPublished) {
                downloadViewModel.isPublished = false
                stickerViewModel.isLoading.value = false
            }
        }

        binding!!.vClose.setOnClickListener {
            // Close taps are ignored while an app open ad is showing; a null or false value lets
            // the dialog dismiss.
            if (mainViewModel.appOpenAdShown.value == true) return@setOnClickListener
            dismiss()
        }

        // With viewLifecycleOwner, each observer is removed when the view is destroyed, before
        // onDestroyView clears binding, so none of them runs against a null binding.
        downloadViewModel.progressLiveData.observe(viewLifecycleOwner,ProgressObserver(this))
        downloadViewModel.downloadedStickerPackLiveData.observe(viewLifecycleOwner,DownloadedStatusObserver(this))
        stickerViewModel.isLoading.observe(viewLifecycleOwner, PublishStatusObserver(0, this))
        stickerViewModel.downloadedImage.observe(viewLifecycleOwner, FileReadyObserver(this))
        stickerViewModel.loadingDone.observe(viewLifecycleOwner, CompleteProgressObserver(this))
        stickerViewModel.publishedPack.observe(viewLifecycleOwner,PublishedStatusObserver(this))
        // The same observer class as for isLoading, built with first argument 1 instead of 0.
        mainViewModel.appOpenAdShown.observe(viewLifecycleOwner, PublishStatusObserver(
                1, this))
    }



    /**
     * Uses binding!!, so the ad must arrive while the view exists.
     */
    override fun onAdLoaded(ad: NativeAd) {
        shimmerController?.hide()
        val adBinding = binding!!.vBottomSheetDialogNativeAd
        // Asset views are registered with the NativeAdView before setNativeAd is called at the
        // end, so the ad is bound to views that are already registered.
        adBinding.nav.setIconView(adBinding.ivIcon)
        adBinding.nav.setHeadlineView(adBinding.tvTitle)
        adBinding.nav.setBodyView(adBinding.tvBody)
        adBinding.nav.setMediaView(adBinding.mvMedia)
        adBinding.nav.setCallToActionView(adBinding.vAction)

        // A null, empty or whitespace-only headline such as "  " hides the title instead of
        // showing blank text.
        if (ad.headline.isNullOrBlank()) {
            adBinding.tvTitle.visibility = View.GONE
        } else {
            adBinding.tvTitle.text = ad.headline
        }

        if (ad.body.isNullOrBlank()) {
            adBinding.tvBody.visibility = View.GONE
        } else {
            adBinding.tvBody.text = ad.body
        }

        if (ad.icon == null) {
            adBinding.ivIcon.visibility = View.GONE
        } else {
            // icon is non-null here because of the check above.
            adBinding.ivIcon.setImageDrawable(ad.icon!!.drawable)
        }

        if (ad.mediaContent == null) {
            adBinding.mvMedia.visibility = View.GONE
        } else {
            // Made visible again explicitly in case an earlier ad without media hid it.
            adBinding.mvMedia.visibility = View.VISIBLE
            adBinding.mvMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            adBinding.mvMedia.setMediaContent(ad.mediaContent)
        }

        if (ad.callToAction.isNullOrBlank()) {
            adBinding.tvAction.visibility = View.GONE
        } else {
            // Made visible again explicitly in case an earlier ad without a call to action hid it.
            adBinding.tvAction.visibility = View.VISIBLE
            adBinding.tvAction.text = ad.callToAction
        }

        adBinding.nav.setNativeAd(ad)
    }

    /**
     * Fixed identifiers that the base class reads through these overrides.
     */
    override fun getScreenName(): String = "download_sticker_pack_dialog"

    override val placementName: String? get() = "downloading_native"

}

/**
 * Has a single value; setType is the only member that takes it.
 */
enum class DialogType {
    DOWNLOADING
}
