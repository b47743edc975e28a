/*
 * Suspend action that logs a click_save_sticker event through the report view model's repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class ReportClickSaveSticker(private val reportViewModel: ReportViewModel, private val stickerId: String, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = Bundle()
        // The sticker id goes under the plain key id, as in the apply-sticker event.
        params.putString("id", stickerId)
        reportViewModel.reportRepository.logEvent("click_save_sticker", params)
    }
}
