/*
 * Bitmap and image-file helpers: scaling a bitmap into a fixed-size or square canvas, copying
 * bitmaps and content URIs, writing a bitmap to a file, and decoding a file at reduced size with
 * its EXIF orientation applied. decodeSampledBitmap reads the image bounds first and asks
 * getExifRotation for the rotation, so the size ratios are taken against the upright image; it
 * then decodes and rotates. copyUriToFile and saveBitmapToFile close their streams in finally
 * blocks and return the target File whether or not the write completed. Out-of-memory errors in
 * fitBitmap are recorded to Crashlytics instead of being thrown.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.media.ExifInterface
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max

object ImageUtil {
    /**
     * Scales source to fit inside outWidth x outHeight, keeping its aspect ratio, and centers it on a
     * canvas of exactly that size. Returns null if either allocation runs out of memory.
     */
    fun fitBitmap(source: Bitmap, outWidth:Int, outHeight:Int,
                  bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_4444
    ): Bitmap? {
        var outBitmap: Bitmap? = null
        // The smaller of the two ratios keeps the whole source inside the output; for example, a
        // 200x100 source into 100x100 gives min(0.5, 1.0) = 0.5 and a 100x50 scaled bitmap.
        val scale = Math.min(outWidth * 1.0f / source.width, outHeight * 1.0f / source.height)
        val bh = source.height
        val bw = source.width
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        var scaledOut: Bitmap? = null
        //create proportional stick sticker
        try {
            scaledOut = Bitmap.createBitmap(source, 0, 0, bw, bh, matrix, false)
        } catch (e: OutOfMemoryError) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // draw centered on the output bitmap
        if (scaledOut != null) {
            try {
                outBitmap = Bitmap.createBitmap(outWidth, outHeight, bitmapConfig)
            } catch (e: OutOfMemoryError) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            if (outBitmap != null) {
                val canvas = Canvas(outBitmap)
                val paint = Paint()
                paint.isAntiAlias = true
                val matrixOut = Matrix()
                val sw = scaledOut.width
                val sh = scaledOut.height
                val target = Point(outWidth / 2, outHeight / 2)
                val center = Point(sw / 2, sh / 2)

                // The offset moves the scaled bitmap's center onto the output's center; for the
                // 100x50 example, target (50,50) minus center (50,25) gives a shift of (0,25),
                // leaving empty bands above and below.
                val deltaX = (target.x - center.x).toFloat()
                val deltaY = (target.y - center.y).toFloat()

                matrixOut.postScale(1.0f, 1.0f, target.x.toFloat(), target.y.toFloat())
                matrixOut.postTranslate(deltaX, deltaY)
                canvas.drawBitmap(scaledOut, matrixOut, paint)
            }
        }
        return outBitmap
    }

    /**
     * IOExceptions are printed, not thrown, so outputFile is returned even if nothing was written.
     * quality has no effect for lossless formats such as PNG.
     */
    fun saveBitmapToFile(
        bmp: Bitmap,
        outputFile: File,
        compressFormat: Bitmap.CompressFormat,
        quality: Int = 100,
    ): File {
        var fos: FileOutputStream? = null
        var out: BufferedOutputStream? = null
        try {
            fos = FileOutputStream(outputFile)
            out = BufferedOutputStream(fos)
            bmp.compress(compressFormat, quality, out)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // The buffered stream is flushed before the file stream under it is closed.
                if (out != null) {
                    out.flush()
                    out.close()
                }
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return outputFile
    }

    /**
     * Closes {@code closeable}, ignoring any IOException. Does nothing if {@code closeable} is
     * null.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (e: IOException) {
        }
    }

    fun copyBitmap(bitmap: Bitmap, config: Bitmap.Config?): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // Drawing onto a fresh bitmap of the same size converts the pixels to config; a null
        // config throws at the !! check.
        val copy = Bitmap.createBitmap(w, h, config!!)
        val canvas = Canvas(copy)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint())
        return copy
    }

    fun copyUriToFile(context:Context, uri:Uri):File{
        val tmpDir = FileUtil.getFileDir("sticker_tmp_asset")
        // The copy goes into the sticker_tmp_asset directory chosen by FileUtil.getFileDir.
        val tmpOutputFile = File(tmpDir.toString(), uniqueName())
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
            // If the resolver returns no stream, the File is returned without anything having been
            // written to it.
            input = context.contentResolver.openInputStream(uri) ?: return tmpOutputFile
            output = FileOutputStream(tmpOutputFile)
            val buffer = ByteArray(4 * 1024)
            var read: Int
            // Copies in 4 KiB chunks until read signals the end of the stream with -1.
            while (input.read(buffer).also { read = it } != -1) {
                output.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            // ignore, the (possibly partial) file is returned
        } finally {
            closeQuietly(input)
            closeQuietly(output)
        }
        return tmpOutputFile
    }

    fun getExifRotation(path: String): Int {
        try {
            val exif = ExifInterface(path)
            val rotation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three pure rotations map to degrees; normal, flipped or unknown
            // orientations, and unreadable files, give 0.
            when (rotation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90
                ExifInterface.ORIENTATION_ROTATE_180 -> return 180
                ExifInterface.ORIENTATION_ROTATE_270 -> return 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    fun decodeSampledBitmap(imageFile: File, reqWidth: Int, reqHeight: Int): Bitmap? {
        // A zero requested dimension would divide by zero in the ratio calculation below, so null
        // is returned up front.
        if (reqWidth == 0 || reqHeight == 0) {
            return  null
        }
        val options = BitmapFactory.Options()

        // Ratios of the image size to the requested size
        val widthRatio: Int
        val heightRatio: Int
        val imageDim: IntArray
        val exifRotation: Int
        // First decode with inJustDecodeBounds=true to check dimensions
        val bmOptions = BitmapFactory.Options()
        bmOptions.inJustDecodeBounds = true
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
        // allocated.
        BitmapFactory.decodeFile(imageFile.absolutePath, bmOptions)
        imageDim = intArrayOf(bmOptions.outWidth, bmOptions.outHeight)
        // calculate in sample size
        if ((reqWidth == 0 || reqHeight == 0)) {
            return null
        } else {
            exifRotation = getExifRotation(imageFile.absolutePath)
            // For 90 or 270 degrees the stored width and height are swapped before comparing,
            // because the requested size refers to the upright image; for example, a 4000x3000
            // file with rotation 90 and a 1000x1000 request gives widthRatio 3000/1000 = 3 and
            // heightRatio 4000/1000 = 4.
            if (exifRotation % 180 == 0) {
                widthRatio = imageDim[0] / reqWidth
                heightRatio = imageDim[1] / reqHeight
            } else {
                widthRatio = imageDim[1] / reqWidth
                heightRatio = imageDim[0] / reqHeight
            }
        }

        // Integer division means a ratio must exceed 1 before sampling is set; the larger ratio
        // wins, so the example uses inSampleSize 4, and otherwise the default full-size decode is
        // used.
        if (widthRatio > 1 || heightRatio > 1) {
            options.inSampleSize = if (widthRatio > heightRatio) widthRatio else heightRatio
        }

        var sampledBitmap: Bitmap? = BitmapFactory.decodeFile(imageFile.absolutePath, options)

        //Rotate bitmap to correct exif rotation
        if (exifRotation % 360 != 0 && sampledBitmap != null) {
            val matrix = Matrix()
            val pivotX = sampledBitmap.width.toFloat() / 2
            val pivotY = sampledBitmap.height.toFloat() / 2
            matrix.setRotate(exifRotation.toFloat(), pivotX, pivotY)
            sampledBitmap = Bitmap.createBitmap(
                sampledBitmap,
                0,
                0,
                sampledBitmap.width,
                sampledBitmap.height,
                matrix,
                true
            )
        }
        return sampledBitmap
    }
    fun scaleToSquare(bitmapToScale: Bitmap, dstWidth: Int, innerConfig:Bitmap.Config?, bgColor:Int): Bitmap {
        val sourceWidth = bitmapToScale.width
        val sourceHeight = bitmapToScale.height
        // The longer side sets the scale factor so the whole image fits the square; for example,
        // 400x200 into dstWidth 100 gives factor 0.25, a 100x50 scaled bitmap, and a translation
        // of (0, 25) that centers it.
        val outSize = (max(sourceHeight,sourceWidth)).toFloat()
        val dstWidthFloat = dstWidth.toFloat()
        val widthFactor = dstWidthFloat / outSize
        val newW = sourceWidth * widthFactor
        val newH = sourceHeight * widthFactor
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmapToScale,
            newW.toInt(),
            newH.toInt(),
            false
        )
        // innerConfig must be non-null; bgColor is painted before the scaled image, so it shows
        // only in the uncovered margins.
        val result = Bitmap.createBitmap(dstWidth, dstWidth, innerConfig!!)
        val canvas = Canvas(result)
        val paint = Paint()
        canvas.drawColor(bgColor)
        canvas.translate((dstWidthFloat - newW) / 2f, (dstWidthFloat - newH) / 2f)
        canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
        return result
    }
}
