/*
 * Reports a screen view for a dialog, with the screen name and class name as bundle strings. The
 * wrapper class stores the view model and both names and forwards them when invoked.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

suspend fun ReportViewModel.reportDialogScreenViewCoroutine(screenName: String, className: String) {
    val bundle = Bundle().apply {
        // Both names are put into the bundle unchanged, so the screen_name and screen_class values
        // are exactly what the caller passes.
        putString("screen_name", screenName)
        putString("screen_class", className)
    }
    // This goes through reportScreenView, not logEvent like the other events.
    reportScreenView(bundle)
}

class ReportDialogScreenViewCoroutine(private val viewModel: ReportViewModel, private val screenName: String, private val className: String, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportDialogScreenViewCoroutine(screenName, className)
}
