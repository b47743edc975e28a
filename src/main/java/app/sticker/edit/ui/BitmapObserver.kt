package app.sticker.edit.ui

import android.graphics.Bitmap
import androidx.lifecycle.Observer

class BitmapObserver<T>(private val fragment:AddEmojiDialog) : Observer<Bitmap> {
    override fun onChanged(t: Bitmap) {
        // Each emitted bitmap adds one new image sticker to the editor.
        val editor=fragment.requireEditor() as y0.a.a.q
        val sticker=y0.a.a.a0(editor.a,editor.b(true),editor.b,editor.i)
        sticker.f.setImageBitmap(t)
        editor.a(sticker)
    }

}
