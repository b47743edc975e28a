/*
 * Loads ads for named placements by reading a JSON array of AdConfig entries from Firebase Remote
 * Config, picking the entry whose placement matches, and trying its ad unit IDs in order until one
 * loads. loadAd builds an AdMob or Audience Network loader for the current unit and attaches a
 * listener. On failure, that listener moves on to the next unit. On success, or when no unit is
 * left, it logs a "load_ad" analytics event and calls back. loadPlacement publishes the outcome on
 * the placement's LiveEvent, which init creates for each entry in AdPlacements.placements.
 */
package app.ads.loader

import android.content.Context
import android.os.Bundle
import app.ads.base.BaseAd
import app.ads.base.LoadedAdResult
import ads.interstitial.FacebookInterstitialLoader
import ads.interstitial.FacebookRewardedVideoLoader
import ads.rewarded.AdMobRewardedInterstitialLoader
import ads.rewarded.AdMobRewardedLoader
import ads.rewarded.AppOpenAdProvider
import ads.rewarded.InterstitialAdProvider
import ads.rewarded.NativeAdProvider
import app.ads2.AdPlacements
import app.ads3.AdManager
import app.ads3.AdPlaceholder
import app.remote.GiphyConfig
import app.sticker.convert.UserSettingHelper
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.RewardedVideoAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.hadilq.liveevent.LiveEvent

