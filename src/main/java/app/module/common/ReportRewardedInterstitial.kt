/*
 * Suspend action that logs a rewarded_interstitial_dialog event through the report view model's
 * repository.
 */
package app.module.common

import android.os.Bundle
import com.zenranor.id.sticker.module.common.ReportViewModel
import kotlin.coroutines.Continuation

class ReportRewardedInterstitial(private val reportViewModel: ReportViewModel, private val action: String, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = Bundle()
        // The caller's action string is sent as given.
        params.putString("action", action)
        reportViewModel.reportRepository.logEvent("rewarded_interstitial_dialog", params)
    }
}
