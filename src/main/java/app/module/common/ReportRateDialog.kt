/*
 * Logs a "feedback_rate_dialog" event with the dialog's source and the user's action, with a
 * suspend-function wrapper.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

suspend inline fun ReportViewModel.reportRateDialog(from:String, action:String) {
    val parameters = Bundle()
    parameters.putString("from", from)
    parameters.putString("action", action)
    reportRepository.logEvent("feedback_rate_dialog", parameters)
}

/**
 * Wraps the report in a suspend function object holding its arguments, so it can be handed on and
 * run later.
 */
class ReportRateDialog(private val viewModel: ReportViewModel, private val from: String, private val action: String, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportRateDialog(from, action)
}
