/*
 * Sets the opened sticker as the detail ViewModel's selected image event, inside launchUI.
 */
package app.sticker.detail.nav

import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.module.sticker_detail.StickerDetailViewModel
import kotlin.coroutines.Continuation

/**
 * Shows the sticker a detail page was opened with.
 */
internal class LoadSearchedImageCoroutine(
    private val viewModel: StickerDetailViewModel,
    private val image: SearchedImage
) : suspend () -> Unit {
    /**
     * Accepts a completion so it matches the other construction form, but drops it.
     */
    constructor(viewModel: StickerDetailViewModel, image: SearchedImage, completion: Continuation<Unit>?) : this(viewModel, image)

    override suspend fun invoke() {
        viewModel.launchUI { viewModel.selectedImageEvent.value = image }
    }
}
