/*
 * Supplies sticker pack lists from two sources: the local store, filtered by create type, and JSON
 * arrays in Firebase Remote Config, which are normalized into ONLINE store packs.
 * downloadStickerPack fetches a remote pack's tray and stickers into the file paths already set on
 * a matching local pack, re-encodes the images, reports progress through ProgressListener, and
 * returns the local pack only when every file exists. saveBody is the stream-to-file step that
 * every download uses. The whitelist checker is asked on every read, so isAdded reflects its state
 * at the time of the call.
 */
package app.ads.loader

import android.graphics.Bitmap
import app.image.ImageUtil
import app.image.handleResponse
import app.image.nullToEmpty
import app.remote.DownloadRepository
import app.remote.GiphyConfig
import app.sticker.check.WhitelistChecker
import app.sticker.pack.data.StickerPackDataHelper
import app.webp.bitmap.WebPBitmapSaver
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imageformat.ImageFormatChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.zenranor.id.sticker.data.local.entities.StickerPack
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

/**
 * Keeps no cached lists, so every call reads its source again.
 */
class StickerPackListRepository(
    private val firebaseRemoteConfigDataSource: GiphyConfig,
    private val stickerPackDataHelper: StickerPackDataHelper,
    private val downloadDataSource: DownloadRepository,
    private val checkPackAddedHelper: WhitelistChecker
) {
    /**
     * Reads every stored pack and keeps only CREATE_MYSELF ones. Each is copied with a fresh
     * whitelist check, so the stored value is never trusted for that flag.
     */
    suspend fun getCreatedStickerPacks(): List<StickerPack> {
        // An empty table, or no pack of the wanted type, gives an empty list and never null.
        val stickerPacks = mutableListOf<StickerPack>()
        // Each of the three getters loads every pack and filters in memory, so the cost follows
        // the size of the whole table, not the number of packs kept.
        val queryResult = stickerPackDataHelper.queryAllPacks()
        queryResult.forEach { stickerPack ->
            if (stickerPack.createType == StickerPack.CreateType.CREATE_MYSELF) {
                stickerPacks.add(stickerPack.copy(isAdded = checkPackAddedHelper.isWhitelisted(stickerPack.identifier)))
            }
        }
        return stickerPacks
    }

    /**
     * Same filtering as above, but keeping ONLINE packs.
     */
    suspend fun getDownloadedStickerPacks(): List<StickerPack> {
        val stickerPacks = mutableListOf<StickerPack>()
        val queryResult = stickerPackDataHelper.queryAllPacks()
        queryResult.forEach { stickerPack ->
            if (stickerPack.createType == StickerPack.CreateType.ONLINE) {
                stickerPacks.add(stickerPack.copy(isAdded = checkPackAddedHelper.isWhitelisted(stickerPack.identifier)))
            }
        }
        return stickerPacks
    }

    /**
     * Same filtering as above, but keeping STICKERS packs.
     */
    suspend fun getStickersStickerPacks(): List<StickerPack> {
        val stickerPacks = mutableListOf<StickerPack>()
        val queryResult = stickerPackDataHelper.queryAllPacks()
        queryResult.forEach { stickerPack ->
            if (stickerPack.createType == StickerPack.CreateType.STICKERS) {
                stickerPacks.add(stickerPack.copy(isAdded = checkPackAddedHelper.isWhitelisted(stickerPack.identifier)))
            }
        }
        return stickerPacks
    }

    /**
     * Builds the visible list from the PACK_LIST key and, when asked, adds the invisible list
     * after it; every pack goes through normalizePack. Example: a config of [image A, animated B,
     * image C] gives B, A, C.
     */
    fun getRemoteStickerPacks(getWithInvisible: Boolean): List<StickerPack> {
        val stickerPacks = mutableListOf<StickerPack>()
        // Reads whatever values the shared Remote Config instance holds at this moment; nothing
        // here fetches or activates new values.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Gson gives null when the config string holds no JSON value, and the elvis fallback turns
        // that into an empty list.
        val remoteConfigStr = remoteConfig.getString(PACK_LIST)
        val packs =
            Gson().fromJson(remoteConfigStr, Array<StickerPack>::class.java) ?: arrayOf()
        // filter keeps the config order, so animated packs come first and image packs follow, each
        // in the order they have in the config.
        val animatedPacks = packs.filter { it.isAnimatedStickerPack == true }
        // A null flag counts as an image pack here, which matches normalizePack turning null into
        // false.
        val imagePacks = packs.filter { it.isAnimatedStickerPack != true }
        val sortedPacks = arrayListOf<StickerPack>()
        sortedPacks.addAll(animatedPacks)
        sortedPacks.addAll(imagePacks)
        sortedPacks.forEach { pack ->
            stickerPacks.add(normalizePack(pack))
        }

        // Invisible packs are sorted the same way and always appended after every visible pack.
        if (getWithInvisible) {
            val invisiblePackFromRemoteConfigStr =
                remoteConfig.getString(INVISIBLE_PACK_LIST)
            val invisibleStickerPacks = Gson().fromJson(
                invisiblePackFromRemoteConfigStr,
                Array<StickerPack>::class.java
            ) ?: arrayOf()
            val animatedInvisiblePacks =
                invisibleStickerPacks.filter { it.isAnimatedStickerPack == true }
            val imageInvisiblePacks = invisibleStickerPacks.filter { it.isAnimatedStickerPack != true }
            val sortedInvisiblePacks = arrayListOf<StickerPack>()
            sortedInvisiblePacks.addAll(animatedInvisiblePacks)
            sortedInvisiblePacks.addAll(imageInvisiblePacks)
            sortedInvisiblePacks.forEach {
                stickerPacks.add(normalizePack(it))
            }
        }
        return stickerPacks
    }

    /**
     * Remote packs are always tagged as STORE data of ONLINE create type. Missing strings become
     * empty, missing flags become false, and a missing size becomes 0. Whitelist status is looked
     * up again on each call.
     */
    fun normalizePack(stickerPack: StickerPack): StickerPack {
        // The store links are rebuilt from StickerPack's factory methods instead of being kept
        // from the config, and every sticker URL is passed through DownloadRepository.fullUrl.
        return stickerPack.copy(
            identifier = stickerPack.identifier.nullToEmpty(),
            name = stickerPack.name.nullToEmpty(),
            publisher = stickerPack.publisher.nullToEmpty(),
            trayImageUrl = "",
            trayImageFileName = stickerPack.trayImageFileName.nullToEmpty(),
            publisherEmail = stickerPack.publisherEmail.nullToEmpty(),
            publisherWebsite = stickerPack.publisherWebsite.nullToEmpty(),
            privacyPolicyWebsite = stickerPack.privacyPolicyWebsite.nullToEmpty(),
            licenseAgreementWebsite = stickerPack.licenseAgreementWebsite.nullToEmpty(),
            isAnimatedStickerPack = stickerPack.isAnimatedStickerPack ?: false,
            description = stickerPack.description.nullToEmpty(),
            stickers = stickerPack.stickers.map { it.copy(imageUrl = DownloadRepository.fullUrl(it.imageUrl)) }.toMutableList(),
            totalSize = stickerPack.totalSize ?: 0L,
            androidPlayStoreLink = StickerPack.createAndroidPlayStoreLink(),
            iosAppStoreLink = StickerPack.createIOSStoreLink(),
            isAdded = checkPackAddedHelper.isWhitelisted(stickerPack.identifier),
            isAvoidCache = stickerPack.isAvoidCache ?: false,
            version = stickerPack.version.nullToEmpty(),
            dataType = StickerPack.DataType.STORE,
            createType = StickerPack.CreateType.ONLINE
        )
    }

    /**
     * Returns localStickerPack itself, not a copy. The caller must fill in the local target paths
     * beforehand. Failed downloads are not retried; they show up only in the final file check.
     */
    suspend fun downloadStickerPack(
        remoteStickerPack: StickerPack,
        localStickerPack: StickerPack,
        progressListener: ProgressListener
    ): StickerPack? {
        // One step per sticker plus one for the tray. With 30 stickers each successful download
        // adds 1/31. A failed download adds nothing, so the last reported value can stay below 1.
        val maxProgress = remoteStickerPack.stickers.size + 1
        var progress = 0f
        // Packs passed through normalizePack have trayImageUrl blanked, so their tray is always
        // fetched by trayImageFileName.
        val trayResponse = downloadDataSource.download(
            if (remoteStickerPack.trayImageUrl == "") remoteStickerPack.trayImageFileName
            else remoteStickerPack.trayImageUrl
        )
        // The tray is written to the local pack's trayImageUrl, so that field holds a file path
        // here, not a URL.
        trayResponse.handleResponse(onSuccess = {
            saveBody(it, localStickerPack.trayImageUrl)
            val trayFilePath = localStickerPack.trayImageUrl
            val imageType = ImageFormatChecker.getImageFormat(trayFilePath)
            val isSupportedImage: Boolean =
                when (imageType) {
                    DefaultImageFormats.WEBP_ANIMATED,
                    DefaultImageFormats.WEBP_LOSSLESS,
                    DefaultImageFormats.WEBP_EXTENDED,
                    DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA,
                    DefaultImageFormats.WEBP_SIMPLE -> true
                    else -> false
                }
            // WebP trays are re-encoded in place; any other format is scaled to 96x96 and stored as PNG
            if (isSupportedImage) {
                // When the image fails to load, the downloaded file is left as saved, without
                // conversion, and dispose runs only after the save has finished with the image.
                val image = WebPBitmapSaver.loadWebPImage(trayFilePath)
                if (image != null) {
                    WebPBitmapSaver.saveTrayImage(image, trayFilePath)
                    image.dispose()
                }
            } else {
                // The file is decoded before FileOutputStream opens the same path, because opening
                // it truncates the file.
                val bitmap = ImageUtil.decodeSampledBitmap(File(trayFilePath), 96, 96)
                // When decoding fails, the downloaded file keeps its original format.
                if (bitmap != null) {
                    try {
                        // The quality argument of 85 has no effect for PNG, which is lossless.
                        FileOutputStream(trayFilePath).use { output ->
                            ImageUtil.fitBitmap(bitmap, 96, 96)
                                ?.compress(Bitmap.CompressFormat.PNG, 85, output)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            progress++
            progressListener.onProgress(progress / maxProgress)
        })

        // Reads localStickerPack.stickers by the same index, so the local pack must hold at least
        // as many stickers as the remote one, in matching order.
        for (i in 0..remoteStickerPack.stickers.lastIndex) {
            val sticker = remoteStickerPack.stickers[i]
            // Downloads run one after another in index order, and each sticker is handled before
            // the next request starts.
            val stickerResponse = downloadDataSource.download(sticker.imageUrl)
            val stickerFilePath = localStickerPack.stickers[i].imageUrl
            stickerResponse.handleResponse(onSuccess = {
                saveBody(it, stickerFilePath)
                if (localStickerPack.isAnimatedStickerPack != true) {
                    val image = WebPBitmapSaver.loadWebPImage(stickerFilePath)
                    if (image != null) {
                        WebPBitmapSaver.saveStickerImage(image, stickerFilePath)
                        image.dispose()
                    }
                }
                progress++
                progressListener.onProgress(progress / maxProgress)
            })
        }

        // The pack is returned only when the tray and every local sticker file exist on disk. Any
        // one missing file makes the whole result null.
        val trayFile = File(localStickerPack.trayImageUrl)
        if (!trayFile.exists()) return null

        for (sticker in localStickerPack.stickers) {
            val file = File(sticker.imageUrl)
            if (!file.exists()) return null
        }
        return localStickerPack
    }

    // Returns the written path, or an empty string when writing failed
    private fun saveBody(body: ResponseBody, path: String): String {
        var inputStream: InputStream? = null
        try {
            // The stream is also kept in inputStream so that finally can close it. When byteStream
            // itself throws, inputStream is still null and nothing is closed.
            val input = body.byteStream()
            inputStream = input
            // Copies in 4096-byte chunks. The response input stream is closed in finally even when
            // writing throws.
            FileOutputStream(path).use { output ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // read returns -1 at the end of the stream. Any other count, including 0, is
                // written as that many bytes.
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
            // The return comes after use has closed the output, so the file is complete when its
            // path is returned; finally still closes the input afterward.
            return path
        } catch (e: Exception) {
            // A partly written file is removed, so the pack's file check sees it missing.
            File(path).delete()
        } finally {
            inputStream?.close()
        }
        // Reached only through the catch branch.
        return ""
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda that receives a fraction from 0 to
     * 1.
     */
    fun interface ProgressListener {
        fun onProgress(progress: Float)
    }

    companion object {
        /**
         * Remote Config keys whose values are parsed as JSON arrays of StickerPack.
         */
        private const val PACK_LIST = "animated_sticker_list"
        private const val INVISIBLE_PACK_LIST = "invisible_sticker_pack_list"
    }
}
