/*
 * Saves WebP images and bitmaps to files. Each save method takes a bitmap, or renders the first
 * frame of a WebPImage into a transparent one. It passes that bitmap to ImageUtil.fitBitmap with a
 * target size, then compresses the result into the destination path. Failures give false. The WebP
 * helpers target 512x512 and the PNG helpers 96x96. loadWebPImage reads a whole file into memory
 * and decodes it, and returns null when the path is empty, the file is missing or decoding throws.
 */
package app.webp.bitmap

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import app.image.ImageUtil
import com.facebook.animated.webp.WebPFrame
import com.facebook.animated.webp.WebPImage
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object WebPBitmapSaver {

    /**
     * only support transparent bitmap
     * if needed can draw other color background
     */
    fun createTransparentBitmap(width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Clears all pixels to transparent, so areas the rendered frame does not cover stay
        // transparent.
        bitmap.eraseColor(Color.TRANSPARENT)
        return bitmap
    }

    fun saveBitmap(
        bitmap: Bitmap,
        destFilePath: String,
        format: Bitmap.CompressFormat,
        width: Int,
        height: Int
    ): Boolean {
        return try {
            // use closes the stream even if scaling or compress throws. PNG output is lossless, so
            // the quality of 85 only affects lossy formats such as WEBP.
            // A failed fit or compress gives false.
            FileOutputStream(destFilePath).use {
                ImageUtil.fitBitmap(bitmap, width, height)
                    ?.compress(format, 85, it) ?: false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Only frame 0 is used, so animated WebP input becomes a still image.
     */
    fun saveFirstFrame(
        webpImage: WebPImage,
        destFilePath: String,
        format: Bitmap.CompressFormat,
        width: Int,
        height: Int
    ): Boolean {
        try {
            val imageWidth = webpImage.width
            val imageHeight = webpImage.height
            // An image with no frames skips rendering and returns false.
            if (webpImage.frameCount > 0) {
                // The canvas matches the full image size. Resizing to width and height happens
                // later in saveBitmap.
                val newBitmap = createTransparentBitmap(imageWidth, imageHeight)
                val webPFrame: WebPFrame? = webpImage.getFrame(0)
                webPFrame?.renderFrame(imageWidth, imageHeight, newBitmap)
                // The frame is released right after rendering, and the bitmap keeps the pixels.
                webPFrame?.dispose()
                return saveBitmap(newBitmap, destFilePath, format, width, height)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    fun saveWebP(webpImage: WebPImage, destFilePath: String): Boolean {
        return saveFirstFrame(webpImage, destFilePath, Bitmap.CompressFormat.WEBP, 512, 512)
    }


    fun savePng(bitmap: Bitmap, destFilePath: String): Boolean {
        return saveBitmap(bitmap, destFilePath, Bitmap.CompressFormat.PNG, 96, 96)
    }

    fun saveFirstFramePng(webpImage: WebPImage, destFilePath: String): Boolean {
        return saveFirstFrame(webpImage, destFilePath, Bitmap.CompressFormat.PNG, 96, 96)
    }

    /** The tray image: saveFirstFramePng under the name the pack download uses. */
    fun saveTrayImage(webpImage: WebPImage, destFilePath: String): Boolean = saveFirstFramePng(webpImage, destFilePath)

    /** A sticker image: saveWebP under the name the pack download uses. */
    fun saveStickerImage(webpImage: WebPImage, destFilePath: String): Boolean = saveWebP(webpImage, destFilePath)

    /**
     * Gives null for a null or empty path, a missing file, or any exception while reading or
     * decoding; exceptions are recorded in Crashlytics.
     */
    fun loadWebPImage(path: String?): WebPImage? {
        var webPImage: WebPImage? = null
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            if (file.exists()) {
                try {
                    BufferedInputStream(FileInputStream(file.absoluteFile)).use {
                        // The mark and reset pair rewinds the stream after the bytes are read. The
                        // stream is closed by use right after.
                        it.mark(Int.MAX_VALUE)
                        // The buffer is sized from available(), and the whole buffer is passed to
                        // the decoder.
                        val imgBuf = ByteArray(it.available())
                        it.read(imgBuf)
                        webPImage = WebPImage.createFromByteArray(imgBuf, ImageDecodeOptions.defaults())
                        it.reset()
                    }
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
        return webPImage
    }

}
