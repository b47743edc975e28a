/*
 * Suspend action that logs a click_banner event for a tapped banner through the report view
 * model's repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.data.remote.entities.BannerInfo
import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportClickBanner(private val reportViewModel: ReportViewModel, private val banner: BannerInfo) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = Bundle()
        // Both the image URL and the action URL are sent, as separate parameters.
        params.putString("image_url", banner.imageUrl)
        params.putString("action_url", banner.actionUrl)
        reportViewModel.reportRepository.logEvent("click_banner", params)
    }
}
