/*
 * Asks the user to rate the app and cannot be dismissed without a button. On view creation it
 * creates a Play review manager, stores it in the activity-scoped RateAppViewModel and requests
 * the review flow, whose result RateAppReviewInfoListener hands to that view model. The rate and
 * skip texts share RateAppClickListener, told apart by 0 and 1. The checkbox toggles a
 * do-not-show-again flag through RateCheckBoxClickListener.
 */
package app.premium.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.base.ui.BaseDialogFragment
import app.module.common.RateAppReviewInfoListener
import app.ui.binding.RateAppBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.RateAppViewModel
import unnamed.RateAppClickListener

class RateAppDialog : BaseDialogFragment() {
  var binding: RateAppBinding? = null
  /**
   * Scoped to the activity, so the review manager and review info outlive this dialog and are
   * shared with the activity's other users of this view model.
   */
  val viewModel: RateAppViewModel by activityViewModels()

  override fun getScreenName(): String = "rate_app_dialog"
  override fun shouldShowInterstitial(): Boolean = false

  companion object {
    @JvmField
    val DEFAULT_ZERO: Int = 0
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_rate_app, container, false)
    // id tracks the last lookup so the exception below names the missing view. For example, a
    // missing tv_rate stops the chain there.
    var id = R.id.ib_check_box
    val checkBoxButton = view.findViewById<Button>(id)
    if (checkBoxButton != null) {
      id = R.id.iv_check_box
      val checkBoxImage = view.findViewById<ImageView>(id)
      if (checkBoxImage != null) {
        id = R.id.lav_rate_app
        val lottieView = view.findViewById<LottieAnimationView>(id)
        if (lottieView != null) {
          // The root is also passed as the fifth binding argument.
          val constraintLayout = view as ConstraintLayout
          id = R.id.tv_desc
          val descText = view.findViewById<TextView>(id)
          if (descText != null) {
            id = R.id.tv_rate
            val rateText = view.findViewById<TextView>(id)
            if (rateText != null) {
              id = R.id.tv_skip
              val skipText = view.findViewById<TextView>(id)
              if (skipText != null) {
                id = R.id.tv_title
                val titleText = view.findViewById<TextView>(id)
                if (titleText != null) {
                  binding = RateAppBinding(
                    constraintLayout,
                    checkBoxButton,
                    checkBoxImage,
                    lottieView,
                    constraintLayout,
                    descText,
                    rateText,
                    skipText,
                    titleText
                  )
                  return binding!!.root
                }
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the views after destruction. The click listeners hold the binding only while the
    // view exists.
    this.binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (arguments != null) {
      // Only a null check; it throws if arguments exist but no view was created.
      binding!!
    }
    // Back presses and outside taps are ignored, so the user must tap rate or skip.
    isCancelable = false
    // The review info is requested on opening, so it is ready when rate is tapped.
    val reviewManager = ReviewManagerFactory.create(requireContext())
    // Stored before the request starts so the completion listener and the rate click find the
    // manager in the view model.
    viewModel.reviewManager = reviewManager
    reviewManager.requestReviewFlow().addOnCompleteListener(RateAppReviewInfoListener(viewModel))
    val binding = binding!!
    binding.rateButton.setOnClickListener(RateAppClickListener(0, this))
    binding.skipButton.setOnClickListener(RateAppClickListener(1, this))
    binding.checkBoxButton.setOnClickListener(RateCheckBoxClickListener(binding, this))
  }
}