class AdLoader(
    val context: Context,
    private val reportRepository: AnalyticsReporter,
    private val googleAdHelper: AdManager,
    private val facebookAdHelper: AdPlaceholder,
    userSettingHelper: UserSettingHelper,
    private val remoteConfigDataSource: GiphyConfig
) {

    /**
     * One LiveEvent per known placement, filled in init. loadPlacement does nothing for a
     * placement missing from this map.
     */
    val loadCallbacks: HashMap<String, LiveEvent<LoadedAdResult>> = HashMap()
    /**
     * Per-placement state keyed by placement name. getUnitIndex and getRetryCount read unitIndexes
     * and retryCounts.
     */
    val unitIndexes = HashMap<String, Int>()
    val lastLoadTimes: HashMap<String, Long> = HashMap()
    val retryCounts: HashMap<String, Int> = HashMap()

    init {
        for (placement in AdPlacements.placements) {
            loadCallbacks[placement] = LiveEvent()
        }
    }

    /**
     * Returns the stored index for the placement. On the first lookup it stores 0 and returns it,
     * so later reads find an entry.
     */
    fun getUnitIndex(adPlacement: String): Int {
        var value = unitIndexes[adPlacement]
        if (value != null) {
            return value
        } else {
            value = 0
            unitIndexes[adPlacement] = value
        }
        return value
    }

    /**
     * Parses the whole "new_ad_config_3" JSON on every call. If Gson yields null the list is empty
     * and the result is null. Duplicate placements resolve to the last matching entry, because the
     * loop keeps overwriting adConfigVal.
     */
    fun findAdConfig(placement: String): AdConfig? {
        val pref = FirebaseRemoteConfig.getInstance().getString("new_ad_config_3")
        var adConfigArray: Array<AdConfig>? =
            Gson().fromJson(pref, Array<AdConfig>::class.java)
        if (adConfigArray == null) {
            adConfigArray = arrayOf()
        }
        val adConfigList = adConfigArray.toList()
        var adConfigVal: AdConfig? = null
        for (adConfig in adConfigList) {
            if (adConfig.placement == placement) {
                adConfigVal = adConfig
            }
        }
        return adConfigVal
    }

    /**
     * Same store-zero-on-first-read pattern as getUnitIndex, applied to retryCounts.
     */
    fun getRetryCount(adPlacement: String): Int {
        var value = retryCounts[adPlacement]
        if (value != null) {
            return value
        } else {
            value = 0
            retryCounts[adPlacement] = value
        }
        return value
    }

    /**
     * A placement with no unit ID at unitIDIndex creates no ad and reports a failed load.
     */
    fun loadAd(
        adConfig: AdConfig,
        unitIDIndex: Int = 0,
        adCount: Int = 0,
        loadAdCallback: (Boolean, BaseAd?, Any?) -> Unit
    ) {
        if (!adConfig.hasUnitID(unitIDIndex)) {
            loadAdCallback(false, null, null)
            return
        }
        // Read by loadResultListener when the ad reports back. It is assigned the created ad after
        // load has been started.
        var baseAd: BaseAd? = null

        // Drives the fallback chain. For example, with two unit IDs, a failure at index 0 reloads
        // with index 1. A failure there, when hasUnitID(2) is false, reports false to
        // loadAdCallback. Success at any index stops the chain at once.
        val loadResultListener: (Boolean, Any?) -> Unit = { isSuccessful, response ->
            val nextIdIndex = unitIDIndex + 1
            if (isSuccessful || !adConfig.hasUnitID(nextIdIndex)) {
                // The logged type is that of the unit tried last, which is the one whose result is
                // reported.
                val sourceType =
                    adConfig.adUnitIDs[unitIDIndex].srcType.value
                try {
                    val bundle = Bundle()
                    bundle.putString("placement", adConfig.placement)
                    bundle.putString("type", sourceType)
                    bundle.putString("is_successful", isSuccessful.toString())
                    // Stays 0 when the response is neither type or has no adapter error. For
                    // AdMob, the code comes from the last adapter response in the mediation list.
                    var errorCode = 0
                    if (response is ResponseInfo) {
                        val adapterResponses = response.adapterResponses
                        if (adapterResponses.isNotEmpty()) {
                            val lastAdapterResponse = adapterResponses.last()
                            val error = lastAdapterResponse.adError
                            if (error != null) {
                                errorCode = error.code
                            }
                        }
                    } else if (response is AdError) {
                        errorCode = response.errorCode
                    }

                    // Taken the same way as the error code. It stays null when nothing is found.
                    var errorMessage: String? = null
                    when (response) {
                        is ResponseInfo -> {
                            val adapterResponses = response.adapterResponses
                            if (adapterResponses.isNotEmpty()) {
                                val lastAdapterResponse = adapterResponses.last()
                                val error = lastAdapterResponse.adError
                                if (error != null) {
                                    errorMessage = error.message
                                }
                            }
                        }
                        is AdError -> {
                            errorMessage = response.errorMessage
                        }
                    }

                    // AdMob responses name the mediation adapter class. Audience Network errors
                    // get a fixed label.
                    var adapter: String? = null
                    when (response) {
                        is ResponseInfo -> {
                            adapter = response.mediationAdapterClassName
                        }
                        is AdError -> {
                            adapter = "facebook_audience_network_sdk"
                        }
                    }

                    bundle.putInt("error_code", errorCode)
                    bundle.putString("error_message", errorMessage)
                    bundle.putString("adapter", adapter)

                    this.reportRepository.logEvent("load_ad", bundle)
                } catch (e: Exception) {
                    // A failure while building or logging the event is recorded to Crashlytics and
                    // does not stop the callback below.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                loadAdCallback(isSuccessful, baseAd, response)
            } else {
                // Re-enters loadAd with the next index, which builds a fresh loader and listener
                // for that unit.
                loadAd(adConfig, nextIdIndex, adCount, loadAdCallback)
            }
        }

        // AdMob units are served through the Google helper, Facebook units through the Facebook helper
        when (adConfig.adUnitIDs[unitIDIndex].srcType) {
            AdConfig.SrcType.ADMOB -> {
                // Banner and unknown types create no ad, so no listener is attached and
                // loadAdCallback is never called.
                val newAd: BaseAd? = when (adConfig.adType) {
                    AdConfig.AdType.INTERSTITIAL -> {
                        InterstitialAdProvider(
                            adConfig,
                            adConfig.getAdUnitID(unitIDIndex)
                        )
                    }
                    // Native loaders take adCount and a flag that is true only for NATIVE_BANNER.
                    // The other loaders take just the config and the unit ID at the current index.
                    AdConfig.AdType.NATIVE -> {
                        NativeAdProvider(
                            adConfig,
                            adConfig.getAdUnitID(unitIDIndex),
                            adCount,
                            false
                        )
                    }
                    AdConfig.AdType.BANNER -> {
                        null
                    }
                    AdConfig.AdType.NATIVE_BANNER -> {
                        NativeAdProvider(adConfig, adConfig.getAdUnitID(unitIDIndex), adCount, true)
                    }
                    AdConfig.AdType.REWARD -> {
                        AdMobRewardedLoader(adConfig, adConfig.getAdUnitID(unitIDIndex))
                    }
                    AdConfig.AdType.APP_OPEN -> {
                        AppOpenAdProvider(adConfig, adConfig.getAdUnitID(unitIDIndex))
                    }
                    AdConfig.AdType.REWARDED_INTERSTITIAL -> {
                        AdMobRewardedInterstitialLoader(
                            adConfig,
                            adConfig.getAdUnitID(unitIDIndex)
                        )
                    }
                    else -> {
                        null
                    }
                }

                // The listener is set before load, so a result reported by the loader reaches the
                // fallback logic.
                newAd?.let { ad ->
                    ad.loadResultListener = loadResultListener
                    ad.load(context)
                }
                baseAd = newAd
            }

            AdConfig.SrcType.FACEBOOK -> {
                // Only interstitial and reward ads are created here; any other type ends the chain
                // without a callback.
                val newAd: BaseAd? = when (adConfig.adType) {
                    AdConfig.AdType.INTERSTITIAL -> {
                        val interstitialAd =
                            InterstitialAd(context, adConfig.getAdUnitID(unitIDIndex))
                        // Audience Network ads are built from the context and unit ID, then
                        // wrapped in a loader that reports through the same listener.
                        FacebookInterstitialLoader(adConfig, interstitialAd)
                    }

                    AdConfig.AdType.REWARD -> {
                        val rewardedVideoAd = RewardedVideoAd(
                            context,
                            adConfig.getAdUnitID(unitIDIndex)
                        )
                        FacebookRewardedVideoLoader(adConfig, rewardedVideoAd)
                    }

                    AdConfig.AdType.NATIVE, AdConfig.AdType.BANNER, AdConfig.AdType.NATIVE_BANNER,
                    AdConfig.AdType.APP_OPEN, AdConfig.AdType.REWARDED_INTERSTITIAL -> {
                        null
                    }

                    else -> {
                        null
                    }
                }

                newAd?.let { ad ->
                    ad.loadResultListener = loadResultListener
                    ad.load(context)
                }
                baseAd = newAd
            }
            else -> {

            }
        }
    }

    /**
     * Returns silently when the placement has no LiveEvent or no config. Otherwise it starts the
     * chain at unit 0 and posts a LoadedAdResult built from the flag, the ad and the config,
     * dropping the raw response.
     */
    fun loadPlacement(placement: String, adCount: Int) {
        val callback = loadCallbacks[placement] ?: return

        val adConfig: AdConfig = findAdConfig(placement) ?: return

        loadAd(adConfig, 0, adCount) { isSuccessful: Boolean, adBase: BaseAd?, _: Any? ->
            val adResult = LoadedAdResult(isSuccessful, adBase, adConfig)
            callback.value = adResult
        }
    }

    /**
     * Starts a one-ad load only when the caller reports nothing cached. A cached placement is left
     * as it is.
     */
    fun refreshPlacement(adPlacement: String, isCached: Boolean) {
        if (!isCached) {
            loadPlacement(adPlacement, 1)
        }
    }
}
