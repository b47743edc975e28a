package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

suspend fun ReportViewModel.reportDialogScreenViewCoroutine(screenName: String, className: String) {
    val bundle = Bundle().apply {
        putString("screen_name", screenName)
        putString("screen_class", className)
    }
    // This goes through reportScreenView, not logEvent2 like the other events.
    reportScreenView(bundle)
}
