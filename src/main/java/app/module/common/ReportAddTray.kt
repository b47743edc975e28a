/*
 * Suspend action that logs an add_tray event through the report view model's repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class ReportAddTray(private val reportViewModel: ReportViewModel, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        // The event carries an empty Bundle, with no parameters.
        val params = Bundle()
        reportViewModel.reportRepository.logEvent("add_tray", params)
    }
}
