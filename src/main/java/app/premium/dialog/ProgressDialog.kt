/*
 * A full-frame dialog that cannot be closed with the back button. It shows a Lottie progress
 * animation and, when available, a native ad. onViewCreated looks up the "converting_native" ad
 * and inflates it into the ad container. dismissOnResume lets a caller ask for the dialog to close
 * the next time it resumes.
 */
package app.premium.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads3.AdManager
import ads.rewarded.NativeAdProvider
import app.base.ui.BaseDialogFragment
import app.ui.binding.LottieOverlayBinding
import com.airbnb.lottie.LottieAnimationView
import com.zenranor.id.sticker.R

class ProgressDialog : BaseDialogFragment() {

  var binding: LottieOverlayBinding? = null

  override fun getScreenName(): String = "progress_dialog"

  override fun shouldShowInterstitial(): Boolean = false

  /**
   * When true, onResume dismisses the dialog. This covers a dialog that should close but is not in
   * the resumed state yet.
   */
  var dismissOnResume: Boolean = false

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return object : Dialog(requireContext(), theme) {
      /**
       * An empty override so the back button does nothing; the dialog closes only through dismiss.
       */
      override fun onBackPressed() {}
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs in onCreate, before the dialog is built, so the frameless style and theme apply to it.
    setStyle(STYLE_NO_FRAME, R.style.ProgressDialogFragmentStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.dialog_progress, container, false)
    // id tracks the last lookup so the exception names whichever view was missing.
    var id = R.id.fl_ad_container
    val frameLayout = view.findViewById<FrameLayout>(id)
    if (frameLayout != null) {
      id = R.id.lav_progress
      val lavProgress = view.findViewById<LottieAnimationView>(id)
      if (lavProgress != null) {
        binding = LottieOverlayBinding(view as ConstraintLayout, frameLayout, lavProgress)
        return binding!!.root
      }
    }

    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    this.binding = null
  }

  override fun onResume() {
    super.onResume()
    if (dismissOnResume) {
      dismiss()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The ad is shown only if the provider is a NativeAdProvider and returns a non-null ad.
    // Otherwise the container stays empty.
    val nativeAd = adViewModel.findAd("converting_native")
    if (nativeAd is NativeAdProvider) {
      val ad = nativeAd.getNativeAd()
      // Kept in a field of the base class whether or not it is null.
      this.nativeAd = ad
      if (ad != null) {
        val binding = binding!!
        val adContainer = binding.flAdContainer

        val adView = AdManager.AdHelper.inflateNativeAd(adContainer)
        AdManager.AdHelper.bindNativeAd(adContainer, adView, ad, true)
      }
    }
    adViewModel
  }
}
