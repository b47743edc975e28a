/*
 * Cursor-based paging buffer. Call load() before each fetch and onLoaded() after it. load() blocks
 * overlapping fetches, onLoaded() appends the page and stores the next cursor, and get() returns a
 * copy.
 */
package com.zenranor.id.sticker.data.remote.entities

class PagingData<T> {
    enum class LoadingWay {
        START, NEXT_PAGE
    }

    private val data = ArrayList<T>()

    private var isLoading = false
    /**
     * A null value means the last page has arrived. The initial "" is non-null, so the first
     * NEXT_PAGE still fetches.
     */
    private var nextCursor: String? = ""

    fun clear() {
        data.clear()
        nextCursor = ""
        isLoading = false
    }

    fun get(): List<T> {
        val newData = ArrayList<T>()
        newData.addAll(data)
        return newData
    }

    fun getNextCursor() = nextCursor ?: ""

    fun isEmpty() = data.isEmpty()

    fun isLoading() = isLoading

    fun isNotEmpty() = data.isNotEmpty()

    operator fun set(index: Int, value: T) {
        if (index in 0 until data.size) {
            data[index] = value
        }
    }

    fun removeAt(index: Int) {
        if (index in 0 until data.size) {
            data.removeAt(index)
        }
    }

    /**
     * Returns true only when the caller should fetch. For example, after onLoaded(null, page),
     * NEXT_PAGE returns false until START.
     */
    fun load(loadingWay: LoadingWay): Boolean {
        if (isLoading) return false
        when (loadingWay) {
            LoadingWay.START -> {
                clear()
                isLoading = true
            }
            LoadingWay.NEXT_PAGE -> {
                // Still loading if have more next cursor
                isLoading = nextCursor != null
            }
        }
        return isLoading
    }

    fun onLoaded(nextCursor: String?, list: List<T>?) {
        isLoading = false
        this.nextCursor = nextCursor
        // A null list still clears the loading flag and replaces the cursor.
        list?.also { data.addAll(it) }
    }
}
