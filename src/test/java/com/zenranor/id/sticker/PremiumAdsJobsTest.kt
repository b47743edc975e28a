/*
 * Robolectric tests for billing, the premium dialog, interstitial, native, rewarded and app-open
 * ads, and the rate dialog. Each test reaches MainActivity through AppHarness, a splash or a deep
 * link, and taps through the screens. It then reads the outcome from the activity's managers and
 * view models, from LiveData observers, from started intents and from FirebaseAnalytics lines
 * captured by ShadowLog. Test purchases and remote-config values are static overrides, so reset
 * empties both after every test.
 */
package com.zenranor.id.sticker

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.mine.MineFragment
import app.stub.http.LocalStickerServer
import app.premium.dialog.CommonDialog
import app.premium.dialog.PremiumDialog
import app.premium.dialog.RateAppDialog
import app.premium.toast.PremiumToast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import com.zenranor.id.sticker.module.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PremiumAdsJobsTest {

    @After
    fun reset() {
        // setTestPurchases is static; without this the purchase from one test would make the next
        // user premium.
        BillingClient.setTestPurchases(emptyList())
        FirebaseRemoteConfig.setRemoteValuesForTest(emptyMap())
    }

    @Test
    fun billingAtStartStaysFreeAndKnowsThePremiumProduct() {
        val main = AppHarness.startToMain()
        // Product details arrive asynchronously, so the loop waits until findSkuDetails(null)
        // returns something.
        AppHarness.settle(rounds = 200) { main.inAppBillingManager.findSkuDetails(null) != null }
        assertFalse(main.inAppBillingManager.isPremium)
        // The known product is the monthly premium one, and the user has not bought it.
        assertEquals("premium_monthly", main.inAppBillingManager.findSkuDetails(null)?.sku)
    }

    @Test
    fun premiumDialogShowsThePriceAndAnUnpaidPurchaseChangesNothing() {
        val main = AppHarness.startToMain()
        val dialog = awaitPremiumDialog(main)
        val view = dialog.requireView()
        assertEquals("USD", view.findViewById<TextView>(R.id.tv_price_currency_code).text.toString())
        // The expected text is formatted the same way and in the same default locale as the
        // dialog, so 1.99 rounds to one decimal, giving "2.0" in a dot-decimal locale.
        assertEquals(String.format("%.1f", 1.99f), view.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals(main.getString(R.string.premium_duration), view.findViewById<TextView>(R.id.tv_duration).text.toString())

        // No test purchase is set, so the purchase flow ends without buying anything.
        view.findViewById<View>(R.id.b_upgrade).performClick()
        AppHarness.settle(rounds = 8)
        assertFalse("the cancelled flow buys nothing", main.inAppBillingManager.isPremium)
        assertNull("no thank-you dialog", find(dialog.childFragmentManager) { it is CommonDialog })
        assertTrue(dialog.isAdded)

        val cancel = view.findViewById<View>(R.id.tv_cancel)
        // The cancel link is not visible at first, so the loop waits for it before clicking.
        AppHarness.settle(rounds = 200) { cancel.visibility == View.VISIBLE }
        cancel.performClick()
        AppHarness.settle(rounds = 4)
        assertFalse("cancel closes the dialog", dialog.isAdded)
    }

    @Test
    fun testSetPurchaseMakesThePremiumUserAndRestartsWithoutAds() {
        val main = AppHarness.startToMain()
        val dialog = awaitPremiumDialog(main)
        // A purchased-state entry for the monthly product is installed before the tap, so the flow
        // completes with it.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productId":"premium_monthly","purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "sig")))
        dialog.requireView().findViewById<View>(R.id.b_upgrade).performClick()
        var thanks: CommonDialog? = null
        // The thank-you dialog is attached under the premium dialog's own child manager.
        AppHarness.settle(rounds = 200) { thanks = find(dialog.childFragmentManager) { it is CommonDialog } as CommonDialog?; thanks != null }
        assertNotNull("thank-you dialog", thanks)
        assertTrue(main.inAppBillingManager.isPremium)
        val texts = AppHarness.visibleTexts(thanks!!.requireView())
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.thank_you_for_your_order)))

        // Pressing enjoy restarts the app at StartActivity and finishes the current activity.
        clickText(thanks!!.requireView(), main.getString(R.string.enjoy))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        AppHarness.settle(rounds = 200) { next = app.nextStartedActivity; next != null }
        assertEquals(StartActivity::class.java.name, next?.component?.className)
        assertTrue(main.isFinishing)

        // The second value from runSplash is the intent the splash would use to start
        // MainActivity.
        val (_, toMain) = AppHarness.runSplash(next!!)
        val again = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        AppHarness.settle(rounds = 8)
        val mine = openMineTab(again)
        // For a premium user both native ad rows on the Mine tab stay gone.
        assertEquals(View.GONE, mine.binding!!.vMineNativeAd1.root.visibility)
        assertEquals(View.GONE, mine.binding!!.vMineNativeAd2.root.visibility)
    }

    @Test
    fun interstitialShowsAtTheConfiguredIntervalThenThePremiumToastOpensThePremiumDialog() {
        // Turns on the is_yaya_enable flag for this test only; reset empties it afterwards.
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("is_yaya_enable" to "true"))
        val main = AppHarness.startToMain()
        val shownAt = mutableListOf<Int>()
        var tap = -1
        // Records the index of the tap during which an interstitial was dismissed; tap is updated
        // before every click.
        main.adViewModel.adDismissedLive.observeForever { if (it.adConfig.adType == AdConfig.AdType.INTERSTITIAL) shownAt += tap }
        val tabs = (find(main.supportFragmentManager) { it is MainFragment } as MainFragment).binding!!
        val toasts = main.findViewById<android.widget.FrameLayout>(R.id.fl_clickable_toast_container)
        var toast: PremiumToast? = null
        // Eight taps alternate between tabs: even indexes hit the sticker tab and odd ones the
        // create tab.
        repeat(8) { i ->
            tap = i
            (if (i % 2 == 0) tabs.clTabSticker else tabs.clTabCreate).performClick()
            AppHarness.settle(rounds = 4)
            // The premium toast is expected after the interstitial on the tap at index 4, so only
            // that tap waits for it among the container's children.
            if (i == 4) AppHarness.settle(rounds = 200) { toast = (0 until toasts.childCount).map { toasts.getChildAt(it) }.firstOrNull { it is PremiumToast } as PremiumToast?; toast != null }
        }
        // The first attempt finds no ad loaded yet and counts; interval 3 makes the 5th tap the next showing one,
        // and the 30-minute delay keeps the rest from showing.
        assertEquals(listOf(4), shownAt)
        assertNotNull("premium toast after the interstitial", toast)
        // Counting before the tap makes the check one new dialog, whatever PremiumDialog instances
        // were already added.
        val dialogsBefore = main.supportFragmentManager.fragments.count { it is PremiumDialog }
        toast!!.binding.button.performClick()
        AppHarness.settle(rounds = 4)
        assertEquals(dialogsBefore + 1, main.supportFragmentManager.fragments.count { it is PremiumDialog })
    }

    @Test
    fun nativeAdsFillTheMineRows() {
        val main = AppHarness.startToMain()
        // The Mine tab is opened, left for the store tab and opened again before its first native
        // row is read.
        openMineTab(main)
        (find(main.supportFragmentManager) { it is MainFragment } as MainFragment).binding!!.clTabStore.performClick()
        AppHarness.settle(rounds = 4)
        val row = openMineTab(main).binding!!.vMineNativeAd1
        // The row's title is filled asynchronously once an ad arrives.
        AppHarness.settle(rounds = 200) { row.titleText.text.isNotBlank() }
        assertEquals(View.VISIBLE, row.root.visibility)
        assertTrue(row.titleText.text.toString(), row.titleText.text.startsWith("Test ad"))
        // The ad view's headline must be bound to the same TextView the row shows.
        assertSame(row.titleText, row.adView.headlineView)
    }

    @Test
    fun rewardedAdRewardReachesThePackScreenWhichHandsThePackOn() {
        // This test starts its own server and stops it in finally, even when an assertion fails.
        val server = LocalStickerServer.startForApp()
        try {
            AppHarness.startProviders()
            // The deep link carries the identifier cats as a query parameter.
            val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://share.example/pack?identifier=cats"))
            Robolectric.buildActivity(com.zenranor.id.sticker.module.deep_link.DeepLinkActivity::class.java, link).setup()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var next: android.content.Intent? = null
            // DeepLinkActivity starts the next activity itself; that intent is used to build
            // MainActivity.
            AppHarness.settle(rounds = 400) { next = app.nextStartedActivity; next != null }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            var packScreen: com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment? = null
            AppHarness.settle(rounds = 200) {
                // The loop waits until the pack screen exists and its LiveData holds the pack.
                packScreen = find(main.supportFragmentManager) { it is com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment } as com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment?
                packScreen?.stickerPackViewModel?.packLiveData?.value != null
            }
            val rewards = mutableListOf<String>()
            // Collects the placement of each rewarded ad dismissal, and below, each identifier the
            // main view model publishes.
            main.adViewModel.adDismissedLive.observeForever { if (it.isRewarded) rewards += it.adConfig.placement }
            val published = mutableListOf<String>()
            main.mainViewModel.stickerPack.observeForever { published += it.identifier }
            AppHarness.settle(rounds = 8)
            val add = main.findViewById<View>(R.id.b_function)
            add.performClick()
            // The first tap downloads the store pack; the pack's data type becomes COLLECTION once
            // it is saved.
            AppHarness.settle(rounds = 400) { packScreen?.stickerPackViewModel?.packLiveData?.value?.dataType == StickerPack.DataType.COLLECTION }
            assertEquals("store pack downloaded", StickerPack.DataType.COLLECTION, packScreen?.stickerPackViewModel?.packLiveData?.value?.dataType)
            // The first tap finds no rewarded ad loaded yet (the pack is added without one) and loads it; the next one shows it.
            add.performClick()
            AppHarness.settle(rounds = 200) {
                // After the second tap, one publish has happened and the rewarded ad for that
                // placement is loaded.
                published.size == 1 && main.adViewModel.getAdLiveData("sticker_add_to_wa_reward")?.value?.baseAd != null
            }
            add.performClick()
            // The third tap shows the loaded ad, and its reward publishes the pack a second time.
            AppHarness.settle(rounds = 200) { rewards.isNotEmpty() && published.size == 2 }
            assertEquals(listOf("sticker_add_to_wa_reward"), rewards)
            // The first tap's fallback and then the reward each hand the pack on to be added to WhatsApp.
            assertEquals(listOf("cats", "cats"), published)
        } finally {
            server.stop()
        }
    }

    @Test
    fun appOpenAdShowsOnReturnToForegroundUnlessSkipped() {
        AppHarness.startProviders()
        // The app is started the way a launcher would start it.
        val splash = Robolectric.buildActivity(StartActivity::class.java, AppHarness.launcherIntent()).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        AppHarness.settle(rounds = 400) { next = app.nextStartedActivity; next != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // The main screen covers the splash, which Android then stops.
        splash.pause().stop()
        val main = controller.get()
        AppHarness.settle(rounds = 12)
        // Counts analytics load_ad events for the app_open placement; the regex requires a comma
        // or closing brace after app_open so longer placement names that start the same way are
        // not counted.
        fun appOpenLoads() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event load_ad") && Regex("placement=app_open[,}]").containsMatchIn(it.msg) }
        // Robolectric keeps androidx's ProcessLifecycleOwner (a JVM-wide singleton) between tests, so its
        // counters can't tell a return to the foreground here: the manager gets that event as it would from it.
        fun backgroundAndReturn() {
            // Pausing and stopping, then starting and resuming, plays out a trip to the background
            // and back for the activity.
            controller.pause().stop()
            AppHarness.settle(rounds = 4)
            controller.start().resume()
            // Called directly because the process owner's own events cannot be relied on here, as
            // the comment above explains.
            main.appOpenAdManager.onStart(ProcessLifecycleOwner.get())
            AppHarness.settle(rounds = 8)
        }
        val before = appOpenLoads()
        backgroundAndReturn()
        // Returning shows the loaded ad, and closing it loads the next one, so the count rises by
        // exactly one.
        assertEquals("the shown ad was closed and the next one loaded", before + 1, appOpenLoads())

        // Adding a pack starts the enable request for a result and sets skipNextAd.
        main.mainViewModel.addStickerPackToCollection(storePack(main))
        AppHarness.settle(rounds = 2)
        assertNotNull(shadowOf(main).nextStartedActivityForResult)
        assertTrue(main.appOpenAdManager.skipNextAd)
        backgroundAndReturn()
        // The count stays at before + 1 because the flag suppresses the ad, and the return then
        // clears the flag.
        assertEquals("no ad on the return from WhatsApp", before + 1, appOpenLoads())
        assertFalse(main.appOpenAdManager.skipNextAd)
    }

    @Test
    fun rateDialogAfterTheConfiguredPublishesWithRateSkipAndDoNotShowAgain() {
        val main = AppHarness.startToMain()
        val pack = storePack(main)
        // Adds the pack, answers the enable request with RESULT_OK, and waits up to 40 rounds for
        // an added RateAppDialog with a view, returning null when none appears.
        fun publish(): RateAppDialog? {
            main.mainViewModel.addStickerPackToCollection(pack)
            AppHarness.settle(rounds = 2)
            val request = shadowOf(main).nextStartedActivityForResult
            assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", request.intent.action)
            shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
            var dialog: RateAppDialog? = null
            AppHarness.settle(rounds = 40) { dialog = find(main.supportFragmentManager) { it is RateAppDialog && it.isAdded } as RateAppDialog?; dialog?.view != null }
            return dialog
        }
        // Clears earlier log lines so the analytics check below sees only this test's events.
        ShadowLog.clear()
        val first = checkNotNull(publish()) { "rate dialog after the first publish" }
        first.binding!!.skipButton.performClick()
        AppHarness.settle(rounds = 4)
        assertFalse(first.isAdded)
        // With an interval of 2, the dialog shows after the first and third publishes but not the
        // second.
        assertNull("interval 2: not after the second publish", publish())

        val third = checkNotNull(publish()) { "rate dialog after the third publish" }
        assertNotNull("review info requested on opening", third.viewModel.reviewInfo)
        // Ticking the do-not-show-again box marks its image as selected.
        third.binding!!.checkBoxButton.performClick()
        AppHarness.settle(rounds = 4)
        assertTrue(third.binding!!.checkBoxImage.isSelected)
        third.binding!!.rateButton.performClick()
        AppHarness.settle(rounds = 4)
        assertFalse(third.isAdded)
        // Both the skip and the rate presses must have logged a feedback_rate_dialog event with
        // their action.
        val rated = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event feedback_rate_dialog") }
        assertTrue(rated.toString(), rated.any { it.contains("action=skip") } && rated.any { it.contains("action=rate") })

        // The fourth publish would fall between showings anyway; the fifth shows that the
        // do-not-show-again choice holds.
        assertNull(publish())
        assertNull("do not show again is kept", publish())
    }

    /**
     * Uses the first remote store pack as a ready-made pack to publish.
     */
    private fun storePack(main: MainActivity) = main.mainViewModel.stickerPackRepository.getRemoteStickerPacks(false).first()

    /**
     * The premium dialog opens on its own after startup; this waits until it is added and has a
     * view.
     */
    private fun awaitPremiumDialog(main: MainActivity): PremiumDialog {
        var dialog: PremiumDialog? = null
        AppHarness.settle(rounds = 200) { dialog = find(main.supportFragmentManager) { it is PremiumDialog } as PremiumDialog?; dialog?.view != null }
        return checkNotNull(dialog) { "the premium dialog did not open" }
    }

    /**
     * Selects the Mine tab and waits until its fragment exists with a binding.
     */
    private fun openMineTab(main: MainActivity): MineFragment {
        val mainFragment = find(main.supportFragmentManager) { it is MainFragment } as MainFragment
        mainFragment.binding!!.clTabMine.performClick()
        var mine: MineFragment? = null
        AppHarness.settle(rounds = 200) { mine = find(main.supportFragmentManager) { it is MineFragment } as MineFragment?; mine?.binding != null }
        return checkNotNull(mine)
    }

    /**
     * Searches each manager's fragments in order and descends into their child managers before
     * moving on, returning the first match.
     */
    private fun find(manager: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        for (fragment in manager.fragments) {
            if (match(fragment)) return fragment
            find(fragment.childFragmentManager, match)?.let { return it }
        }
        return null
    }

    /**
     * Depth-first over the whole tree: every TextView whose text matches exactly is clicked, not
     * only the first, and a matching view is clicked itself rather than a clickable ancestor.
     */
    private fun clickText(view: View, text: String) {
        if (view is TextView && view.text.toString() == text) {
            view.performClick()
            return
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) clickText(view.getChildAt(i), text)
    }
}
