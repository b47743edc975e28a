/*
 * Passes each new related-sticker search result list straight to the fragment's list adapter.
 */
package app.sticker.detail.nav

import androidx.lifecycle.Observer
import app.search.model.SearchVO

internal class AdapterListObserver(
    private val fragment: StickerDetailFragment
) : Observer<List<SearchVO>> {
    override fun onChanged(value: List<SearchVO>) {
        fragment.adapter.submitList(value)
    }
}
