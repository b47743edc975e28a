package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlinx.coroutines.delay

suspend inline fun ReportViewModel.reportScreenViewSuspend(
    screenName: String, screenClass: String, callback: (() -> Unit)?
) {
    val bundle = Bundle()
    bundle.putString("screen_name", screenName)
    bundle.putString("screen_class", screenClass)
    logScreenView(bundle)
    lastScreenViewBundle = bundle
    // The callback, which may be null, runs on the UI 500 ms after the screen view is logged and
    // stored.
    delay(500)
    launchUI {
        callback?.invoke()
    }
}
