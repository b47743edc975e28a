package app.search.sticker.ui

import android.view.KeyEvent
import android.widget.TextView

/**
 * On any editor action of the search field, hides the keyboard and runs
 * the search again. Returning `true` consumes the action.
 */
internal class SearchEditorActionListener(
    private val fragment: SearchStickerDialog
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // actionId and event are ignored, so every editor action hides the keyboard and searches.
        fragment.hideKeyboard()
        fragment.searchStickers()
        return true
    }
}
