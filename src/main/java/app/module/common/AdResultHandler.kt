/*
 * Runs when an ad closes. It publishes a dismissed-ad result, then either fetches the same
 * placement again or resets that placement's retry count to zero.
 */
package app.module.common

import app.ads.base.BaseAd
import app.ads.base.DismissedAdResult
import com.zenranor.id.sticker.module.common.AdViewModel

class AdResultHandler(
    private val adViewModel: AdViewModel,
    private val request: BaseAd
) : (Boolean) -> Unit {
    override fun invoke(isFinished: Boolean) {
        adViewModel.adDismissedEvents.value = DismissedAdResult(request.config, isFinished)
        val placement = request.config.placement
        // The limit is request.config.getShowCount() when isYayaEnabled is true, otherwise 1. For
        // example, with a limit of 1, a count of 0 triggers a fetch, while a count of 1 resets
        // instead.
        if (
            adViewModel.adRepository.getRetryCount(placement) <
            if (adViewModel.remoteConfigRepository.isYayaEnabled) request.config.getShowCount() else 1
        ) {
            adViewModel.fetchAd(placement) {
                if (!it) {
                    // A failed fetch also clears the count, so the next dismissal starts counting
                    // from zero.
                    adViewModel.adRepository.retryCounts[placement] = 0
                }
            }
        } else {
            adViewModel.adRepository.retryCounts[placement] = 0
        }
    }
}
