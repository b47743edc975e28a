package app.search.sticker.ui

import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.Continuation

/**
 * Downloads the image through
 * [StickerViewModel.searchGifRepository], then posts the file to
 * [StickerViewModel.shareImageEvent] and the original URL to
 * [StickerViewModel.shareUrlEvent]. Failures are recorded with the
 * crash reporter.
 */
internal class ShareStickerCoroutine(
    private val viewModel: StickerViewModel,
    private val image: SearchedImage
) : suspend () -> Unit {
    constructor(viewModel: StickerViewModel, image: SearchedImage, completion: Continuation<Unit>?) : this(viewModel, image)

    override suspend fun invoke() {
        try {
            val file = viewModel.searchGifRepository.downloadSearchedImage(image)
            // Both events are posted in one UI block, file first, and only after the download
            // succeeded. A failed download posts neither.
            viewModel.launchUI {
                viewModel.shareImageEvent.value = file
                viewModel.shareUrlEvent.value = image.originalUrl
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
