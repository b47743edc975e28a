package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class StickerProfileClickReport(
    private val viewModel: ReportViewModel,
    private val profileUrl: String?
) {
    /**
     * A null profileUrl is still sent: the bundle holds "url" mapped to null.
     */
    fun report() {
        viewModel.reportRepository.logEvent(
            "click_sticker_profile",
            Bundle().apply { putString("url", profileUrl) }
        )
    }
}
