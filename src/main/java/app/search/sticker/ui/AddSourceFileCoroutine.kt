/*
 * Turns a chosen file into a sticker of the view model's current pack. The file's detected format
 * picks a converter that yields sticker and tray image paths. The pack then gets a deduplicated
 * sticker list with the new sticker appended, and the updated pack goes to a database update job.
 * Loading state is raised first and cleared either on an empty conversion or after the final wait.
 */
package app.search.sticker.ui

import app.ads.HttpClientHelper
import kotlinx.coroutines.delay
import app.logging.Logger
import app.sticker.convert.StickerImage
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import java.io.File

/** Adds the file as a sticker of the current pack, in the form view-model jobs take. */
class AddSourceFileCoroutine(private val viewModel: StickerViewModel, private val sourceFile: File) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.addSourceFile(sourceFile)
}

suspend fun StickerViewModel.addSourceFile(sourceFile: File)
{
    // With no current pack it returns before loading is raised, so no flag is left set.
    val pack = currentPack.value ?: return
    launchUI { loadingState.value = true }

    val filePath = sourceFile.absolutePath
    // Fresco picks the format from the bytes at the file's start, not from its extension.
    val imageFormat = ImageFormatChecker.getImageFormat(filePath)
    var stickerImage: StickerImage

    if (imageFormat == DefaultImageFormats.JPEG || imageFormat == DefaultImageFormats.PNG)
    {
        stickerImage = convertWebPHelper.convertImageToWebP(filePath)
    }
    else if (imageFormat == DefaultImageFormats.GIF)
    {
        stickerImage = convertWebPHelper.convertGifToAnimatedWebP(filePath)
    }
    else if (imageFormat == DefaultImageFormats.WEBP_SIMPLE
        || imageFormat == DefaultImageFormats.WEBP_LOSSLESS
        || imageFormat == DefaultImageFormats.WEBP_EXTENDED
        || imageFormat == DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA
        || imageFormat == DefaultImageFormats.WEBP_ANIMATED
    )
    {
        // The pack's type, not whether this WebP is itself animated, chooses between animated and
        // static conversion.
        if (pack.isAnimatedStickerPack)
        {
            stickerImage = convertWebPHelper.convertWebPToAnimatedWebP(filePath)
        }
        else
        {
            stickerImage = convertWebPHelper.convertWebPToStickerFiles(filePath)
        }
    }
    else
    {
        try
        {
            // not jpeg, png, webp, gif
            stickerImage = convertWebPHelper.convertMp4ToAnimatedWebP(sourceFile.absolutePath)
        }
        catch (e: Exception)
        {
            // On failure, an empty StickerImage stops the add below.
            stickerImage = StickerImage()
        }
    }
    // A conversion that failed or threw gave no sticker file: nothing is added to the pack.
    if (stickerImage.stickerImageFilePath == "") {
        launchUI { loadingState.value = false }
        return
    }
    Logger.logError("trayImageFilePath = ${stickerImage.trayImageFilePath}\nstickerImageFilePath = ${stickerImage.stickerImageFilePath}")

    val sticker = stickerFileHelper.createSticker(pack.identifier, stickerImage.stickerImageFilePath)
    // A tray is made only when the pack has neither a tray file name nor a tray URL.
    val tray = if (pack.trayImageFileName == "" && pack.trayImageUrl == "") stickerFileHelper.createTray(pack.identifier, stickerImage.trayImageFilePath) else null

    // Skip duplicate stickers
    val stickers = mutableListOf<Sticker>()
    val stickerIds = mutableListOf<String>()
    // Each id is recorded after the check, so the first copy is kept: [a, b, a] becomes [a, b].
    for (sticker in pack.stickers)
    {
        val stickerId = sticker.toString()
        if (!stickerIds.contains(stickerId)) stickers.add(sticker)
        stickerIds.add(sticker.toString())
    }
    // The new sticker is appended without a duplicate check.
    stickers.add(sticker)
    // For example, a pack with one sticker becomes [s0, new, new].
    while (stickers.size < 3) stickers.add(sticker) // Min 3 stickers

    // The pack's tray fields are set only when a tray was made above.
    val newPack = if (tray != null)
    {
        pack.copy(trayImageFileName = trayFile.name, trayImageUrl = trayFile.absolutePath, stickers = stickers, updateTime = System.currentTimeMillis())
    }
    else
    {
        pack.copy(stickers = stickers, updateTime = System.currentTimeMillis()) // add stickers
    }

    // Update database
    launchDataLoad(UpdateStickerPackCoroutine(this, newPack, null))
    // Deletion waits a fixed 2 seconds, not for the update job to finish.
    delay(2000)
    HttpClientHelper.deleteFiles(stickerImage)
    sourceFile.delete()

    // After 3 more seconds, loading is cleared and loadingDone emits Unit to its observers.
    delay(3000)
    launchUI {
        loadingState.value = false
        loadingDone.value = Unit
    }
}
