/*
 * Splash activity that connects StartViewModel's events to observers, starts the remote config
 * fetch and ends the splash by showing a ready ad whose dismissal posts mainNavigation. It shares
 * one StartViewModel with StartFragment, both scoped to this activity, so an event posted by
 * either side reaches observers in both. The ad is shown only after reportTrigger has fired, and
 * onResume retries it from the last adState value.
 */
package com.zenranor.id.sticker.module.start

import android.os.Bundle
import androidx.activity.viewModels
import app.ads.HttpClientHelper
import app.ads.InAppBillingManager
import app.ads.base.BaseAd
import app.image.toOpenAppAction
import app.module.common.reportLaunchStartActivity
import app.start.init.ConfigSettingsInitializer
import app.start.init.RemoteConfigInitListener
import app.start.init.StartActivityBase
import app.start.init.StartActivityReadyObserver
import app.start.init.StartActivityUpdateObserver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zenranor.id.sticker.R
import unnamed.StartActivityObserver

open class StartActivity : StartActivityBase() {

    lateinit var inAppBillingManager: InAppBillingManager

    val viewModel: StartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        // Both events use the same observer class, told apart only by its first argument.
        viewModel.mainNavigationLiveData.observe(this, StartActivityObserver(0, this))
        viewModel.updateDialogTriggerLiveData.observe(this, StartActivityObserver(1, this))
        viewModel.adStateLiveData.observe(this, StartActivityUpdateObserver(viewModel, this))
        viewModel.onboardingTriggerLiveData.observe(this, StartActivityReadyObserver(viewModel, this))
        setupRemoteConfig()
        HttpClientHelper.API_BASE_URL = null
        // Stays null when the intent, its extras or the open_app_action key is missing.
        viewModel.openAppAction = intent?.extras?.getString("open_app_action")?.let {
            it.toOpenAppAction()
        }
        reportViewModel.launchDataLoad { reportViewModel.reportLaunchStartActivity() }
    }

    override fun onResume() {
        super.onResume()
        // showAdIfReady does nothing while paused, so an ad that arrived earlier is retried here
        // from the last posted adState value.
        var ad = viewModel.adStateLiveData.value
        if (ad != null) {
            showAdIfReady(ad)
        }
    }

    fun showAdIfReady(ad: BaseAd) {
        // Shown once the splash is ready (progress done, version check passed: reportTrigger).
        if (!isDestroyed && !paused && viewModel.reportTriggerLiveData.value != null) {
            // Set before show so that closing the ad ends the splash through sendOkResult.
            ad.dismissListener = { sendOkResult(this) }
            ad.show(this)
        }
    }

    // Applies the settings and the XML defaults, then fetches and activates the remote config.
    private fun setupRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = remoteConfigSettings(ConfigSettingsInitializer)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Passing the activity ties the listener to its lifecycle; Play services removes it in
        // onStop.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, RemoteConfigInitListener(viewModel, this))
    }

    companion object {
        fun sendOkResult(activity: StartActivity) {
            // Posting is skipped once the activity is destroyed; otherwise the splash ends:
            // billing connects and StartFragment navigates to the main activity.
            if (!activity.isDestroyed) {
                activity.viewModel.launchDataLoad {
                    activity.viewModel.mainNavigation.postValue(Unit)
                }
            }
        }
    }
}
