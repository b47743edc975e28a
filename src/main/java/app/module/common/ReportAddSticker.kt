/*
 * Suspend action that logs an add_sticker analytics event through the report view model's
 * repository, noting whether the pack is animated.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class ReportAddSticker(private val reportViewModel: ReportViewModel, private val isAnimated: Boolean, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = Bundle()
        // The Boolean is sent as the string "true" or "false".
        params.putString("is_animated_sticker_pack", isAnimated.toString())
        reportViewModel.reportRepository.logEvent("add_sticker", params)
    }
}
