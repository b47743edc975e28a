/*
 * Reports a screen view with its name and class, stores the same bundle in pendingBundle, and
 * after a half-second delay passes the optional callback to launchUI.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

suspend inline fun ReportViewModel.reportScreenViewSuspend(
    screenName: String, screenClass: String, noinline callback: (() -> Unit)?
) {
    val bundle = Bundle()
    bundle.putString("screen_name", screenName)
    bundle.putString("screen_class", screenClass)
    reportScreenView(bundle)
    pendingBundle = bundle
    // The callback runs only after this 500 ms pause; a null callback does nothing.
    delay(500)
    launchUI {
        callback?.invoke()
    }
}

class ReportScreenViewSuspend(private val viewModel: ReportViewModel, private val screenName: String, private val screenClass: String, private val callback: (() -> Unit)?, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportScreenViewSuspend(screenName, screenClass, callback)
}
