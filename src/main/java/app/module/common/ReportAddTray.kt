package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportAddTray(private val reportViewModel: ReportViewModel) {
    operator fun invoke() {
        // Empty bundle: the event carries no parameters, only its name.
        val params = Bundle()
        reportViewModel.reportRepository.logEvent2("add_tray", params)
    }
}
