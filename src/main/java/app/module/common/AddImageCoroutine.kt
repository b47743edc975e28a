/*
 * Decodes an image file into a bitmap sized down toward the screen and turned upright according to
 * its EXIF orientation, then posts it to bitmapEvents through launchUI. The steps run in order:
 * read the orientation, decode only the bounds, swap width and height for quarter turns, choose a
 * power-of-two sample size, decode the pixels, and rotate. An IOException while reading EXIF
 * leaves degree at 0, and a failed decode posts nothing.
 */
package app.module.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.DisplayMetrics
import android.view.WindowManager
import com.zenranor.id.sticker.module.common.EditImageViewModel
import java.io.File
import java.io.IOException

suspend fun EditImageViewModel.addImageCoroutine(context: Context, imageFile: File) {
    val path = imageFile.absolutePath
    var degree = 0
    try {
        val exifInterface = ExifInterface(path)
        val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }

    val rectOpts = BitmapFactory.Options()
    rectOpts.inJustDecodeBounds = true
    // With inJustDecodeBounds set, this call only fills outWidth and outHeight and does not
    // allocate pixels.
    BitmapFactory.decodeFile(path, rectOpts)

    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(metrics)
    val deviceWidth = metrics.widthPixels
    val deviceHeight = metrics.heightPixels
    // A quarter-turn rotation swaps the image's width and height
    if (degree % 180 != 0) {
        val outWidth = rectOpts.outWidth
        rectOpts.outWidth = rectOpts.outHeight
        rectOpts.outHeight = outWidth
    }

    // Halve the resolution while both sides still exceed the screen
    var inSampleSize = 1
    val imageHeight = rectOpts.outHeight
    val imageWidth = rectOpts.outWidth
    // Example: a 4000x3000 image on a 1080x1920 screen gives 3000>1920 and 4000>1080 at size 1, so
    // the size becomes 2; 1500 is not above 1920, so the loop stops at 2.
    while (imageHeight / inSampleSize.toFloat() > deviceHeight && imageWidth / inSampleSize.toFloat() > deviceWidth) {
        inSampleSize *= 2
    }

    rectOpts.inSampleSize = inSampleSize
    // The same Options object is reused, so this flag must be cleared or the next decode would
    // again return no bitmap.
    rectOpts.inJustDecodeBounds = false
    var finalBitmap: Bitmap? = BitmapFactory.decodeFile(path, rectOpts)

    if (degree % 360 != 0 && finalBitmap != null) {
        val matrix = Matrix()
        // Rotating about the centre with createBitmap returns a new bitmap whose bounds fit the
        // result, so 90 and 270 come out with width and height swapped.
        matrix.setRotate(degree.toFloat(), finalBitmap.width / 2f, finalBitmap.height / 2f)
        finalBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.width, finalBitmap.height, matrix, true)
    }

    // A null from decodeFile, for example an unreadable file, skips the post.
    finalBitmap?.let {
        launchUI { bitmapEvents.value = it }
    }
}
