/*
 * Click listener that hands a back-button tap to the downloaded pack list fragment's own back
 * handling.
 */
package app.di.hilt.downloaded

import android.view.View
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment

class DownloadedPackBackClickListener(private val fragment: DownloadedPackListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Passes the clicked view to the fragment's back handler unchanged.
        fragment.onBackClick(v)
    }
}
