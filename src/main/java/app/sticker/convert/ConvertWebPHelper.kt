/*
 * Turns GIF, MP4, WebP and still images into a sticker file plus a PNG tray icon, each at a fresh
 * random path under sticker_tmp_asset, and returns both paths as a StickerImage. The animated
 * converters decode their source into a list of DecodedData frames (duration and bitmap) and pass
 * it to createStickerFromFrames. That method writes each frame as a PNG, keeps frames about 100 ms
 * apart within 10 s, and has encode run img2webp over those PNGs. If encoding fails, it writes a
 * GIF into the same sticker file instead. Decode failures or exceptions in the suspend converters
 * end in an empty StickerImage.
 */
package app.sticker.convert

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import app.image.FileUtil
import app.image.ImageUtil
import app.image.uniqueName
import app.webp.bitmap.WebPBitmapSaver
import com.arthenica.mobileffmpeg.Config
import com.facebook.animated.webp.WebPImage
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.webp.libwebpJNI
import com.zenranor.id.sticker.data.local.entities.AnimatedWebPFrame
import com.zenranor.id.sticker.data.local.entities.DecodedData
import com.waynejo.androidndkgif.GifDecoder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * appContext supplies the cache directory for video frames and the context for reading video
 * metadata.
 */
class ConvertWebPHelper(private val appContext: Context) {

    suspend fun convertGifToAnimatedWebP(path: String): StickerImage {
        val list = mutableListOf<DecodedData>()
        val gifDecoder = GifDecoder()
        val decoded = try {
            // A failed load or a thrown exception leaves decoded false and the list empty, so
            // createStickerFromFrames returns an empty StickerImage.
            gifDecoder.load(path)
        } catch (e: Exception) {
            false
        }

        if (decoded) {
            val frameNum = gifDecoder.frameNum()
            var i = 0
            while (i < frameNum) {
                // Each frame's delay from the decoder becomes its duration, which later sets how
                // many frames are skipped.
                val decodedData = DecodedData(gifDecoder.delay(i), gifDecoder.frame(i))

                list.add(decodedData)
                i++
            }
        }

        return try {
            createStickerFromFrames(list)
        } catch (e: Exception) {
            StickerImage()
        }
    }

    /**
     * Writes the loaded WebP unchanged and its first frame as the tray PNG; if loading returns
     * null nothing is written, but both new paths are still returned.
     */
    fun convertWebPToStickerFiles(path: String): StickerImage {
        val stickerFile = getStickerFile()
        val stickerTrayFile = getTrayFile()
        val webp = WebPBitmapSaver.loadWebPImage(path)

        webp?.let { webpImage ->
            WebPBitmapSaver.saveWebP(webpImage, stickerFile.absolutePath)
            WebPBitmapSaver.saveFirstFramePng(webpImage, stickerTrayFile.absolutePath)
            webpImage.dispose()
        }

        return StickerImage(stickerTrayFile.absolutePath, stickerFile.absolutePath)
    }

