/*
 * Builds one MediaStore row per call: a millisecond display name, plus a MIME type when the
 * downloaded file's extension maps to one, then hands row and file to saveToDownloads before
 * signalling the UI.
 */
package app.search.sticker.ui

import android.content.Context
import android.provider.MediaStore

import com.zenranor.id.sticker.data.remote.entities.SearchedImage
import com.zenranor.id.sticker.module.sticker.StickerViewModel

import app.image.MediaStoreUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.Continuation

/**
 * Downloads the image through
 * [StickerViewModel.searchGifRepository], stores it with
 * [MediaStoreUtil.saveToDownloads] under the current time in milliseconds
 * as display name and signals [StickerViewModel.savedEvent].
 * Failures are recorded with the crash reporter.
 */
internal class SaveStickerCoroutine(
    private val viewModel: StickerViewModel,
    private val image: SearchedImage,
    private val context: Context
) : suspend () -> Unit {
    /**
     * The continuation argument is accepted but not kept; the object is the same as from the
     * primary constructor.
     */
    constructor(viewModel: StickerViewModel, image: SearchedImage, context: Context, completion: Continuation<Unit>?) : this(viewModel, image, context)

    override suspend fun invoke() {
        try {
            val file = viewModel.searchGifRepository.downloadSearchedImage(image)
            val values = android.content.ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString())
            // The extension comes from the downloaded file's path, not the image URL, so the MIME
            // type follows the repository's file name.
            val ext = android.webkit.MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
            val mime = ext?.let {
                android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
            // With no known type, the MIME column is left out.
            if (mime != null) values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
            MediaStoreUtil.saveToDownloads(context, values, file)
            // Reached only if the download and the save both return without throwing.
            viewModel.launchUI { viewModel.savedEvent.value = Unit }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
