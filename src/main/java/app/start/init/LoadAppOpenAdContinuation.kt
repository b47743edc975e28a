/*
 * Requests the cold-start app open ad and logs both the request and its outcome. The extension
 * looks up the "app_open" ad config and loads it. A successful AppOpenAdProvider result is
 * published to adState and sets isAdShown, which is what ends the wait loop in startTimeout.
 */
package app.start.init

import android.os.Bundle
import ads.rewarded.AppOpenAdProvider
import com.zenranor.id.sticker.module.start.StartViewModel
import kotlin.coroutines.Continuation

internal fun StartViewModel.loadAppOpenAd() {
    reportRepository.logEvent("load_app_open_cold_start_ad", Bundle())
    val adConfig = adRepository.findAdConfig("app_open")
    // Without a config nothing loads and no result event is logged.
    if (adConfig != null) {
        adRepository.loadAd(adConfig) { success, data, throwable ->
            if (data is AppOpenAdProvider) {
                // loaded stays false when the load failed or the provider holds no ad, and the
                // result event then reports "false"; data of any other type logs no result.
                var loaded = false
                if (data.appOpenAd != null && success) {
                    adState.value = data
                    isAdShown = true
                    loaded = true
                }
                val bundle = Bundle().apply {
                    putString("result", loaded.toString())
                }
                reportRepository.logEvent("load_app_open_cold_start_ad_result", bundle)
            }
        }
    }
}

/** loadAppOpenAd in the block form that launchUI takes. */
class LoadAppOpenAdContinuation(
    private val viewModel: StartViewModel,
    completion: Continuation<Unit>?
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadAppOpenAd()
}
