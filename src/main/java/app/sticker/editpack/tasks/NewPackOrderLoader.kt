package app.sticker.editpack.tasks

import kotlin.coroutines.Continuation
import android.content.Context
import app.image.PreferenceCache
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel

/**
 * Helper for [EditStickerPackViewModel.getNewPackOrderAndLastPublisher].
 *
 * Loads preference values from [PreferenceCache] and posts them to the UI
 * via the view model's data holders.
 */
class NewPackOrderLoader(
    private val viewModel: EditStickerPackViewModel,
    private val appContext: Context,
    completion: Continuation<Unit>? = null,
) : suspend () -> Unit {
    /** Executes the preference read and posts results to the UI. */
    override suspend fun invoke() {
        // Defaults to 1 when no counter has been stored yet.
        val collectionOrderId =
            PreferenceCache.getInt(appContext, "sticker_pack_collection_counter", 1)
        val prevPublisherName =
            PreferenceCache.getString(appContext, "last_pack_publisher", "")
        // Both values are read before this block, so the UI side only posts them.
        viewModel.launchUI {
            viewModel.positionData.setValue(collectionOrderId)
            // The last publisher name goes through errorMessageData. It is empty when none was
            // saved.
            viewModel.errorMessageData.setValue(prevPublisherName)
        }
    }
}
