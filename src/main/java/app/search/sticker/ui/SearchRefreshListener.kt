package app.search.sticker.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ui.binding.SearchStickerDialogBinding

/**
 * On swipe-to-refresh, reads the text of [SearchStickerDialogBinding.etSearch]
 * and searches for it again with the default loading way.
 */
internal class SearchRefreshListener(
    private val binding: SearchStickerDialogBinding,
    private val fragment: SearchStickerDialog
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Only a null Editable stops here. Empty text still reloads with an empty keyword.
        val text = binding.etSearch.editableText ?: return
        // Unlike the next-page path, the text is read now, before the load is launched.
        fragment.searchViewModel.loadPage(keyword = text.toString())
    }
}
