/*
 * On a pull-to-refresh gesture, asks the fragment's view model to reload the downloaded packs.
 * This listener never changes the spinner itself.
 */
package app.di.hilt.downloaded

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment

class RefreshListener(private val fragment: DownloadedPackListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.loadDownloadedPacks()
    }
}
