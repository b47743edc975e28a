/*
 * Mirrors the loading flag onto the swipe-refresh spinner, showing it while true and hiding it
 * when false.
 */
package app.di.hilt.downloaded

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment

class DownloadedRefreshObserver(private val fragment: DownloadedPackListFragment) : Observer<Boolean> {
    override fun onChanged(refreshing: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = refreshing
    }
}
