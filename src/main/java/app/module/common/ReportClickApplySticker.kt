package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportClickApplySticker(private val reportViewModel: ReportViewModel, private val stickerId: String) {
    operator fun invoke() {
        val params = Bundle()
        // Uses the same "id" key as ReportClickSaveSticker; only the event name differs.
        params.putString("id", stickerId)
        reportViewModel.reportRepository.logEvent2("click_apply_sticker", params)
    }
}
