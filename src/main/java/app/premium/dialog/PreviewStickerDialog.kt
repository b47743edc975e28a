/*
 * Shows one Sticker full-screen, passed in through newInstance as the "sticker" argument.
 * onCreateView binds the layout, and onViewCreated loads the sticker's imageUrl with a cross-fade.
 * The same FitCenter scaling applies to static images and to animated WebP images. A tap on the
 * content layout closes the dialog through DismissClickListener.
 */
package app.premium.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BaseDialogFragment
import app.ui.binding.ImageRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.Sticker
import com.bumptech.glide.load.resource.bitmap.FitCenter

class PreviewStickerDialog : BaseDialogFragment() {
  var binding: ImageRowBinding? = null

  override fun getScreenName(): String = "preview_sticker_dialog"

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_preview_sticker, container, false)
    val ivSticker = view.findViewById<ImageView>(R.id.iv_sticker)
    if (ivSticker == null) {
      val resourceName = view.resources.getResourceName(R.id.iv_sticker)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val constraintLayout = view as ConstraintLayout
    // The root ConstraintLayout is passed twice, as the root and as the content layout. Tapping
    // anywhere on the root therefore dismisses.
    binding = ImageRowBinding(constraintLayout, ivSticker, constraintLayout)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    this.binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val args = arguments
    if (args != null) {
      // The non-null cast throws if the "sticker" key is absent. Use newInstance so the key is
      // always set.
      val sticker = args.getSerializable("sticker") as Sticker
      val imageRow = binding!!
      val imageUrl = sticker.imageUrl
      val imageView = imageRow.ivSticker
      val transformation = FitCenter()
      Glide.with(imageView.context)
        .load(imageUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .transform(transformation)
        .transform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
        .into(imageView)
    }
    // Back presses and outside taps can close the preview, unlike the progress and rate dialogs.
    isCancelable = true
    val imageRow = binding!!

    val dismissClickListener = DismissClickListener(this)
    imageRow.contentLayout.setOnClickListener(dismissClickListener)
  }

  companion object {
    @JvmStatic
    fun newInstance(sticker: Sticker): PreviewStickerDialog {
      val bundle = Bundle()
      bundle.putSerializable("sticker", sticker)
      val previewStickerDialog = PreviewStickerDialog()
      previewStickerDialog.setArguments(bundle)

      return previewStickerDialog
    }
  }
}