    suspend fun convertMp4ToAnimatedWebP(videoFilePath: String): StickerImage {
        val frames = mutableListOf<DecodedData>()

        val cacheDir = appContext.cacheDir.absolutePath + File.separator + "_video_to_png"
        // Elapsed nanoseconds plus the path hash give each call its own frame directory, so runs
        // do not mix their frames.
        val tempDirPath = cacheDir + File.separator + SystemClock.elapsedRealtimeNanos() +
                "_" + videoFilePath.hashCode()
        val tempDir = File(tempDirPath)

        tempDir.mkdirs()

        // Extract frames from video
        val result = Config.nativeFFmpegExecute(
            arrayOf(
                "-i",
                videoFilePath,
                "-vsync",
                "0",
                tempDir.absolutePath + File.separator + "temp%8d.png"
            )
        )

        // A nonzero FFmpeg result leaves frames empty, which ends in an empty StickerImage.
        if (result == 0) {
            // The frame count divides the video length evenly, so every frame gets the same
            // duration.
            val numOfFrameExtracted = tempDir.listFiles().size
            var videoDuration = 0L

            val videoFile = File(videoFilePath)
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(appContext, Uri.fromFile(videoFile))
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?: "0"
                // Duration is in milliseconds; a missing key or a parse failure leaves 0, so every
                // frame duration is 0. In that case the WebP step keeps no frames, encode returns
                // false and the GIF fallback is used.
                videoDuration = duration.toLong()
            } catch (e: Exception) {
            } finally {
                retriever.release()
            }
            // Example: 3000 ms over 90 extracted frames gives 33.3, stored as 33 ms per frame.
            val frameDuration = videoDuration.toFloat() / numOfFrameExtracted

            val frameFiles = tempDir.listFiles()
            if (frameFiles != null && frameFiles.isNotEmpty()) {
                // The %8d pattern zero-pads the numbers, so sorting by name gives playback order.
                for (file in frameFiles.sortedBy { it.name }) {
                    val absolutePath = file.absolutePath
                    val bitmap = BitmapFactory.Options().run {
                        // The first decode only reads the dimensions into outWidth and outHeight,
                        // without allocating pixels.
                        inJustDecodeBounds = true
                        BitmapFactory.decodeFile(absolutePath, this)
                        val height = outHeight
                        val width = outWidth

                        // Downsample by a power of two while both halves stay at least 512 px
                        var sampleSize = 1
                        if (height > 512 || width > 512) {
                            val halfHeight = height / 2
                            val halfWidth = width / 2
                            // Example: 1920x1080 gives halves 960 and 540. Both are at least 512,
                            // so the size doubles to 2, and then 960/2 = 480 stops the loop. The
                            // frame decodes at 960x540.
                            while (halfHeight / sampleSize >= 512 && halfWidth / sampleSize >= 512) {
                                sampleSize *= 2
                            }
                        }

                        inSampleSize = sampleSize
                        inJustDecodeBounds = false
                        BitmapFactory.decodeFile(absolutePath, this)
                    }
                    frames.add(DecodedDataCreator(frameDuration.toInt(), bitmap))
                }
            }
        }

        try {
            // The frames are already decoded into bitmaps, so the extracted PNGs are no longer
            // needed.
            tempDir.deleteRecursively()
        } catch (ignore: Exception) {
        }

