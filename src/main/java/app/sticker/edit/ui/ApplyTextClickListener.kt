/*
 * On click, reads the typed text, the field's current text color and the chosen font, passes them
 * to the host's textAddedCallback when one is set, and dismisses the host either way.
 */
package app.sticker.edit.ui

import android.view.View
import android.view.View.OnClickListener
import app.ui.binding.AddTextBinding

class ApplyTextClickListener(
    private val binding: AddTextBinding,
    private val host: AddTextDialog
) : OnClickListener {
    override fun onClick(view: View?) {
        // Khi click Add Text -> Create new TextSticker
        if (host.textAddedCallback != null) {
            val text = binding.etText.text.toString()
            val textColor = binding.etText.currentTextColor
            // The first selected font wins; with none selected, the default font's resource ID is
            // used.
            val font = host.displayedFonts.find {
                it.isSelected
            }?.resourceID ?: AddTextDialog.defaultFont.resourceID
            host.textAddedCallback!!(
                text, textColor, font
            )
        }
        host.dismiss()
    }
}
