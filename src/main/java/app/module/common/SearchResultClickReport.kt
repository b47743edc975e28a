/*
 * Logs a search_result_item_click event with the result id under the key "id". A null id is stored
 * as a null value.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class SearchResultClickReport(
    private val viewModel: ReportViewModel,
    private val resultId: String?
) {
    fun report() {
        viewModel.reportRepository.logEvent(
            "search_result_item_click",
            Bundle().apply { putString("id", resultId) }
        )
    }
}
