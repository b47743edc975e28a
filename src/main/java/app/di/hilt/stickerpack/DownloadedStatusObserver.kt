/*
 * Switches the dialog from its downloading panel to its downloaded panel once a non-null pack
 * arrives; a null value leaves every view unchanged.
 */
package app.di.hilt.stickerpack

import android.view.View
import androidx.lifecycle.Observer
import com.zenranor.id.sticker.data.local.entities.StickerPack

class DownloadedStatusObserver(private val fragment: DownloadStickerPackDialog): Observer<StickerPack?> {
    override fun onChanged(pack: StickerPack?) {
        if (pack != null) {
            fragment.binding!!.let{
                it.clDownloadingStatus.visibility = View.INVISIBLE
                it.clDownloadedStatus.visibility = View.VISIBLE
            }
        }
    }
}
