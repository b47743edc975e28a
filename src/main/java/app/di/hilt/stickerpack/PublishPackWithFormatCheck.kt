package app.di.hilt.stickerpack

import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel

class PublishPackWithFormatCheck(
    private val viewModel: StickerPackViewModel
) {

    /**
     * Packs outside 3 to 30 stickers or with an empty tray URL report one message and return
     * before anything is saved.
     */
    suspend operator fun invoke() {
        val sp = viewModel.packState.d() ?: return
        if (sp.stickers.size < 3) {
            viewModel.launchUI {
                viewModel.errorState.i("Each sticker pack must have a minimum of 3 stickers.")
            }
            return
        } else if (sp.stickers.size > 30) {
            viewModel.launchUI {
                viewModel.errorState.i("Each sticker pack must have a maximum of 30 stickers.")
            }
            return
        }
        if (sp.trayImageUrl == "") {
            viewModel.launchUI {
                viewModel.errorState.i("Invalid tray image.")
            }
            return
        }
        // A version that does not parse falls back to 0 and becomes "1"; "4" becomes "5".
        var version = 0
        try {
            version = sp.version.toInt()
        } catch (e : Exception){}
        version ++

        val p = sp.copy(
            version = version.toString(),
            editAt = System.currentTimeMillis()
        )
        viewModel.launchDataLoad { UpdatePackJob(viewModel, p)() }
        viewModel.launchUI {
            viewModel.updatedPackState.i(p)
        }
    }

}
