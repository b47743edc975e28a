/*
 * Reports the tab at the given index through the report view model. If no tab list is loaded,
 * nothing is reported.
 */
package app.search.sticker.ui

import app.module.common.ReportStickerTab

internal class TabReportHandler(private val fragment: StickerFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.stickerViewModel.stickerTabs.value?.let { tabs ->
            fragment.reportViewModel.launchDataLoad(
                ReportStickerTab(
                    fragment.reportViewModel,
                    tabs[index]
                )
            )
        }
    }
}
