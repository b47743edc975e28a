package app.search.sticker.ui

import com.zenranor.id.sticker.module.sticker.StickerViewModel

/**
 * Publishes [StickerViewModel.currentPack] only if it has 3 to 30 stickers
 * and a tray image. The version is bumped, or set to 1 when it is not a
 * number. The pack is then saved through [UpdateStickerPackCoroutine] and
 * posted to [StickerViewModel.publishedPack].
 */
internal class PublishStickerPackCoroutine(
    private val viewModel: StickerViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // No current pack means nothing is saved or posted.
        val pack = viewModel.currentPack.value ?: return
        // Both bounds are inclusive: 3 and 30 stickers pass, while 2 or 31 return without saving
        // or posting.
        if (pack.stickers.size < 3) return
        if (pack.stickers.size > 30) return
        if (pack.trayImageUrl == "") return

        // A version of "3" becomes 4. "", "1.2" or any other non-integer string falls back to 1.
        val newVersion = try {
            pack.version.toInt() + 1
        } catch (e: Exception) {
            1
        }
        val updated = pack.copy(
            version = newVersion.toString(),
            updateTime = System.currentTimeMillis()
        )
        viewModel.launchDataLoad { UpdateStickerPackCoroutine(viewModel, updated).run() }
        viewModel.launchUI { viewModel.publishedPack.value = updated }
    }
}
