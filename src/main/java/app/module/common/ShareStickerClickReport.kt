/*
 * When invoked, it logs a click_share_sticker event through the report repository. The Bundle
 * holds the sticker id under the key "id", as passed to the constructor.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class ShareStickerClickReport(
    private val viewModel: ReportViewModel,
    private val stickerId: String,
    completion: Continuation<Unit>? = null
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.reportRepository.logEvent(
            "click_share_sticker",
            Bundle().apply { putString("id", stickerId) }
        )
    }
}
