/*
 * Handles a click on the edit screen by running the saved-pack reset task inside the view model's
 * launchDataLoad.
 */
package app.sticker.editpack.tasks

import android.view.View
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment

/**
 * [fragment] [EditStickerPackFragment] click listener that starts [ClearSavedStickerPackCoroutine]
 */
class ClearPackClickListener(val fragment: EditStickerPackFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            // The task object is built and invoked at once.
            editStickerPackViewModel.launchDataLoad { ClearSavedStickerPackCoroutine(editStickerPackViewModel)() }
        }
    }

}
