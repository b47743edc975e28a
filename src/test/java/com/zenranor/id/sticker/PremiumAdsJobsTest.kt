package com.zenranor.id.sticker

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.mine.MineFragment
import app.premium.dialog.CommonDialog
import app.premium.dialog.PremiumDialog
import app.premium.dialog.RateAppDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import com.zenranor.id.sticker.module.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
        BillingClient.setTestPurchases(emptyList())
        FirebaseRemoteConfig.setRemoteValuesForTest(emptyMap())
    }

    @Test
    fun billingAtStartStaysFreeAndKnowsThePremiumProduct() {
        val main = AppHarness.startToMain()
        AppHarness.settle(rounds = 8) { main.inAppBillingManager.findSkuDetails(null) != null }
        assertFalse(main.inAppBillingManager.isPremium)
        assertEquals("premium_monthly", main.inAppBillingManager.findSkuDetails(null)?.sku)
    }

    @Test
    fun premiumDialogShowsThePriceAndAnUnpaidPurchaseChangesNothing() {
        val main = AppHarness.startToMain()
        val dialog = awaitPremiumDialog(main)
        val binding = dialog.binding!!
        assertEquals("USD", binding.tvPriceCurrencyCode.text.toString())
        assertEquals(String.format("%.1f", 1.99f), binding.tvPrice.text.toString())
        assertEquals(main.getString(R.string.premium_duration), binding.tvDuration.text.toString())

        binding.bUpgrade.performClick()
        AppHarness.settle(rounds = 8)
        assertFalse("the cancelled flow buys nothing", main.inAppBillingManager.isPremium)
        assertNull("no thank-you dialog", find(dialog.childFragmentManager) { it is CommonDialog })
        assertTrue(dialog.isAdded)

        AppHarness.settle(rounds = 16) { binding.tvCancel.visibility == View.VISIBLE }
        binding.tvCancel.performClick()
        AppHarness.settle(rounds = 4)
        assertFalse("cancel closes the dialog", dialog.isAdded)
    }

    @Test
    fun testSetPurchaseMakesThePremiumUserAndRestartsWithoutAds() {
        val main = AppHarness.startToMain()
        val dialog = awaitPremiumDialog(main)
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productId":"premium_monthly","purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "sig")))
        dialog.binding!!.bUpgrade.performClick()
        var thanks: CommonDialog? = null
        AppHarness.settle(rounds = 20) { thanks = find(dialog.childFragmentManager) { it is CommonDialog } as CommonDialog?; thanks != null }
        assertNotNull("thank-you dialog", thanks)
        assertTrue(main.inAppBillingManager.isPremium)
        val texts = AppHarness.visibleTexts(thanks!!.requireView())
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.thank_you_for_your_order)))

        clickText(thanks!!.requireView(), main.getString(R.string.enjoy))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        AppHarness.settle(rounds = 20) { next = app.nextStartedActivity; next != null }
        assertEquals(StartActivity::class.java.name, next?.component?.className)
        assertTrue(main.isFinishing)

        val (_, toMain) = AppHarness.runSplash(next!!)
        val again = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        AppHarness.settle(rounds = 8)
        val mine = openMineTab(again)
        assertEquals(View.GONE, mine.binding!!.vMineNativeAd1.root.visibility)
        assertEquals(View.GONE, mine.binding!!.vMineNativeAd2.root.visibility)
    }

    @Test
    fun interstitialShowsAtTheConfiguredIntervalThenThePremiumToast() {
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("is_yaya_enable" to "true"))
        val main = AppHarness.startToMain()
        val shown = mutableListOf<String>()
        main.adViewModel.adClickLive.observeForever { if (it.adConfig.adType == AdConfig.AdType.INTERSTITIAL) shown += it.adConfig.placement }
        val tabs = (find(main.supportFragmentManager) { it is MainFragment } as MainFragment).binding!!
        val log = mutableListOf<String>()
        repeat(10) { i ->
            (if (i % 2 == 0) tabs.clTabSticker else tabs.clTabCreate).performClick()
            AppHarness.settle(rounds = 4)
            log += "tap$i:${shown.size}"
            if (i == 4) AppHarness.settle(rounds = 2, stepMillis = 31 * 60_000L)
        }
        println("INTERSTITIAL " + log)
        val toast = main.findViewById<android.widget.FrameLayout>(R.id.fl_clickable_toast_container)
        println("TOAST " + toast.childCount)
    }

    @Test
    fun appOpenAdShowsOnReturnToForegroundUnlessSkipped() {
        val (_, next) = AppHarness.runSplash()
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        AppHarness.settle(rounds = 12)
        fun appOpenLoads() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event load_ad") && it.msg.contains("placement=app_open,") }
        fun backgroundAndReturn() {
            controller.pause().stop()
            AppHarness.settle(rounds = 8)
            controller.start().resume()
            AppHarness.settle(rounds = 8)
        }
        val before = appOpenLoads()
        backgroundAndReturn()
        assertEquals("the shown ad was closed and the next one loaded", before + 1, appOpenLoads())

        main.mainViewModel.addStickerPackToCollection(storePack(main))
        AppHarness.settle(rounds = 2)
        assertNotNull(shadowOf(main).nextStartedActivityForResult)
        assertTrue(main.appOpenAdManager.skipNextAd)
        backgroundAndReturn()
        assertEquals("no ad on the return from WhatsApp", before + 1, appOpenLoads())
        assertFalse(main.appOpenAdManager.skipNextAd)
    }

    @Test
    fun rateDialogAfterTheConfiguredPublishesWithRateSkipAndDoNotShowAgain() {
        val main = AppHarness.startToMain()
        val pack = storePack(main)
        fun publish(): RateAppDialog? {
            main.mainViewModel.addStickerPackToCollection(pack)
            AppHarness.settle(rounds = 2)
            val request = shadowOf(main).nextStartedActivityForResult
            assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", request.intent.action)
            shadowOf(main).receiveResult(request.intent, android.app.Activity.RESULT_OK, null)
            var dialog: RateAppDialog? = null
            AppHarness.settle(rounds = 8) { dialog = find(main.supportFragmentManager) { it is RateAppDialog && it.isAdded } as RateAppDialog?; dialog?.binding != null }
            return dialog
        }
        ShadowLog.clear()
        val first = checkNotNull(publish()) { "rate dialog after the first publish" }
        first.binding!!.skipButton.performClick()
        AppHarness.settle(rounds = 4)
        assertFalse(first.isAdded)
        assertNull("interval 2: not after the second publish", publish())

        val third = checkNotNull(publish()) { "rate dialog after the third publish" }
        assertNotNull("review info requested on opening", third.viewModel.reviewInfo)
        third.binding!!.checkBoxButton.performClick()
        AppHarness.settle(rounds = 4)
        assertTrue(third.binding!!.checkBoxImage.isSelected)
        third.binding!!.rateButton.performClick()
        AppHarness.settle(rounds = 4)
        assertFalse(third.isAdded)
        val rated = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { it.startsWith("event feedback_rate_dialog") }
        assertTrue(rated.toString(), rated.any { it.contains("action=skip") } && rated.any { it.contains("action=rate") })

        assertNull(publish())
        assertNull("do not show again is kept", publish())
    }

    private fun storePack(main: MainActivity) = main.mainViewModel.stickerPackRepository.getRemoteStickerPacks(false).first()

    private fun awaitPremiumDialog(main: MainActivity): PremiumDialog {
        var dialog: PremiumDialog? = null
        AppHarness.settle(rounds = 40) { dialog = find(main.supportFragmentManager) { it is PremiumDialog } as PremiumDialog?; dialog?.binding != null }
        return checkNotNull(dialog) { "the premium dialog did not open" }
    }

    private fun openMineTab(main: MainActivity): MineFragment {
        val mainFragment = find(main.supportFragmentManager) { it is MainFragment } as MainFragment
        mainFragment.binding!!.clTabMine.performClick()
        var mine: MineFragment? = null
        AppHarness.settle(rounds = 12) { mine = find(main.supportFragmentManager) { it is MineFragment } as MineFragment?; mine?.binding != null }
        return checkNotNull(mine)
    }

    private fun find(manager: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        for (fragment in manager.fragments) {
            if (match(fragment)) return fragment
            find(fragment.childFragmentManager, match)?.let { return it }
        }
        return null
    }

    private fun clickText(view: View, text: String) {
        if (view is TextView && view.text.toString() == text) {
            view.performClick()
            return
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) clickText(view.getChildAt(i), text)
    }
}
