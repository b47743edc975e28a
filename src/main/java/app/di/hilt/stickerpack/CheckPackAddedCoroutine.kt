package app.di.hilt.stickerpack

import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel

fun checkPackAddedCoroutine(
    stickerPackViewModel: StickerPackViewModel,
) {
    // Does nothing when no pack is loaded. Otherwise it stores a copy with a fresh whitelist flag
    // before reloading.
    var stickerPack = stickerPackViewModel._stickerPack.value
    if (stickerPack != null) {
        val whiteListCheckResult: Boolean =
            stickerPackViewModel.checkPackAddedHelper.isWhitelisted(stickerPack.identifier)
        stickerPack = stickerPack.copy(isWhitelisted = whiteListCheckResult)
        stickerPackViewModel.setStickerPack(stickerPack)
        stickerPackViewModel.loadStickerPack()
    }
}
