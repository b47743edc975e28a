/*
 * Adds the tapped emoji to the photo editor as a new Emoji view.
 */
package app.sticker.edit.ui

import android.view.View
import ja.burhanrashid52.photoeditor.Emoji

class EmojiAddHandler(private val owner: AddEmojiDialog) : (View, Int, String) -> Unit {
    override fun invoke(view: View, position: Int, emoji: String) {
        val editor =owner.requireEditor()
        // Brush mode is turned off first, so the editor leaves drawing mode whenever an emoji is
        // added.
        editor.drawingView.setBrushDrawingMode(false)
        val sticker =
            Emoji(
                editor.parentView,
                editor.getMultiTouchListener(true),
                editor.viewState,
                editor.graphicManager,
                null
            )
        // Every sticker added here gets a fixed text size of 56, whatever the text.
        sticker.emojiTextView.textSize = 56f
        sticker.emojiTextView.text = emoji
        // Each tap adds another sticker; nothing replaces an earlier one.
        editor.addToEditor(sticker)
    }
}
