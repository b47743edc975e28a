/*
 * Checks each sticker pack held by the view model, gives each a copy with its version raised by
 * one and the current time as its update time, then publishes the copies. launchDataLoad expands
 * them into sticker items, and launchUI stores the packs and items; a separate launchUI call
 * stores the same copies as the added packs.
 */
package app.sticker.manager

import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel
import kotlin.coroutines.Continuation

class PublishPackFormatCoroutine(
    private val viewModel: StickerManagerViewModel,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val allPack = viewModel._stickerPacks.value ?: return
        val mPublishList = mutableListOf<StickerPack>()
        for (pack in allPack) {
            // If any one pack has fewer than 3 or more than 30 stickers, or an empty tray URL, the
            // whole call ends and nothing is published.
            if (pack.stickers.size < 3) return
            if (pack.stickers.size > 30) return
            if (pack.trayImageUrl == "") return
            var newVersion = 0
            try {
                // A version that does not parse stays 0, so "abc" becomes "1" while "4" becomes
                // "5".
                newVersion = pack.version.toInt()
            } catch (ex: Exception) {
                //DO NOTHING
            }
            newVersion++
            mPublishList.add(
                pack.copy(
                    version = newVersion.toString(),
                    updateTime = System.currentTimeMillis()
                )
            )
        }

        viewModel.launchDataLoad {
            val mPublishedItems = mPublishList
                .map { viewModel.toStickerItems(it) }
                .flatten()

            viewModel.launchUI {
                viewModel._stickerPacks.value = mPublishList
                viewModel.stickerPackItems.value = mPublishedItems
            }
        }

        viewModel.launchUI {
            viewModel.addedStickerPacks.value = mPublishList
        }

    }
}
