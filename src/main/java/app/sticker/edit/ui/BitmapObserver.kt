/*
 * Each bitmap the observed data emits becomes a new image sticker, wired to the editor's parent
 * view, touch listener, view state and graphic manager, and is added to the editor.
 */
package app.sticker.edit.ui

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import ja.burhanrashid52.photoeditor.Sticker

class BitmapObserver(private val fragment:AddEmojiDialog) : Observer<Bitmap> {
    override fun onChanged(bitmap: Bitmap) {
        val editor=fragment.requireEditor()
        val sticker=Sticker(editor.parentView,editor.getMultiTouchListener(true),editor.viewState,editor.graphicManager)
        sticker.imageView.setImageBitmap(bitmap)
        editor.addToEditor(sticker)
    }

}
