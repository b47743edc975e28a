/*
 * Forwards each observed value to the edit pack fragment's showToast.
 */
package app.sticker.editpack.tasks

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment

/**
 * Shows each emitted [String] as a toast
 */
class ToastMessageObserver<T : Any?>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Any emission that is null or not a String makes the cast throw.
        fragment.showToast(value as String)
    }
}
