package app.module.common

import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportExitDialogScreenView(private val reportViewModel: ReportViewModel) {
    operator fun invoke() {
        // Read once into a local so the null check covers the call.
        val pendingBundle = reportViewModel.pendingBundle
        if (pendingBundle != null) {
            reportViewModel.reportScreenView(pendingBundle)
        }
    }
}
