/*
 * Observer that turns each new value, cast to Int, into the formatted create-pack name hint. It
 * stores the hint on the dialog and shows it in the name field.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.R

class PackNameHintObserver<T> constructor(
    private val dialog: CreateStickerPackDialog
) : Observer<T> {

    override fun onChanged(packType: T) {
        packType as Int
        val hint: String = String.format(
            dialog.resources.getString(R.string.create_pack_dialog_name_hint),
            packType
        )
        dialog.packNameHint = hint
        val binding = dialog.binding!!
        binding.etName.hint = dialog.packNameHint
    }
}
