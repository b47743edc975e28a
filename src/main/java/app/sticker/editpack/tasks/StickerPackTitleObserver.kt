/*
 * On each loaded-pack emission, sets the toolbar title to the pack name. It also launches a
 * preview report for that pack through the report view model's launchDataLoad.
 */
package app.sticker.editpack.tasks

import androidx.lifecycle.Observer
import app.module.common.ReportPreviewStickerPack
import f.a.a.a.a.stickerpack.vo.LoadStickerPackVO
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment

/**
 * Shows the loaded sticker pack name in the toolbar and reports it
 */
class StickerPackTitleObserver<T : Any?>(val fragment: EditStickerPackFragment) : Observer<T> {
    override fun onChanged(it: T) {
        it.let {
            // A null emission fails at this cast, since let does not guard against null.
            val stickerPack = (it as LoadStickerPackVO).stickerPack

            with(fragment) {
                binding.vToolBar.tvTitle.text = stickerPack.name
                reportViewModel.launchDataLoad {
                    ReportPreviewStickerPack(reportViewModel, stickerPack)()
                }
            }
        }
    }
}
