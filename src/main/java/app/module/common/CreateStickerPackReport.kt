package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class CreateStickerPackReport(private val viewModel: ReportViewModel) {
    /**
     * The event carries no parameters, only an empty Bundle.
     */
    fun report() {
        viewModel.reportRepository.logEvent("create_sticker_pack", Bundle())
    }
}
