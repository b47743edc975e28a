/*
 * Click listener on the static image edit dialog that opens an emoji editor as its child dialog,
 * passing the current image path in the arguments bundle and a callback that shows the resulting
 * file.
 */
package app.premium.dialog

import android.os.Bundle
import android.view.View
import app.emoji.ui.AddEmojiDialogFragment

class AddEmojiClickListener(
    private val fragment: EditStaticImageDialog
) : View.OnClickListener {
    /**
     * Opens AddEmojiDialogFragment on the image path current at click time. The file name it
     * reports back is shown in the edit dialog.
     */
    override fun onClick(v: View?) {
        val fm = fragment.childFragmentManager
        val imageFilePath = fragment.imagePath
        val doneClickCallback: (String) -> Unit = { fileName ->
            fragment.showImage(fileName)
        }
        val bundle = Bundle()
        bundle.putString("imageFilePath", imageFilePath)
        val dialog = AddEmojiDialogFragment()
        dialog.arguments = bundle
        // The callback lives only on this instance; the bundle carries just the path.
        dialog.onImageSelected = doneClickCallback
        val ft = fm.beginTransaction()
        // Container id 0 adds the dialog without a view container. If the commit fails because
        // state is already saved, the exception is only printed and nothing opens.
        ft.add(0, dialog, "UIDialogFragment")
        try {
            ft.commit()
            // executePendingTransactions runs the add at once, so the dialog is attached before
            // onClick returns.
            fm.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
