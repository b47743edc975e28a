/*
 * Shows only the published panel for each pack received: downloading turns invisible and keeps its
 * space, downloaded turns gone and leaves the layout.
 */
package app.di.hilt.stickerpack

import android.view.View
import androidx.lifecycle.Observer
import com.zenranor.id.sticker.data.local.entities.StickerPack

class PublishedStatusObserver(private val fragment: DownloadStickerPackDialog): Observer<StickerPack> {
    override fun onChanged(pack: StickerPack) {
        fragment.binding!!.let{
            it.clDownloadingStatus.visibility = View.INVISIBLE
            it.clDownloadedStatus.visibility = View.GONE
            it.clPublishedStatus.visibility = View.VISIBLE
        }
    }
}
