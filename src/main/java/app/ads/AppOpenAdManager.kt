/*
 * When constructed, the manager registers for activity callbacks and for process foreground
 * events, so it always knows the current activity and runs each time the app comes to the
 * foreground. The first onStart only preloads an ad. Each later onStart shows the preloaded ad on
 * the tracked activity, clears it, and closing that ad starts the next load. loadAd and its
 * callback share isLoading and loadedAd, which limit the manager to one running load and one
 * waiting ad at a time.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.base.BaseAd
import app.ads.loader.AdLoader
import app.ads.loader.AnalyticsReporter
import app.ads.loader.RemoteConfigReader
import com.zenranor.id.sticker.module.start.StartActivity

/**
 * Shows the "app_open" ad each time the app returns to the foreground. The cold start is left to
 * the start screen, which shows its own app-open ad. A premium user sees none, and a return from
 * a picker or the camera is skipped once through skipNextAd.
 */
class AppOpenAdManager(
    private val adRepository: AdLoader,
    private val reportRepository: AnalyticsReporter,
    private val remoteConfigRepository: RemoteConfigReader,
    private val inAppBillingManager: InAppBillingManager
) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Cleared by the first onStart after the cold start, whether or not an ad would have shown
     * then.
     */
    var skipNextAd = false

    private var currentActivity: Activity? = null
    private var loadedAd: BaseAd? = null
    private var isLoading = false
    /**
     * False until the first process onStart, which only loads an ad and shows nothing.
     */
    private var coldStarted = false

    init {
        (adRepository.context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Loads one ad ahead of the next return; nothing is loaded for a premium user or while a load
     * is running or an ad is waiting.
     */
    fun loadAd() {
        if (isLoading || loadedAd != null || inAppBillingManager.isPremium) return
        val adConfig = adRepository.findAdConfig("app_open") ?: return
        isLoading = true
        // A failed load only clears isLoading. The next foreground start finds no ad and calls
        // loadAd again.
        adRepository.loadAd(adConfig) { isSuccessful, ad, _ ->
            isLoading = false
            if (isSuccessful) loadedAd = ad
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!coldStarted) {
            coldStarted = true
            loadAd()
            return
        }
        if (skipNextAd) {
            skipNextAd = false
            return
        }
        val activity = currentActivity
        if (inAppBillingManager.isPremium || activity == null || activity is StartActivity) return
        // When no ad is ready, this foreground start shows nothing and only starts a load for the
        // next one.
        val ad = loadedAd ?: return loadAd()
        loadedAd = null
        // The next ad is loaded once this one is closed.
        ad.dismissListener = { loadAd() }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so destroying an older activity does not clear a newer activity
        // that is now current.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
