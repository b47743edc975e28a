package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

suspend inline fun ReportViewModel.reportRateDialog(from:String, action:String) {
    // Both strings are logged as given by the caller.
    val parameters = Bundle()
    parameters.putString("from", from)
    parameters.putString("action", action)
    reportRepository.logEvent("feedback_rate_dialog", parameters)
}
