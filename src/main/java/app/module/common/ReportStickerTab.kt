/*
 * Suspend action that logs a sticker_tab event for a chosen tab through the report view model's
 * repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.data.remote.entities.StickerTab
import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportStickerTab(private val reportViewModel: ReportViewModel, private val tab: StickerTab) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = Bundle()
        // The tab name goes under the key action, and the tab's keyword under keyword.
        params.putString("action", tab.tabName)
        params.putString("keyword", tab.keyword)
        reportViewModel.reportRepository.logEvent("sticker_tab", params)
    }
}
