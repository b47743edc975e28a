package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class ShareStickerClickReport(
    private val viewModel: ReportViewModel,
    private val stickerId: String
) {
    /**
     * Logs a click_share_sticker event whose only parameter is the sticker id.
     */
    fun report() {
        viewModel.reportRepository.logEvent(
            "click_share_sticker",
            Bundle().apply { putString("id", stickerId) }
        )
    }
}
