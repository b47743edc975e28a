/*
 * Fills the pack header from each emitted pack: the tray image, the name and publisher fields, and
 * a play marker shown only for animated packs. The tray view's padding and background are set on
 * both branches, so a later emission does not keep the previous look.
 */
package app.sticker.editpack.tasks

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.image.dp
import com.bumptech.glide.Glide
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment

/**
 * Shows the [StickerPack] tray image, name and publisher
 */
class StickerPackViewObserver<T : Any>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val stickerPack = (value as StickerPack)

        // without a tray image, show the pack type icon as a placeholder
        with(fragment.binding) {
            if (stickerPack.trayImageUrl.isNullOrBlank()) {
                with(ivTray) {
                    // The 24 dp inset keeps the type icon small inside the grey background.
                    val padding = dp(24)
                    setPadding(padding, padding, padding, padding)
                    setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.color_eeeeee))
                }
                if (stickerPack.isAnimatedStickerPack) {
                    Glide.with(ivTray.context).load(R.drawable.ic_pack_type_animated_normal).skipMemoryCache(true).into(ivTray)
                } else {
                    Glide.with(ivTray.context).load(R.drawable.ic_pack_type_static_normal).skipMemoryCache(true).into(ivTray)
                }
            } else {
                with(ivTray) {
                    setPadding(0, 0, 0, 0)
                    // Real tray images fill the view, with no padding and no grey backdrop.
                    setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.transparent))
                }
                // The memory cache is skipped, so an updated tray at the same URL is not served
                // from memory.
                Glide.with(ivTray.context).load(stickerPack.trayImageUrl).skipMemoryCache(true).into(ivTray)
            }
            firstEdit.setText(stickerPack.name)
            secondEdit.setText(stickerPack.publisher)

            ivPlay.isVisible = stickerPack.isAnimatedStickerPack
        }
    }
}
