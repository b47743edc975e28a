/*
 * Handles a pack chosen in the downloaded list. It stores the pack on the fragment's sticker pack
 * view model, then navigates to the sticker pack screen. The position argument is not used.
 */
package app.di.hilt.downloaded

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.image.safeNavigate
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment

class PackSelectedAction(private val fragment: DownloadedPackListFragment): (Int, StickerPack) -> Unit {
    override fun invoke(position: Int, pack: StickerPack) {
        val viewModel = fragment.stickerPackViewModel
        // The pack is set before navigation so it is already in place when the move happens.
        viewModel.stickerPack = pack
        // Navigates only while the downloaded pack list is the current destination
        fragment.findNavController().safeNavigate(
            R.id.downloaded_pack_list_dest,
            ActionOnlyNavDirections(R.id.downloaded_pack_list_dest_to_sticker_pack)
        )
    }
}
