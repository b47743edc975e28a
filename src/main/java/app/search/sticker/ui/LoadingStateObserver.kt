package app.search.sticker.ui

import androidx.lifecycle.Observer

/**
 * Shows or hides the swipe-refresh indicator of the dialog according to
 * the emitted loading flag.
 */
internal class LoadingStateObserver<T>(
    private val fragment: SearchStickerDialog
) : Observer<T> {
    override fun onChanged(t: T) {
        // A non-Boolean emission throws here, as does binding!! after the view is gone.
        val isLoading = t as Boolean
        fragment.binding!!.srl.isRefreshing = isLoading
    }
}
