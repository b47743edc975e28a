/*
 * When invoked, it logs a click_sticker_profile event through the report repository. The Bundle
 * holds the profile URL under the key "url", which may be null.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class StickerProfileClickReport(
    private val viewModel: ReportViewModel,
    private val profileUrl: String?,
    completion: Continuation<Unit>? = null
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.reportRepository.logEvent(
            "click_sticker_profile",
            Bundle().apply { putString("url", profileUrl) }
        )
    }
}