        return try {
            createStickerFromFrames(frames)
        } catch (e: Exception) {
            StickerImage()
        }
    }

    /**
     * Returns an empty StickerImage only when frames is empty; otherwise it returns the two paths
     * whether or not writing succeeded.
     */
    private suspend fun createStickerFromFrames(
        frames: MutableList<DecodedData>
    ): StickerImage {
        if (frames.isNotEmpty()) {
            // Frame duration: 100 ms
            // Size: 512 x 512 px
            // Max duration: 10 s

            val stickerFile = getStickerFile()
            val stickerTrayFile = getTrayFile()
            val outputPath = stickerFile.absolutePath
            val frameDuration = 100
            // Frame PNGs go into one fixed directory, which is deleted after encoding.
            val frameDir = FileUtil.getFileDir("sticker_tmp_asset${File.separator}sticker_frame_tmp_asset")

            for (i in frames.indices) {
                val frame = frames[i]
                val bitmap = frame.bitmap
                val frameFileName = uniqueName() + ".png"
                val frameFile = File(frameDir, frameFileName)

                try {
                    // A null copy or fit ends the loop. The remaining frames keep no
                    // frameFilePath, and the selection below skips them.
                    var frameBitmap = ImageUtil.copyBitmap(bitmap, Bitmap.Config.ARGB_8888) ?: break

                    frameBitmap = ImageUtil.fitBitmap(frameBitmap, 512, 512) ?: break

                    val fos = FileOutputStream(frameFile)
                    // PNG is lossless, so the quality value 10 does not change the output.
                    frameBitmap.compress(Bitmap.CompressFormat.PNG, 10, fos)
                    fos.close()
                    frame.frameFilePath = frameFile.toString()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Take every step-th frame so the kept frames are about frameDuration apart
            val animFrames = ArrayList<AnimatedWebPFrame>()
            // With more than two frames the second frame's duration is used, otherwise the
            // first's.
            val baseDuration = (if (frames.size > 2) frames[1] else frames[0]).duration
            // Example: 33 ms frames give step 100 / 33 = 3, and each kept frame lasts 99 ms. A
            // base of 150 ms gives 0, which is raised to 1.
            var step = if (baseDuration != 0) frameDuration / baseDuration else 1
            if (step <= 0) {
                step = 1
            }
            var totalDuration = 0
            for (i in 0 until frames.size step step) {
                val frame = frames[i]
                val duration = frame.duration * step
                val frameFilePath = frame.frameFilePath
                if (duration > 0 && !TextUtils.isEmpty(frameFilePath)) {
                    val newTotalDuration = totalDuration + duration
                    // A frame that would bring the total to 10000 ms or more is skipped. A later,
                    // shorter frame may still fit.
                    if (newTotalDuration < 10000) {
                        animFrames.add(AnimatedWebPFrame(frameFilePath, duration))
                        totalDuration = newTotalDuration
                    }
                }
            }

            val writeSuccess = encode(outputPath, animFrames)

            // The GIF fallback uses every frame with its own delay, without the step or the 10 s
            // limit. It scales frames to a 512 square padded with black and writes into the same
            // .webp-named file.
            if (!writeSuccess) {
                val gifEncoder = AnimatedGifEncoder(stickerFile)
                gifEncoder.settings.loopCount = 0 // loop forever

                for (i in frames.indices) {
                    val frame = frames[i]
                    gifEncoder.settings.frameDelay = frame.duration
                    val bitmap = ImageUtil.copyBitmap(frame.bitmap, Bitmap.Config.RGB_565)
                    val scaledBitmap = bitmap?.let {
                        ImageUtil.scaleToSquare(
                            it,
                            512,
                            Bitmap.Config.RGB_565,
                            Color.BLACK
                        )
                    }
                    gifEncoder.addFrame(scaledBitmap)
                }

                try {
                    gifEncoder.finish()
                } catch (ignore: IOException) {
                }
            }

            // Tray icon: 96 x 96 PNG of the first frame
            try {
                // If fitBitmap returns null, the tray file is left empty; use closes the stream in
                // either case.
                FileOutputStream(stickerTrayFile.absolutePath).use { stream ->
                    ImageUtil.fitBitmap(frames[0].bitmap, 96, 96)
                        ?.compress(Bitmap.CompressFormat.PNG, 85, stream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val tempDir = FileUtil.getFileDir("sticker_tmp_asset${File.separator}sticker_frame_tmp_asset")
            tempDir.deleteRecursively()

            return StickerImage(stickerTrayFile.absolutePath, stickerFile.absolutePath)
        }

        return StickerImage()
    }

    // Builds the img2webp arguments for the frames and runs the encoder
    private fun encode(destPath: String, dataList: List<AnimatedWebPFrame>): Boolean {
        if (dataList.isEmpty()) {
            return false
        }

        val args = ArrayList<String>()
        // The empty first entry fills the program-name slot, because args.size is passed along
        // with the array as a count.
        args.add("")
        // -kmax 1 makes every frame a keyframe, -mixed lets each frame be lossy or lossless, and
        // -loop 0 repeats forever.
        args.add("-kmax")
        args.add("1")
        args.add("-mixed")
        args.add("-loop")
        args.add(0.toString())

        for (frame in dataList) {
            val writable = try {
                // A frame with an empty path passes this check. A path that cannot be written
                // aborts the whole encode, so the caller falls back to GIF.
                TextUtils.isEmpty(frame.fileAbsPath) || File(frame.fileAbsPath).canWrite()
            } catch (e: Exception) {
                false
            }
            if (!writable) {
                return false
            }
            // Options placed before each file apply to that frame: quality 10, method 6 and its
            // duration in ms.
            args.add("-q")
            args.add(10.toString())
            args.add("-m")
            args.add("6")
            args.add("-d")
            args.add(frame.durationMs.toString())
            args.add(frame.fileAbsPath)
        }

        if (TextUtils.isEmpty(destPath)) {
            return false
        }
        args.add("-o")
        args.add(destPath)

        // Only a native return of 1 counts as success.
        return libwebpJNI.img2Webp(args.size, args.toTypedArray()) == 1
    }

    suspend fun convertWebPToAnimatedWebP(path: String): StickerImage {
        val frames     = mutableListOf<DecodedData>()
        val file      = File(path)

        var webPImage: WebPImage? = null
        if (!TextUtils.isEmpty(path) && file.exists()) {
            var bis: BufferedInputStream? = null
            try {
                bis = BufferedInputStream(FileInputStream(file.absoluteFile))
                // The whole file is read into memory in one array sized by available().
                bis.mark(Int.MAX_VALUE)
                val bytes = ByteArray(bis.available())
                bis.read(bytes)
                webPImage = WebPImage.createFromByteArray(bytes, ImageDecodeOptions.defaults())
                bis.reset()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                try {
                    bis?.close()
                } catch (ignore: IOException) {
                }
            }
        }

        var hasFrames = false
        if (webPImage != null) {
            try {
                val canvasWidth = webPImage.width
                val canvasHeight = webPImage.height
                val frameCount = webPImage.frameCount
                var canvas: Canvas? = null

                for (i in 0 until frameCount) {
                    val webPFrame = webPImage.getFrame(i)
                    webPFrame?.let {
                        val frameWidth = webPFrame.width
                        val frameHeight = webPFrame.height
                        val bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.TRANSPARENT)

                        // Each frame is rendered on its own, then drawn at its offsets onto a
                        // fresh transparent canvas of the full image size. Frames are not combined
                        // with earlier ones.
                        webPFrame.renderFrame(frameWidth, frameHeight, bitmap)
                        val result = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                        result.eraseColor(Color.TRANSPARENT)

                        canvas = Canvas(result)
                        canvas!!.drawBitmap(bitmap, webPFrame.xOffset.toFloat(), webPFrame.yOffset.toFloat(), null)

                        frames.add(DecodedData(webPFrame.durationMs, result))

                        webPFrame.dispose()
                    }
                }

                // A single frame is added twice
                if (frames.size == 1) {
                    // The added frame shares the same Bitmap object as the first.
                    frames.add(DecodedData(frames[0].duration, frames[0].bitmap))
                }
                hasFrames = frames.isNotEmpty()
            } catch (e: IOException) {
                e.printStackTrace()
                hasFrames = false
            } finally {
                // The image is disposed whether frame extraction succeeded or threw.
                webPImage.dispose()
            }
        }

        if (hasFrames) {
            return try {
                createStickerFromFrames(frames)
            } catch (e: Exception) {
                StickerImage()
            }
        }

        return StickerImage()
    }

    fun convertImageToWebP(imagePath: String): StickerImage {
        val stickerFile = getStickerFile()
        val stickerTrayFile = getTrayFile()
        // The image is decoded sampled toward 512x512. The tray PNG is saved from that same bitmap
        // without further resizing.
        val bitmap = ImageUtil.decodeSampledBitmap(File(imagePath), 512, 512)

        bitmap?.let {
            WebPBitmapSaver.saveBitmap(
                it,
                stickerFile.absolutePath,
                Bitmap.CompressFormat.WEBP,
                512,
                512
            )
            WebPBitmapSaver.savePng(bitmap, stickerTrayFile.absolutePath)
        }

        // Both paths are returned even when decoding gave null and nothing was written.
        return StickerImage(stickerTrayFile.absolutePath, stickerFile.absolutePath)
    }

    /**
     * Each call makes a new unique name, so the sticker and tray files never share a path.
     */
    private fun getRandomFile(extension: String): File {
        return File(
            "${FileUtil.getFileDir("sticker_tmp_asset")}${File.separator}${uniqueName()}.$extension"
        )
    }

    fun getStickerFile() = getRandomFile("webp")

    fun getTrayFile() = getRandomFile("png")
}
