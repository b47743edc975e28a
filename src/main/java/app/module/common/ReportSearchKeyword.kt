/*
 * Logs a search_keyword event with the keyword through the report view model's repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportSearchKeyword(private val reportViewModel: ReportViewModel, private val keyword: String) {
    /**
     * It runs as a plain synchronous operator call, not as a suspend action.
     */
    operator fun invoke() {
        val params = Bundle()
        params.putString("keyword", keyword)
        reportViewModel.reportRepository.logEvent("search_keyword", params)
    }
}
