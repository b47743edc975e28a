/*
 * Logs a "launch_main_activity" event with an empty parameter bundle.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

suspend inline fun ReportViewModel.reportLaunchMainActivity() {
    val parameters = Bundle()
    reportRepository.logEvent("launch_main_activity", parameters)
}
