/*
 * Wraps the DecodedData constructor as an (Int, Bitmap) function object, used for video frames.
 */
package app.sticker.convert

import android.graphics.Bitmap
import com.zenranor.id.sticker.data.local.entities.DecodedData

data object DecodedDataCreator : (Int, Bitmap) -> DecodedData {
    override fun invoke(duration: Int, frame: Bitmap): DecodedData {
        return DecodedData(duration, frame)
    }
}
