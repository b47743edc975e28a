package app.di.hilt.stickerpack

import com.zenranor.id.sticker.module.sticker_pack.DownloadStickerPackViewModel

class PublishPackWithRewardAd(
    private val viewModel: DownloadStickerPackViewModel
) {

    operator fun invoke() {
        // Without a downloaded pack nothing is published; otherwise it passes on unchanged.
        val sp = viewModel.downloadedStickerPack.d() ?: return
        viewModel.createdStickerPack.i(sp)
    }

}
