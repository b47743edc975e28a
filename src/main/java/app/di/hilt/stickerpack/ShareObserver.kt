package app.di.hilt.stickerpack

import android.content.Intent
import androidx.lifecycle.Observer
import f.a.a.a.a.stickerpack.vo.ProcessShortLinkVO
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment

class ShareObserver(private val fragment: StickerPackFragment) :
    Observer<ProcessShortLinkVO> {
    override fun onChanged(shareLink: ProcessShortLinkVO) {
        // Nothing is shared while the short link is blank.
        if (shareLink.shortLink.isNotBlank()) {
            Intent(Intent.ACTION_SEND).apply {
                // The target is restricted to the package in whatsappPackageName, so the chooser
                // only lists matching activities. An empty name leaves every target open.
                `package` = shareLink.whatsappPackageName.ifEmpty { null }
                putExtra(
                    Intent.EXTRA_SUBJECT,
                    fragment.getString(R.string.share_sticker_pack_title),
                )
                putExtra(
                    Intent.EXTRA_TEXT,
                    "${fragment.getString(R.string.share_sticker_pack_desc)}\n${shareLink.shortLink}",
                )
                type = "text/plain"
                fragment.startActivity(Intent.createChooser(this, "Send to friend"))
            }
        }

    }

}
