/*
 * Closes the given sticker preview dialog when the clicked view is tapped.
 */
package app.premium.dialog

import android.view.View

class DismissClickListener(private val fragment: PreviewStickerDialog) : View.OnClickListener {
  override fun onClick(view: View?) {
    fragment.dismiss()
  }
}
