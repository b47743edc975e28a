/*
 * Gathers search results page by page, keeping the cursor for the next page and a flag for a load
 * in progress. Callers call load with START or NEXT_PAGE and fetch only when it returns true, then
 * pass the page and its next cursor to onLoaded, which appends the items and clears the flag. A
 * null cursor stops further NEXT_PAGE loads.
 */
package com.zenranor.id.sticker.data.remote.entities

class SearchedImagePagingData {
    private val data = arrayListOf<SearchedImage>()
    /**
     * Empty means the first page; null means no next page exists.
     */
    private var cursor: String? = ""
    private var loading: Boolean = false

    fun clear() {
        data.clear()
        cursor = ""
        loading = false
    }

    /**
     * Returns a copy, so changes by the caller leave the stored list untouched.
     */
    fun get(): ArrayList<SearchedImage> {
        val datas = arrayListOf<SearchedImage>()
        datas.addAll(data)
        return datas
    }

    fun isEmpty() = data.isEmpty()
    fun isNotEmpty() = !isEmpty()

    enum class LoadingWay {
        START,
        NEXT_PAGE
    }

    fun load(loadingWay: LoadingWay): Boolean {
        if (loading) return false

        when (loadingWay) {
            LoadingWay.START -> {
                clear()
                loading = true
            }
            LoadingWay.NEXT_PAGE -> {
                loading = cursor != null
            }
        }

        return loading
    }

    fun onLoaded(nextCursor: String?, list: List<SearchedImage>?) {
        loading = false
        cursor = nextCursor
        list?.let { data.addAll(it) }
    }

    fun getNextCursor(): String {
        return cursor ?: ""
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun removeAt(index: Int) {
        if (index >= 0 && index < data.size) {
            data.removeAt(index)
        }
    }

    fun set(index: Int, d: SearchedImage) {
        if (index >= 0 && index < data.size) {
            data[index] = d
        }
    }
}
