/*
 * Validates the pack in packState before publishing it: it needs 3 to 30 stickers and a non-empty
 * tray image URL, or an error message is posted and nothing is changed. A valid pack gets its
 * version raised by one and a new update time, is handed to UpdatePackJob and is posted to
 * updatedPackState.
 */
package app.di.hilt.stickerpack

import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import kotlin.coroutines.Continuation

class PublishPackWithFormatCheck(
    private val viewModel: StickerPackViewModel,
    completion: Continuation<Unit>? = null
) : suspend () -> Unit {

    override suspend fun invoke() {
        val pack = viewModel.packState.value ?: return
        if (pack.stickers.size < 3) {
            viewModel.launchUI {
                viewModel.errorState.value = "Each sticker pack must have a minimum of 3 stickers."
            }
            return
        } else if (pack.stickers.size > 30) {
            viewModel.launchUI {
                viewModel.errorState.value = "Each sticker pack must have a maximum of 30 stickers."
            }
            return
        }
        if (pack.trayImageUrl == "") {
            viewModel.launchUI {
                viewModel.errorState.value = "Invalid tray image."
            }
            return
        }
        var version = 0
        // A version that is not a whole number counts as 0, so "7" becomes "8" but "abc" becomes
        // "1".
        try {
            version = pack.version.toInt()
        } catch (e : Exception){}
        version ++

        val updatedPack = pack.copy(
            version = version.toString(),
            updateTime = System.currentTimeMillis()
        )
        viewModel.launchDataLoad { UpdatePackJob(viewModel, updatedPack)() }
        viewModel.launchUI {
            viewModel.updatedPackState.value = updatedPack
        }
    }

}
