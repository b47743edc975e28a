/*
 * Decides when a placement may show an ad, and hands ads and load results to screens as one-shot
 * events. maybeShowAd gates each request by a per-placement counter and a minimum delay, both kept
 * in the AdLoader's maps. It then calls fetchAd, which takes the cached ad and starts a refresh.
 * loadAd and recordAdEvent start loads directly, but do nothing for premium users. Observers read
 * results through LiveData views of the LiveEvents.
 */
package com.zenranor.id.sticker.module.common

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.ads.base.BaseAd
import app.ads.base.DismissedAdResult
import app.ads.base.LoadedAdResult
import app.ads.loader.AdLoadNotifier
import app.ads.loader.AdLoader
import app.ads.loader.AnalyticsReporter
import app.ads.loader.RemoteConfigReader
import app.ads2.AdPlacements
import app.base.ui.BaseViewModel
import app.sticker.convert.UserSettingHelper
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import com.hadilq.liveevent.LiveEvent

class AdViewModel(
    val adRepository: AdLoader,
    val remoteConfigRepository: RemoteConfigReader,
    private val reportRepository: AnalyticsReporter,
    private val inAppBillingManager: InAppBillingManager,
    private val userSettingHelper: UserSettingHelper,
) : BaseViewModel() {

    private val placementEvents =
        LiveEvent<String>()

    val placementEventsLive: LiveData<String> =
        placementEvents
    private val adLoadedEvents =
        LiveEvent<BaseAd>()

    val adLoadedLive: LiveData<BaseAd> =
        adLoadedEvents
    val adDismissedEvents =
        LiveEvent<DismissedAdResult>()

    val adDismissedLive: LiveData<DismissedAdResult> =
        adDismissedEvents
    private val adFailedEvents =
        LiveEvent<String>()

    val adFailedLive: LiveData<String> =
        adFailedEvents


    /**
     * An ad is fetched only when the placement's counter is at 0 and the delay has passed.
     * Example: interval 1 with isYayaEnabled true gives totalUnit 2, so the counter runs 0, 1, 0
     * and every second call fetches. With isYayaEnabled false the interval doubles to 2, totalUnit
     * is 3, and one call in three fetches.
     */
    fun maybeShowAd(adPlacement: String) {
        var interval = adRepository.findAdConfig(adPlacement)?.showCondition?.getInterval() ?: 1
        if (!remoteConfigRepository.isYayaEnabled) interval *= 2
        val currentUnit: Int = adRepository.getUnitIndex(adPlacement)

        val delayTimeInMinutes: Float = adRepository.findAdConfig(adPlacement)?.showCondition?.getDelayTime() ?: 0f
        // The config gives minutes, so 1.5 becomes 90,000 ms.
        val delayTime = (delayTimeInMinutes * 60_000L).toLong()

        val now = System.currentTimeMillis()

        // The also binds to 0L, so only a missing entry is stored as 0. The first check then
        // compares against 0 and passes for any realistic delay.
        var lastLoadedAt: Long = adRepository.lastLoadTimes[adPlacement] ?: 0L.also {
            adRepository.lastLoadTimes[adPlacement] = it
        }

        val exceedShowDistance: Boolean = currentUnit == 0
        val exceedDelayTime: Boolean = now - lastLoadedAt > delayTime
        // Without isYayaEnabled, interstitial placements are blocked entirely: they never fetch
        // and never advance their counter.
        val isAggressiveAdPlacement = if(!remoteConfigRepository.isYayaEnabled) {
            AdPlacements.interstitialPlacements.any { it == adPlacement }
        } else false

        if (exceedShowDistance && exceedDelayTime && !isAggressiveAdPlacement) {
            fetchAd(adPlacement) {}
        } else {
            adFailedEvents.setValue(
                adPlacement
            )
        }

        // The counter advances only after the delay has passed, so calls inside the delay window
        // don't use up a turn. Interval 0 gives totalUnit 1, which keeps the counter at 0. The
        // check skips a modulo by zero when interval is -1.
        if (exceedDelayTime && !isAggressiveAdPlacement) {
            val currentUnit: Int = adRepository.getUnitIndex(adPlacement)
            val totalUnit: Int = interval + 1
            if (totalUnit > 0) {
                adRepository.unitIndexes[adPlacement] = (currentUnit + 1) % totalUnit
            }
        }

    }

    fun getAdConfig(placement: String): AdConfig? {
        return adRepository.findAdConfig(placement)
    }

    /**
     * Reads the cached ad before asking the loader to refresh, so the returned ad is the one held
     * at call time.
     */
    fun getAdData(adPlacement: String): BaseAd? {
        val baseAd = getAdLiveData(adPlacement)?.value?.baseAd

        // start loading
        adRepository.refreshPlacement(adPlacement, inAppBillingManager.isPremium)

        return baseAd
    }

    fun findAd(adPlacement: String): BaseAd? = getAdData(adPlacement)

    /** The names other screens call loadAd, getAdLiveData, recordAdEvent and maybeShowAd by. */
    fun requestNativeAd(placement: String, callback: (LoadedAdResult) -> Unit) = loadAd(placement, callback)

    fun requestAd(placement: String, callback: (LoadedAdResult) -> Unit) = loadAd(placement, callback)

    fun loadNativeAd(placement: String, callback: (LoadedAdResult) -> Unit) = loadAd(placement, callback)

    fun nativeAdLiveData(placement: String) = getAdLiveData(placement)

    fun loadNativeAds(placement: String, event: Int) = recordAdEvent(placement, event)

    fun loadInterstitial(placement: String) = maybeShowAd(placement)

    fun getAdLiveData(placement: String): LiveData<LoadedAdResult>? {
        return adRepository.loadCallbacks[placement]
    }

    fun recordAdEvent(placement: String, event: Int) {
        if (inAppBillingManager.isPremium) return // premium
        adRepository.loadPlacement(placement, event)
    }

    fun loadAd(placement: String, callback: (LoadedAdResult) -> Unit) {
        if (inAppBillingManager.isPremium) return // premium

        // Returns without loading when the placement has no result LiveData or no config.
        val event = adRepository.loadCallbacks[placement] ?: return
        val adConfig = adRepository.findAdConfig(placement) ?: return
        adRepository.loadAd(
            adConfig,
            adCount = 1,
            loadAdCallback = AdLoadNotifier(adConfig, event, adRepository, placement, callback)
        )
    }

    /**
     * An ad counts only if present and not yet shown. In that case the time recorded here starts
     * maybeShowAd's next delay, and the retry count rises by one.
     */
    fun fetchAd(adPlacement: String, callback: (Boolean) -> Unit) {
        // start preloading
        val baseAd = getAdData(adPlacement)

        val isValid = baseAd != null && !baseAd.shown
        if (isValid) {

            adRepository.lastLoadTimes.put(
                adPlacement,
                System.currentTimeMillis()
            )

            val retryCount: Int = adRepository.getRetryCount(adPlacement)
            adRepository.retryCounts.put(
                adPlacement,
                retryCount + 1
            )

            adLoadedEvents.value = baseAd

            callback(true)
        } else {
            adFailedEvents.setValue(
                adPlacement
            )
            callback(false)
        }
    }
}
