package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportAddSticker(private val reportViewModel: ReportViewModel, private val isAnimated: Boolean) {
    operator fun invoke() {
        val params = Bundle()
        // Only the animated flag is sent, as the text "true" or "false".
        params.putString("is_animated_sticker_pack", isAnimated.toString())
        reportViewModel.reportRepository.logEvent2("add_sticker", params)
    }
}
