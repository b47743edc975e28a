/*
 * Builds a new self-created pack through the view model's helper and posts it to the UI. It then
 * updates two stored preferences and saves the pack, all in that order within one suspend call.
 */
package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import android.content.Context
import app.image.PreferenceCache
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Creates a new sticker pack, publishes it, bumps the pack counter and saves it
 */
class CreateStickerPackCoroutine(private val viewModel: EditStickerPackViewModel, private val name: String, private val publisher: String, private val animated: Boolean, private val context: Context, completion: Continuation<Unit>? = null) : suspend () -> Unit {

    override suspend fun invoke() {
        val stickerPack = viewModel.createStickerPackHelper.createStickerPack(name, publisher, animated, StickerPack.CreateType.CREATE_MYSELF)
        viewModel.launchUI {
            viewModel.updatedPackData.postValue(stickerPack)
        }
        // The counter defaults to 1 when nothing is stored, so the first call writes 2.
        PreferenceCache.getInt(context, "sticker_pack_collection_counter", 1)
                .let {
                    PreferenceCache.putInt(context, "sticker_pack_collection_counter", it + 1)
                    PreferenceCache.putString(context, "last_pack_publisher", publisher)
                }
        // Saving comes after the UI post is launched, so observers may see the pack before it is
        // stored.
        viewModel.saveStickerPack(stickerPack)
    }
}
