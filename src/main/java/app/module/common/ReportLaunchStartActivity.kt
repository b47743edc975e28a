/*
 * Logs a "launch_start_activity" event with an empty parameter bundle, through the report
 * repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

suspend inline fun ReportViewModel.reportLaunchStartActivity() {
    val parameters = Bundle()
    reportRepository.logEvent("launch_start_activity", parameters)
}
