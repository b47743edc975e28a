/*
 * Draws an already measured view into an ARGB_8888 bitmap and saves it as a PNG with a unique name
 * in sticker_tmp_asset. It then posts that file to fileEvents.
 */
package app.module.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.image.AppUtils
import app.image.FileUtil
import app.image.ImageUtil
import com.zenranor.id.sticker.module.common.AddEmojiViewModel
import java.io.File

class EmojiViewSaver(
    private val viewModel: AddEmojiViewModel,
    private val view: View
) {
    fun save() {
        // createBitmap throws if the measured width or height is zero, so the view must be
        // measured before save is called.
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        ).also {
            // Laying out at the origin with the measured size makes the view draw inside the
            // bitmap's bounds.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.draw(Canvas(it))
        }
        if (bitmap != null) {
            val tmpDir = FileUtil.getFileDir("sticker_tmp_asset")
            val tempFile = File(tmpDir, "${AppUtils.uniqueName()}.png")
            ImageUtil.saveBitmapToFile(bitmap, tempFile, Bitmap.CompressFormat.PNG)
            // The tempFile is published only after the PNG write returns.
            viewModel.launchUI {
                viewModel.fileEvents.value = tempFile
            }
        }
    }
}
