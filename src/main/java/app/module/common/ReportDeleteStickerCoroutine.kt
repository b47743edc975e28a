/*
 * Logs a delete_sticker analytics event with the animated flag sent as the string "true" or
 * "false". The class wraps this call as a suspend function object that holds the view model and
 * the flag.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

suspend fun ReportViewModel.reportDeleteStickerCoroutine(isAnimated: Boolean) {
    reportRepository.logEvent(
        "delete_sticker",
        Bundle().apply {
            putString("is_animated_sticker_pack", isAnimated.toString())
        }
    )
}

/**
 * Invoking it just forwards the stored flag to the extension function above.
 */
class ReportDeleteStickerCoroutine(private val viewModel: ReportViewModel, private val isAnimated: Boolean, completion: Continuation<Unit>? = null) :
    suspend () -> Unit {
    override suspend fun invoke() = viewModel.reportDeleteStickerCoroutine(isAnimated)
}
