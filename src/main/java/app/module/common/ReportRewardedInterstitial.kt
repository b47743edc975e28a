package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel

class ReportRewardedInterstitial(private val reportViewModel: ReportViewModel, private val action: String) {
    operator fun invoke() {
        val params = Bundle()
        // The action is logged unchanged; the event name stays fixed for every action.
        params.putString("action", action)
        reportViewModel.reportRepository.logEvent2("rewarded_interstitial_dialog", params)
    }
}
