/*
 * Edits a sticker pack on Android by turning a picked image, GIF, WebP or video into sticker
 * files. The result becomes either the pack's tray icon or one of its stickers, and the updated
 * pack is passed on to be saved. Screens observe the LiveData views for loading state, toasts and
 * change signals, while selectedIndex and editMode, set from outside, decide where addSourceFile
 * puts the new file. addSourceFile reads the current pack from stickerPackData, so that stream
 * must already hold a value. buildStickerList turns a pack into list items for display.
 */
package com.zenranor.id.sticker.module.edit_sticker_pack

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LiveData
import app.ads.HttpClientHelper
import app.sticker.convert.ConvertWebPHelper
import app.sticker.convert.StickerImage
import app.sticker.convert.UserSettingHelper
import app.sticker.check.StickerFileHelper
import app.sticker.check.WhitelistChecker
import app.sticker.pack.data.StickerPackDataHelper
import app.ads.loader.RemoteConfigReader
import app.base.ui.BaseViewModel
import app.sticker.editpack.tasks.StickerPackUpdater
import f.a.a.a.a.stickerpack.vo.LoadStickerPackVO
import f.a.a.a.a.stickerpack.vo.StickerVO
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.local.entities.Tray
import app.logging.Logger
import kotlinx.coroutines.delay
import java.io.File

/**
 * Only the first three constructor values are kept as properties; the other three are accepted but
 * not stored or used by the code here.
 */
