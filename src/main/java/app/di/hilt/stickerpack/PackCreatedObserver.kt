/*
 * Observer for the pack produced by the create-pack dialog: it closes the dialog, hands the pack
 * to the edit view model, starts a report load and opens the edit screen.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.module.common.CreateStickerPackReport
import app.image.AppUtils
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack

/**
 * Stores the chosen pack on editPackViewModel before navigating, so the pack is already set when
 * the edit destination opens.
 */
class PackCreatedObserver(private val fragment: CreateStickerPackDialog): Observer<StickerPack> {
    override fun onChanged(pack: StickerPack) {
        fragment.dismiss()
        fragment.editPackViewModel.stickerPack = pack
        fragment.reportViewModel.launchDataLoad(CreateStickerPackReport(fragment.reportViewModel, null))
        // Navigates only while main_dest is current, so a repeated emission after leaving it is
        // ignored.
        AppUtils.safeNavigate(
            fragment.findNavController(),
            R.id.main_dest,
            ActionOnlyNavDirections(R.id.main_dest_to_edit_sticker_pack)
        )
    }
}
