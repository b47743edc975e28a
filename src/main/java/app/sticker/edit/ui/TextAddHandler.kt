package app.sticker.edit.ui

import android.view.View

class TextAddHandler(private val owner: AddEmojiDialog) : (View, Int, String) -> Unit {
    override fun invoke(p1: View, p2: Int, p3: String) {
        val editor =owner.requireEditor() as y0.a.a.q
        editor.d.b(false)
        val sticker =
            y0.a.a.f(
                editor.a,
                editor.b(true),
                editor.b,
                editor.i,
                null
            )
        // Every sticker added here gets a fixed text size of 56, whatever the text.
        sticker.g.textSize = 56f
        sticker.g.text = p3
        editor.a(sticker)
    }
}
