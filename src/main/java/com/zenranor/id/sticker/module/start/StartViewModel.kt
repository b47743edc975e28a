/*
 * Shared state of the splash flow: one LiveEvent per signal, each published through a read-only
 * LiveData, plus flags and values set by StartActivity and StartFragment. LiveEvent hands a new
 * value to each observer once, while .value still returns the last one. StartActivity relies on
 * that for adState and reportTrigger.
 */
package com.zenranor.id.sticker.module.start

import androidx.lifecycle.LiveData
import app.ads.InAppBillingManager
import app.ads.base.BaseAd
import app.ads.loader.AdLoader
import app.ads.loader.AnalyticsReporter
import app.ads.loader.RemoteConfigReader
import app.base.ui.BaseViewModel
import app.start.state.CheckAppVersionResult
import app.image.AppUtils
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.BuildConfig
import com.zenranor.id.sticker.data.local.entities.OpenAppAction

class StartViewModel(
    val remoteConfigRepository: RemoteConfigReader,
    val reportRepository: AnalyticsReporter,
    val adRepository: AdLoader,
    inAppBillingManager: InAppBillingManager,
) : BaseViewModel() {

    val mainNavigation = LiveEvent<Unit>()
    val mainNavigationLiveData: LiveData<Unit> = mainNavigation

    val updateDialogTrigger = LiveEvent<Unit>()
    val updateDialogTriggerLiveData: LiveData<Unit> = updateDialogTrigger

    val appVersionState = LiveEvent<CheckAppVersionResult>()
    val appVersionStateLiveData: LiveData<CheckAppVersionResult> = appVersionState

    val progress = LiveEvent<Int>()
    val progressLiveData: LiveData<Int> = progress

    val reportTrigger = LiveEvent<Unit>()
    val reportTriggerLiveData: LiveData<Unit> = reportTrigger

    val adState = LiveEvent<BaseAd>()
    val adStateLiveData: LiveData<BaseAd> = adState

    val onboardingTrigger = LiveEvent<Unit>()
    val onboardingTriggerLiveData: LiveData<Unit> = onboardingTrigger

    /**
     * Filled by StartActivity from the open_app_action intent extra; null when the extra is
     * absent.
     */
    var openAppAction: OpenAppAction? = null
    var isReportSent: Boolean = false
    var isFirstLaunch: Boolean = false
    var isAdShown: Boolean = false
    /**
     * Built from a fixed source tag and the application ID; StartFragment.openGooglePlayStore
     * opens it.
     */
    var playStoreUrl: String = AppUtils.buildLink(
        "check_app_version_dialog",
        BuildConfig.APPLICATION_ID
    )
}