class EditStickerPackViewModel(
    private val convertWebPHelper: ConvertWebPHelper, val stickerPackDataHelper: StickerPackDataHelper,
    val createStickerPackHelper: StickerFileHelper, remoteConfigRepository: RemoteConfigReader,
    checkPackAddedHelper: WhitelistChecker, userSettingHelper: UserSettingHelper
) : BaseViewModel() {

    /**
     * Each pair shares one object: the LiveEvent is written inside this class, and the LiveData
     * type exposes the same object to observers as read-only, so each emission acts as a one-shot
     * event.
     */
    val uiStateData = LiveEvent<LoadStickerPackVO>()
    val uiState: LiveData<LoadStickerPackVO> = uiStateData

    val positionData = LiveEvent<Int>()
    val position: LiveData<Int> = positionData

    var stickerPack: StickerPack? = null
    val errorMessageData = LiveEvent<String>()
    val errorMessage: LiveData<String> = errorMessageData

    val stickerPackData = LiveEvent<StickerPack>()
    val stickerPackLive: LiveData<StickerPack> = stickerPackData

    val updatedPackData = LiveEvent<StickerPack>()
    val updatedPack: LiveData<StickerPack> = updatedPackData

    val stickerListData = LiveEvent<List<StickerVO>>()
    val stickerList: LiveData<List<StickerVO>> = stickerListData

    val toastMessageData = LiveEvent<String>()
    val toastMessage: LiveData<String> = toastMessageData

    val loadingData = LiveEvent<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    val stickerAddedData = LiveEvent<Unit>()
    val stickerAdded: LiveData<Unit> = stickerAddedData

    val stickersChangedData = LiveEvent<Unit>()
    val stickersChanged: LiveData<Unit> = stickersChangedData

    val trayChangeData = LiveEvent<Unit>()
    val trayChange: LiveData<Unit> = trayChangeData

    val filePathsData = LiveEvent<Array<String>>()
    val filePaths: LiveData<Array<String>> = filePathsData

    val savedPackData = LiveEvent<StickerPack>()
    val savedPack: LiveData<StickerPack> = savedPackData

    /**
     * Used only in STICKER mode; an index at or past the end of the pack's sticker list makes
     * addSourceFile append instead of replace.
     */
    var selectedIndex = 0
    var editMode = EditTarget.TRAY

    /**
     * Stickers become type 0 items in pack order. For example, a user-made pack with 29 stickers
     * yields 30 items with a type 1 slot last, while one with 30 stickers yields exactly 30 and no
     * slot.
     */
    fun buildStickerList(pack: StickerPack): List<StickerVO> {
        val stickers = ArrayList<StickerVO>()
        pack.stickers.forEachIndexed { _, sticker ->
            val stickerVO = StickerVO(0, sticker)
            stickers.add(stickerVO)
        }
        // Packs made by the user get an extra empty item of type 1 while there is room for more stickers
        if (pack.createType == StickerPack.CreateType.CREATE_MYSELF && stickers.size < 30) {
            val addSticker = StickerVO(1, Sticker())
            stickers.add(addSticker)
        }
        return stickers
    }

    fun saveStickerPack(pack: StickerPack) {
        // Hands the whole updated pack, along with this view model, to StickerPackUpdater run
        // through launchDataLoad; nothing here waits for or checks the outcome.
        launchDataLoad(StickerPackUpdater(this, pack))
    }

    /**
     * Checks the source length, converts the file by its detected format, builds an updated pack
     * and saves it, then cleans up the converted and source files. If stickerPackData holds no
     * pack, it returns without any UI signal.
     */
    fun addSourceFile(context: Context, sourceFile: File) {
        launchDataLoad {
            val pack = stickerPackData.value ?: return@launchDataLoad
            Logger.logError("addSourceFile = ${sourceFile}")
            var duration = 0L
            val retriever = MediaMetadataRetriever()
            try {
                val contentUri = Uri.fromFile(sourceFile)
                retriever.setDataSource(context, contentUri)
                // The duration is in milliseconds; a missing key or a failed read leaves it at 0,
                // so unreadable files pass the length check.
                val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "0"
                duration = time.toLong()
            }catch (ex : Exception){ }
            finally { retriever.release() }
            // A 10000 ms clip is allowed, while 10001 ms is rejected with a toast before the
            // loading flag is ever set.
            if(duration > 10000L){
                launchUI {
                    toastMessageData.value = "The video can not be over 10 seconds."
                }
                return@launchDataLoad
            }
            launchUI {
                loadingData.value = true
            }
            var stickerImage : StickerImage
            // The format is detected from the file contents, not its name, and anything that is
            // not JPEG, PNG, GIF or WebP, including an unknown format, falls through to the MP4
            // conversion.
            val sourceFileType = ImageFormatChecker.getImageFormat(sourceFile.absolutePath)
            if (sourceFileType == DefaultImageFormats.JPEG || sourceFileType == DefaultImageFormats.PNG) {
                delay(5000)
                stickerImage = convertWebPHelper.convertImageToWebP(sourceFile.absolutePath)
            } else if (sourceFileType == DefaultImageFormats.GIF) {
                stickerImage = convertWebPHelper.convertGifToAnimatedWebP(sourceFile.absolutePath)
            } else if(sourceFileType == DefaultImageFormats.WEBP_ANIMATED
                        || sourceFileType == DefaultImageFormats.WEBP_LOSSLESS
                        || sourceFileType == DefaultImageFormats.WEBP_EXTENDED
                        || sourceFileType == DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA
                        || sourceFileType == DefaultImageFormats.WEBP_SIMPLE){
                // A WebP of any kind becomes an animated sticker when the pack is animated, and
                // otherwise goes through the static sticker path.
                if(pack.isAnimatedStickerPack) {
                    stickerImage = convertWebPHelper.convertWebPToAnimatedWebP(sourceFile.absolutePath)
                }else{
                    delay(5000)
                    stickerImage = convertWebPHelper.convertWebPToStickerFiles(sourceFile.absolutePath)
                }
            } else {
                try {
                    stickerImage = convertWebPHelper.convertMp4ToAnimatedWebP(sourceFile.absolutePath)
                } catch (ex: Exception) {
                    val message = "convertMp4ToWebP ${sourceFile.absolutePath} fail, ${ex}"
                    Logger.logError(message)
                    // A failed video conversion leaves an empty StickerImage, which stops below.
                    stickerImage = StickerImage()
                }
            }
            // A conversion that failed or threw gave no file: the pack is left as it is.
            if (stickerImage.stickerImageFilePath == "") {
                launchUI { loadingData.value = false }
                return@launchDataLoad
            }
            Logger.logDebug("trayImageFilePath = ${stickerImage.trayImageFilePath}\nstickerImageFilePath = ${stickerImage.stickerImageFilePath}")
            var updatedStickerPack = pack
            var replace = false
            if (editMode == EditTarget.TRAY) {
                // In TRAY mode only the tray fields and update time change; the sticker list is
                // copied as it is.
                val newTray = createStickerPackHelper.createTray(pack.identifier, stickerImage.trayImageFilePath)
                updatedStickerPack = pack.copy(
                    trayImageFileName = newTray.imageFileName,
                    trayImageUrl = newTray.imageFileUrl,
                    updateTime = System.currentTimeMillis()
                )
            } else {
                val newSticker = createStickerPackHelper.createSticker(pack.identifier, stickerImage.stickerImageFilePath)
                var newTray: Tray? = null
                // A pack with neither a tray file name nor a tray URL also takes its tray from
                // this first sticker image, so it does not stay without an icon.
                if(pack.trayImageFileName == "" && pack.trayImageUrl == ""){
                    newTray = createStickerPackHelper.createTray(pack.identifier, stickerImage.trayImageFilePath)
                }
                // Replace the sticker at the selected index, or append the new one when no index matched
                val stickers = ArrayList<Sticker>()
                // For example, with 3 stickers and selectedIndex 1, the second sticker is replaced
                // and the count stays 3. With selectedIndex 3, all three are kept and the new
                // sticker is appended as the fourth.
                pack.stickers.forEachIndexed { index, sticker ->
                    if (index == selectedIndex) {
                        stickers.add(newSticker)
                        replace = true
                    } else {
                        stickers.add(sticker)
                    }
                }
                if (!replace) {
                    stickers.add(newSticker)
                }
                updatedStickerPack = if (newTray != null) {
                    pack.copy(stickers = stickers, trayImageFileName = newTray.imageFileName, trayImageUrl = newTray.imageFileUrl, updateTime = System.currentTimeMillis())
                }else{
                    pack.copy(stickers = stickers, updateTime = System.currentTimeMillis())
                }
            }
            // The temporary files are removed whether or not the save succeeds, because nothing
            // here checks the save's result before the deletes.
            saveStickerPack(updatedStickerPack)
            delay(1000L)
            HttpClientHelper.deleteFiles(stickerImage)
            sourceFile.delete()
            launchUI {
                loadingData.value = false
                // A tray edit signals trayChange, and a sticker edit signals stickerAdded.
                if (editMode == EditTarget.TRAY) {
                    trayChangeData.value = Unit
                } else {
                    stickerAddedData.value = Unit
                }
            }
        }
    }

    // Which part of the pack a picked source file replaces
    enum class EditTarget {
        TRAY,
        STICKER
    }
}
