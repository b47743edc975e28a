/*
 * Suspend action that reports the screen view held in the view model's pendingBundle, if there is
 * one.
 */
package app.module.common

import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class ReportExitDialogScreenView(private val reportViewModel: ReportViewModel, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        val pendingBundle = reportViewModel.pendingBundle
        // When pendingBundle is null, nothing is reported.
        if (pendingBundle != null) {
            reportViewModel.reportScreenView(pendingBundle)
        }
    }
}
