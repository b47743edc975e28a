/*
 * Text watcher on the search dialog's field that acts only after a change, calling searchStickers
 * when the text is null or empty.
 */
package app.search.sticker.ui

import android.text.Editable
import android.text.TextWatcher

/**
 * Once the search field is cleared, the trending stickers are shown again.
 */
internal class SearchTextWatcher(private val fragment: SearchStickerDialog) : TextWatcher {
    /**
     * This and onTextChanged are required by TextWatcher and do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) fragment.searchStickers()
    }
}
