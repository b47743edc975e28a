/*
 * Shows a still image from a file path and offers several text actions on it. onCreateView
 * inflates the layout and builds the binding. onViewCreated reads the "imageFilePath" argument,
 * loads that path and attaches the click listeners. A crop result arriving in onActivityResult
 * replaces the image with the cropped file. imagePath always holds the path last passed to
 * showImage, and binding is only non-null between onCreateView and onDestroyView.
 */
package app.premium.dialog

import android.app.Activity
import app.logging.Logger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BaseDialogFragment
import app.ui.binding.InfoCardBinding
import com.bumptech.glide.Glide
import com.zenranor.id.sticker.R
import com.yalantis.ucrop.UCrop
import unnamed.CropClickListener
import java.io.File

class EditStaticImageDialog : BaseDialogFragment() {
  /**
   * Non-null only while the view exists, so each binding!! in this class throws if it runs before
   * onCreateView or after onDestroyView.
   */
  var binding: InfoCardBinding? = null
  @JvmField
  var imagePath = ""

  override fun getScreenName(): String = "edit_static_image_dialog"

  override fun shouldShowInterstitial(): Boolean = false

  @JvmField
  var onImageSelected: ((String) -> Unit)? = null

  companion object {
    @JvmField
    val DEFAULT_ZERO: Int = 0
  }

  /**
   * Records the path first, then loads it. Skipping Glide's memory cache makes a second load of
   * the same path decode the file again instead of reusing an in-memory copy.
   */
  fun showImage(imagePath: String) {
    this.imagePath = imagePath
    val imageView = binding!!.iconImage
    Glide.with(imageView.context).load(imagePath).skipMemoryCache(true).into(imageView)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when {
      // Only a successful result for UCrop.REQUEST_CROP updates the image. Any other request code
      // or result code is ignored.
      resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
        data?.run {
          // The output Uri's path becomes an absolute file path. A null at any step leaves the
          // current image unchanged.
          val imagePath = UCrop.getOutput(this)?.path?.let(::File)?.absolutePath

          imagePath?.let(::showImage)
        }
      }

      // Crop errors are logged whatever the request code is, and the shown image stays as it was.
      resultCode == UCrop.RESULT_ERROR -> {
        data?.run {
          val cropError = UCrop.getError(this)
          Logger.logError("UCrop error: $cropError")
        }
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_preview_image, container, false)
    // id always holds the last id looked up. If, for example, tv_done is missing, the lookup stops
    // there and the exception below names tv_done.
    var id = R.id.iv_preview
    val imageView = view.findViewById<ImageView>(id)
    if (imageView != null) {
      id = R.id.ll_title
      val titleLayout = view.findViewById<LinearLayout>(id)
      if (titleLayout != null) {
        id = R.id.rl_done
        val doneLayout = view.findViewById<RelativeLayout>(id)
        if (doneLayout != null) {
          id = R.id.tv_add_emoji
          val addEmojiText = view.findViewById<TextView>(id)
          if (addEmojiText != null) {
            id = R.id.tv_crop_and_rotate
            val cropAndRotateText = view.findViewById<TextView>(id)
            if (cropAndRotateText != null) {
              id = R.id.tv_done
              val doneText = view.findViewById<TextView>(id)
              if (doneText != null) {
                id = R.id.tv_edit
                val editText = view.findViewById<TextView>(id)
                if (editText != null) {
                  id = R.id.tv_title
                  val titleText = view.findViewById<TextView>(id)
                  if (titleText != null) {
                    binding = InfoCardBinding(
                      view as ConstraintLayout,
                      imageView,
                      titleLayout,
                      doneLayout,
                      addEmojiText,
                      cropAndRotateText,
                      doneText,
                      editText,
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
    }
    // Reached only when one of the lookups returned null.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references so the destroyed view hierarchy is not kept alive.
    this.binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val args = arguments
    if (args != null) {
      // A missing key yields the default "", and the empty path is still passed to showImage
      // below.
      imagePath = args.getString("imageFilePath", "")
    }
    // A bare non-null check that throws early if the view was never created.
    binding!!
    showImage(imagePath)
    val binding = binding!!
    binding.titleText.setOnClickListener(AddEmojiClickListener(this))
    // The same listener class is built here with 0 and below with 1. Only that leading number
    // tells the two listeners apart.
    val cropClickListener = CropClickListener(0, this)
    binding.subtitleText.setOnClickListener(cropClickListener)
    val editClickListener = EditImageClickListener(this)
    binding.footerText.setOnClickListener(editClickListener)
    val doneClickListener = CropClickListener(1, this)
    binding.bodyText.setOnClickListener(doneClickListener)
  }
}
