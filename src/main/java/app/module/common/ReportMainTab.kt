/*
 * Logs which main tab was chosen as a "main_tab" event, with a suspend-function wrapper that runs
 * the same report.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

suspend inline fun ReportViewModel.reportMainTab(index: Int) {
    // Maps the tab index to a name, for example 2 gives "create", and any index outside 0 to 3
    // gives "unknown".
    val action = when (index) {
        0 -> "store"
        1 -> "sticker"
        2 -> "create"
        3 -> "mine"
        else -> "unknown"
    }

    reportRepository.logEvent(
        "main_tab", Bundle().apply {
            putString("action", action)
        }
    )
}

class ReportMainTab(private val viewModel: ReportViewModel, private val index: Int, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportMainTab(index)
}
