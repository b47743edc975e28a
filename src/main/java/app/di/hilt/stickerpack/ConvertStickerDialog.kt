/*
 * Shows a loading dialog built from a Lottie layout, with an optional native ad, that cannot be
 * cancelled. onCreateView looks up each required view by id and wraps them in a
 * LottieLoaderBinding, throwing with the resource name of the first missing view. onViewCreated
 * then fills the ad slot from the "converting_native" placement when that placement supplies a
 * native ad. The binding lives from onCreateView until onDestroyView clears it, so any code that
 * uses it must run in between.
 */
package app.di.hilt.stickerpack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.rewarded.NativeAdProvider
import app.ads3.AdManager
import app.base.ui.BaseDialogFragment
import app.ui.binding.LottieLoaderBinding
import com.airbnb.lottie.LottieAnimationView
import com.zenranor.id.sticker.R

class ConvertStickerDialog : BaseDialogFragment() {

    var binding: LottieLoaderBinding? = null

    override fun getScreenName(): String {
        return "convert_sticker_dialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_convert_sticker, container, false)

        // Binds every view of the layout; the first one missing is reported by its resource name
        var missingId = R.id.fl_ad_container
        // missingId is moved on before each lookup, so the exception names the view that failed.
        // The return inside the inline run leaves onCreateView, so the throw is reached only after
        // a return@bind.
        run bind@{
            val flAdContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container) ?: return@bind
            missingId = R.id.lav_downloading
            val lavDownloading = view.findViewById<LottieAnimationView>(R.id.lav_downloading) ?: return@bind
            val root = view as ConstraintLayout
            missingId = R.id.tv_name
            val tvName = view.findViewById<TextView>(R.id.tv_name) ?: return@bind

            val newBinding = LottieLoaderBinding(root, flAdContainer, lavDownloading, root, tvName)
            binding = newBinding
            return newBinding.rootView
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adProvider = adViewModel.getAdData("converting_native")
        if (adProvider != null && adProvider is NativeAdProvider) {
            val ad = adProvider.getNativeAd()
            // Stored on the fragment even when null, replacing whatever value it held before.
            this.nativeAd = ad
            if (ad != null) {
                val binding = binding!!

                val convertBanner = binding.frame
                val nativeAdView = convertBanner.let(AdManager.AdHelper::inflateNativeAd)
                AdManager.AdHelper.bindNativeAd(convertBanner, nativeAdView, ad, true)
            }
        }

        isCancelable = false

        binding!!
        adViewModel
    }
}
