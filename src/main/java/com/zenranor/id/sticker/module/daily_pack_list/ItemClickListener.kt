/*
 * Opens the pack screen for a tapped pack row; the position argument goes unused, and only the
 * item's stickerPack is handed over.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import androidx.navigation.fragment.findNavController
import com.zenranor.id.sticker.R
import pack.model.PackItem

class ItemClickListener(val fragment: DailyPackListFragment) : (Int, PackItem) -> Unit {
    override fun invoke(position: Int, item: PackItem) {
        // The pack is handed over through the activity-scoped view model before the pack screen opens.
        fragment.stickerPackViewModel.stickerPack = item.stickerPack
        fragment.findNavController().navigate(R.id.sticker_pack_dest)
    }
}
