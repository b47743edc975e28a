package app.search.sticker.ui

import app.search.model.SearchVO
import com.zenranor.id.sticker.module.sticker.SearchStickerViewModel

internal class AdItemsNotifier(
    private val model: SearchStickerViewModel
) {
    /**
     * Posts a fresh list so observers treat the indexed items as changed; null results post an
     * empty list.
     */
    suspend fun notifyAdItemsChanged() {
        val data = mutableListOf<SearchVO>()
        model.mutableSearchResults.value?.let { data.addAll(it) }

        // Flip the selection flag of every indexed item so the list sees it as changed.
        data.forEachIndexed { index, item ->
            if (item.index != -1)
                // copy() yields a new object, so its equality with the old item no longer holds.
                data[index] = item.copy(isSelected = !item.isSelected)
        }
        model.launchUI { model.searchResults.postValue(data) }
    }
}
