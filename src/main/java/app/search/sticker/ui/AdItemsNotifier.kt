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
        model.resultsEvent.value?.let { data.addAll(it) }

        // Flip diffFlag of every indexed item so the list sees it as changed.
        data.forEachIndexed { index, item ->
            if (item.adIndex != -1)
                // copy() yields a new object, so its equality with the old item no longer holds.
                data[index] = item.copy(diffFlag = !item.diffFlag)
        }
        model.launchUI { model.resultsEvent.value = data }
    }
}
