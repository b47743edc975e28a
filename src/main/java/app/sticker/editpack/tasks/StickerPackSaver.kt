package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import android.content.Context
import app.image.PreferenceCache
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.save].
 *
 * Builds the updated sticker pack with the new name and publisher, stores
 * the publisher in [PreferenceCache], saves the pack through the data helper
 * and posts the saved pack to the view model's data holder.
 */
class StickerPackSaver(
    private val viewModel: EditStickerPackViewModel,
    private val name: String,
    private val publisher: String,
    private val appContext: Context,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    /** Executes the save and posts the result to the UI via the data holder. */
    override suspend fun invoke() {
        // Without a posted pack, nothing is saved and the publisher is not stored.
        val stickerPack = viewModel.stickerPackData.value ?: return
        val updatedPack = stickerPack.copy(
            name = name,
            publisher = publisher,
            updateTime = System.currentTimeMillis()
        )
        // The publisher is stored before savePack, so it persists even if saving the pack throws.
        PreferenceCache.putString(appContext, "last_pack_publisher", publisher)
        viewModel.stickerPackDataHelper.savePack(updatedPack)
        // This is posted only after savePack returns.
        viewModel.launchUI { viewModel.savedPackData.setValue(updatedPack) }
    }
}
