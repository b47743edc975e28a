/*
 * Sets up the main screen. onCreate inflates the content and registers observers for the view
 * models' message, navigation, premium, pack, snow and ad events. It then starts one-off checks
 * for snow, the first-time premium dialog, the launch report and a pending deep link.
 * MainActivityObserver and MainActivityConsumer tell their jobs apart by the index passed with the
 * activity. refresh and showMainMenu reach the screen currently shown in the nav host and do
 * nothing when it is not of the expected type.
 */
package com.zenranor.id.sticker.module.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.AppGlobals
import app.ads.AppOpenAdManager
import app.ads.InAppBillingManager
import app.base.ui.BaseFragment
import app.fragment.adapter.SnowView
import app.main.actions.AdLoadedObserver
import app.main.actions.CheckDeepLinkAction
import app.main.actions.InterstitialAdObserver
import app.main.actions.MainActivityArgs
import app.main.actions.MainActivityBase
import app.main.actions.OpenAppActionObserver
import app.main.actions.RateAppDialogCheck
import app.main.actions.SnowViewObserver
import app.main.actions.SnowViewCheck
import app.main.actions.StickerPackReadyObserver
import app.main.actions.restartApp
import app.module.common.checkToShowPremiumDialogWhenFirstTime
import app.module.common.reportLaunchMainActivity
import app.premium.UpdatePremiumActionLambda
import app.ui.binding.MainContentBinding
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.PremiumViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import unnamed.MainActivityConsumer
import unnamed.MainActivityObserver

/**
 * Hosts the main navigation graph (start destination MainFragment with its four tabs) and the
 * activity-wide events: open-app actions, packs handed to WhatsApp, ads, rate dialog, restart.
 */
class MainActivity : MainActivityBase() {

    /**
     * Not assigned in this class; it must be set before use, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenAdManager: AppOpenAdManager

    /**
     * Same rule as appOpenAdManager: it must be assigned outside this class before first use.
     */
    lateinit var inAppBillingManager: InAppBillingManager

    lateinit var binding: MainContentBinding

    var snowView: SnowView? = null

    /**
     * Activity-scoped, so fragments that ask for the activity's view models share this instance.
     */
    val mainViewModel: MainViewModel by viewModels()

    /** The pack screen's view model, shared with StickerPackFragment. */
    val stickerPackViewModel: StickerPackViewModel by viewModels()

    val premiumViewModel: PremiumViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // MainActivityObserver 0 and 1 serve the message and pack-error streams;
        // MainActivityConsumer 0, 1 and 2 serve the refresh, navigation and restore events.
        mainViewModel.messageState.observe(this, MainActivityObserver(0, this))
        stickerPackViewModel.errorLiveData.observe(this, MainActivityObserver(1, this))
        mainViewModel.refreshEvent.observe(this, MainActivityConsumer(0, this))
        mainViewModel.navigateEvent.observe(this, MainActivityConsumer(1, this))
        premiumViewModel.restoreLive.observe(this, MainActivityConsumer(2, this))
        // The first-time premium offer opens the premium dialog, as the premium toast's button does.
        premiumViewModel.upgradeLive.observe(this) { UpdatePremiumActionLambda(this).invoke() }
        mainViewModel.openAppAction.observe(this, OpenAppActionObserver(this))
        mainViewModel.stickerPack.observe(this, StickerPackReadyObserver(this))
        mainViewModel.showSnow.observe(this, SnowViewObserver(this))
        // Both ad observers use the activity as owner, so LiveData drops them when it is
        // destroyed.
        adViewModel.adLoadedLive.observe(this, AdLoadedObserver(this))
        adViewModel.adDismissedLive.observe(this, InterstitialAdObserver(this))
        // The splash skipped its app-open ad: MainActivityObserver shows the interstitial.
        if (MainActivityArgs.fromBundle(intent?.extras ?: Bundle()).showAppOpenInterstitial) {
            mainViewModel.startCountDown(1000L, "show_app_open_interstitial")
        }
        // The jobs below are independent of each other; each runs in the view model that launches
        // it.
        SnowViewCheck(mainViewModel).check()
        premiumViewModel.launchDataLoad { premiumViewModel.checkToShowPremiumDialogWhenFirstTime() }
        reportViewModel.launchDataLoad { reportViewModel.reportLaunchMainActivity() }
        mainViewModel.launchDataLoad {
            CheckDeepLinkAction(mainViewModel, AppGlobals.openAppActionJson).check()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // WhatsApp answered the enable request of StickerPackReadyObserver: a pack was published.
        if (requestCode == 9453) {
            mainViewModel.launchDataLoad { RateAppDialogCheck(mainViewModel).check() }
        }
    }

    /** Finishes and starts again at StartActivity (MainActivityConsumer 1). */
    fun restartApp() {
        mainViewModel.restartApp()
    }

    /** Lets the screen on top of the main graph reload what it shows. */
    fun refresh() {
        // The nav host's child fragment manager tracks the shown destination as its primary
        // navigation fragment; the safe cast makes this a no-op for any other fragment.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        (host?.childFragmentManager?.primaryNavigationFragment as? BaseFragment)?.refreshCurrentTab()
    }

    /** Shows the main screen's menu: the Mine tab (page 3) of MainFragment, as its tab click does. */
    fun showMainMenu() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        (host?.childFragmentManager?.primaryNavigationFragment as? MainFragment)?.binding?.vp2Fragments?.setCurrentItem(3, true)
    }
}
