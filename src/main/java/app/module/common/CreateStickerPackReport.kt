/*
 * When the suspend lambda runs, it logs a create_sticker_pack event with an empty Bundle through
 * the report repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class CreateStickerPackReport(private val viewModel: ReportViewModel, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.reportRepository.logEvent("create_sticker_pack", Bundle())
    }
}
