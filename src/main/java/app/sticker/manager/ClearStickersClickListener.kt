/*
 * Asks the user to confirm before clearing all sticker packs, using a dialog added to the
 * fragment's child fragment manager. On the positive answer it runs DeleteAllStickersAction
 * through the view model's launchDataLoad. The negative answer has no listener.
 */
package app.sticker.manager

import android.view.View
import app.premium.dialog.CommonDialog
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment

class ClearStickersClickListener(val fragment: StickerManagerFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        val manager = fragment.childFragmentManager
        val dialog = CommonDialog.newInstance(
            descText = fragment.getString(R.string.clear_stickers_desc),
            positiveText = fragment.getString(R.string.yes),
            positiveListener = {
                val viewModel = fragment.stickerManagerViewModel
                viewModel.launchDataLoad {
                    DeleteAllStickersAction(viewModel)
                }
            },
            negativeText = fragment.getString(R.string.no)
        )
        val transaction = manager.beginTransaction()
        transaction.add(dialog, "UIDialogFragment")
        try {
            // Commits even after state has been saved, then runs pending transactions at once; any
            // exception is printed instead of reaching the click handler.
            transaction.commitAllowingStateLoss()
            manager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
