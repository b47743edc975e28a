/*
 * Robolectric tests that start the app to its main screen with AppHarness and check the store
 * screen. They cover which tabs it shows under remote config and premium state, what each tab's
 * list holds and in which view types, pull to refresh, and where tapping a pack, a banner or the
 * rewarded offer leads. Each test sets its FirebaseRemoteConfig values and BillingClient test
 * purchases before startToMain. It then reads the app through the fragment tree, the navigation
 * controller and the activity's view models. Helpers walk the fragment and view trees depth first,
 * and await polls AppHarness.settle until a condition holds, failing with its label.
 */
package com.zenranor.id.sticker

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AppComponent
import app.ads.BaseApplication
import app.stub.http.LocalStickerServer
import app.premium.dialog.RewardedInterstitialDialog
import app.store.ui.StoreFragment
import app.telroria.adnotify.StorePackListFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.data.remote.entities.StoreTab
import com.zenranor.id.sticker.module.common.PackListAdapter
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pack.model.PackStatus

@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {

    private lateinit var main: MainActivity
    /**
     * JUnit builds a new instance for every test, so each test starts its own server on a free
     * port; startForApp points the download and GIPHY base URLs at it through system properties.
     */
    private val server = LocalStickerServer.startForApp()

    @After
    fun stop() {
        // Remote values and test purchases are static settings, so clearing them keeps one test's
        // config or premium purchase out of the next.
        FirebaseRemoteConfig.setRemoteValuesForTest(emptyMap())
        BillingClient.setTestPurchases(emptyList())
        server.stop()
    }

    @Test
    fun storeTabsComeFromRemoteConfigWithAllFirst() {
        main = AppHarness.startToMain()
        assertEquals(listOf("All", "Hot", "Animals", "Random"), tabNames())
        val all = openTab(0)
        // packsOfType keeps only rows of view type 0, so banner and other rows don't shift the
        // list being compared.
        assertEquals("All lists every visible store pack in config order",
            listOf("cats", "hearts", "dogs", "faces", "food"), packsOfType(all, 0).map { it.stickerPack.identifier })
        val first = list(all).findViewHolderForAdapterPosition(0) as PackListAdapter.StickerPackViewHolder
        // The preview image is fetched over HTTP from the local server, so its drawable appears
        // only after some settle rounds.
        await("first preview loaded from the download host") { first.binding.ivPreview1.drawable != null }

        // A row reused for a pack with fewer stickers keeps no preview of the pack it showed before.
        val items = adapter(all).currentList
        // The viewType check comes first, so stickerPack is read only on pack rows.
        val faces = items.indexOfFirst { it.viewType == 0 && it.stickerPack.identifier == "faces" }
        list(all).scrollToPosition(faces)
        var row: PackListAdapter.StickerPackViewHolder? = null
        // Scrolling lays the row out later, so the wait ends only once faces' fourth preview is
        // drawn and the holder is known to show one before it is reused.
        await("four previews of faces") {
            row = list(all).findViewHolderForAdapterPosition(faces) as PackListAdapter.StickerPackViewHolder?
            row?.binding?.ivPreview4?.drawable != null
        }
        // Binding the same holder straight to cats' position reuses that view, so a leftover
        // fourth image would stay unless binding clears it.
        adapter(all).bindViewHolder(row!!, items.indexOfFirst { it.viewType == 0 && it.stickerPack.identifier == "cats" })
        assertNull("cats has three stickers", row!!.binding.ivPreview4.drawable)
    }

    @Test
    fun allTabIsLeftOutWhenRemoteConfigTurnsItOff() {
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("is_all_store_tab_shown" to "false"))
        main = AppHarness.startToMain()
        assertEquals(listOf("Hot", "Animals", "Random"), tabNames())
    }

    @Test
    fun premiumUserGetsTheAllTabAndNoAdRows() {
        // All is turned off in config here, yet the premium purchase below must bring it back.
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("is_all_store_tab_shown" to "false"))
        // A single purchase of premium_monthly, in purchase state 0 and already acknowledged,
        // which the billing stub returns from every purchase query.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productId":"premium_monthly","purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""", "sig")))
        main = AppHarness.startToMain()
        assertTrue(main.inAppBillingManager.isPremium)
        assertEquals(listOf("All", "Hot", "Animals", "Random"), tabNames())
        // The free Hot list in the next test is [4,0,0,1,0,6,5,2,2,3]; premium drops the type 1
        // row between packs and the trailing type 3 row, leaving [4,0,0,0,6,5,2,2].
        assertEquals(listOf(4, 0, 0, 0, 6, 5, 2, 2), adapter(openTab(1)).currentList.map { it.viewType })
    }

    @Test
    fun tabListsItsPacksInOrderFilledToTheMinimumWithAdRowsAndBanner() {
        main = AppHarness.startToMain()
        val hot = openTab(1)
        val items = adapter(hot).currentList
        assertEquals(listOf(4, 0, 0, 1, 0, 6, 5, 2, 2, 3), items.map { it.viewType })
        assertEquals(listOf("cats", "hearts", "faces"), packsOfType(hot, 0).map { it.stickerPack.identifier })
        // The two type 2 rows are compared as a set, so this test does not fix their order.
        assertEquals(setOf("dogs", "food"), packsOfType(hot, 2).map { it.stickerPack.identifier }.toSet())
        // The first row carries the banners: a "default" entry and an image on the local server,
        // whose URL depends on the port chosen for this run.
        assertEquals(listOf("default", server.baseUrl() + "banners/new_packs.png"), items[0].bannerInfos.map { it.imageUrl })
        // No pack has been saved yet at this point, and every pack row reports DOWNLOAD.
        assertTrue(packsOfType(hot, 0).all { it.status == PackStatus.DOWNLOAD })
    }

    @Test
    fun pullToRefreshReloadsAndShowsTheDownloadedCopy() {
        main = AppHarness.startToMain()
        val hot = openTab(1)
        val downloaded = StickerPack(
            identifier = "cats", name = "Cats", androidPlayStoreLink = "", version = "1", trayImageUrl = "/data/cats/tray.png",
            dataType = StickerPack.DataType.STORE, createType = StickerPack.CreateType.ONLINE,
        )
        // The pack is saved through the app's own Hilt component, so the refreshed list reads the
        // same storage the app uses.
        val helper = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent).stickerPackDataHelper
        runBlocking { helper.savePack(downloaded) }

        val srl = hot.requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
        // SwipeRefreshLayout's setRefreshing(true) does not call the listener, so the private
        // listener is read by reflection and called as a swipe would call it.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waiting for the spinner to turn on first keeps the next wait from passing on the list
        // shown before the refresh.
        await("refresh shows its spinner") { srl.isRefreshing }
        await("reloaded list") { !srl.isRefreshing && list(hot).adapter is PackListAdapter &&
            packsOfType(hot, 0).firstOrNull()?.status == PackStatus.DOWNLOADED }
        // The tray path is the saved copy's local one, not a server URL, so the row now comes from
        // the downloaded pack.
        assertEquals("/data/cats/tray.png", packsOfType(hot, 0).first().stickerPack.trayImageUrl)
    }

    @Test
    fun tappingAStorePackOpensItsPackScreen() {
        main = AppHarness.startToMain()
        val all = openTab(0)
        val holder = list(all).findViewHolderForAdapterPosition(0) as PackListAdapter.StickerPackViewHolder
        holder.binding.bItem.performClick()
        await("pack screen") { destination() == R.id.sticker_pack_dest }
        // The pack screen reads the activity-scoped StickerPackViewModel, and row 0 of All is
        // cats.
        assertEquals("cats", ViewModelProvider(main)[StickerPackViewModel::class.java].stickerPack?.identifier)

        // Back on the store, its pages belong to the store's own fragment manager, not the activity's.
        Navigation.findNavController(main, R.id.nav_host_fragment).popBackStack()
        // find walks child fragment managers, so it finds pages under the store fragment; the next
        // assertion checks that none sits directly in the activity's manager.
        await("store again") { destination() == R.id.main_dest && store().childFragmentManager.fragments.any { it is StorePackListFragment } }
        assertTrue(main.supportFragmentManager.fragments.none { it is StorePackListFragment })
        // openTab waits for laid-out rows, so the page shown after going back must draw its list
        // again.
        assertTrue(list(openTab(0)).childCount > 0)
    }

    @Test
    fun bannerClickOpensItsActionUrlAndIsReported() {
        main = AppHarness.startToMain()
        val hot = openTab(1)
        // The first row holds both a Banner and a shown button with the id b_banner, and the
        // filter picks the button.
        val button = findViews(list(hot).getChildAt(0)) { it.id == R.id.b_banner && it.isShown && it !is Banner<*, *> }.first()
        button.performClick()
        // Robolectric records activities started from the application instead of launching them,
        // and nextStartedActivity takes the oldest one.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent?.action)
        assertEquals("https://downloads.example/news.html", intent.data.toString())
        // The analytics event is read back from ShadowLog under the FirebaseAnalytics tag.
        await("click_banner reported") { ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event click_banner") } }
    }

    @Test
    fun rewardedDialogNoClosesItAndWatchUnlocksTheGiftPack() {
        main = AppHarness.startToMain()
        val store = store()
        val button = store.requireView().findViewById<View>(R.id.b_rewarded_interstitial_sticker_pack)
        // The button is clicked only after the offer's icon has become visible.
        await("rewarded pack offered") { store.requireView().findViewById<View>(R.id.iv_rewarded_interstitial_sticker_pack).visibility == View.VISIBLE }

        button.performClick()
        await("dialog") { dialog(store)?.view != null }
        dialog(store)!!.requireView().findViewById<View>(R.id.tv_no).performClick()
        // This uses a fixed number of rounds rather than await, because the check is that the
        // dialog is gone.
        AppHarness.settle(rounds = 8)
        assertNull("no closes the dialog", dialog(store))
        assertEquals(R.id.main_dest, destination())

        button.performClick()
        await("dialog again") { dialog(store)?.view != null }
        dialog(store)!!.requireView().findViewById<View>(R.id.tv_watch).performClick()
        await("rewarded pack screen") { destination() == R.id.sticker_pack_dest }
        assertNull(dialog(store))
        assertEquals("rewarded_gift", ViewModelProvider(main)[StickerPackViewModel::class.java].stickerPack?.identifier)
    }

    private fun store() = find(main.supportFragmentManager) { it is StoreFragment && it.view != null } as StoreFragment

    private fun tabs(): TabLayout = store().requireView().findViewById(R.id.tl_fragments)

    private fun tabNames(): List<String> {
        await("store tabs") { tabs().tabCount > 0 }
        return (0 until tabs().tabCount).map { tabs().getTabAt(it)!!.text.toString() }
    }

    /** Selects the tab as the user does and waits for its page's list. */
    private fun openTab(index: Int): StorePackListFragment {
        // The name is read before selecting, and the page is matched by the StoreTab in its
        // arguments rather than by its position.
        val name = tabNames()[index]
        tabs().getTabAt(index)!!.select()
        var page: StorePackListFragment? = null
        await("list of tab $name") {
            page = find(main.supportFragmentManager) {
                it is StorePackListFragment && it.view != null && (it.requireArguments().getSerializable("store_tab") as StoreTab).tabName == name
            } as StorePackListFragment?
            page?.let { p -> list(p).adapter is PackListAdapter && adapter(p).itemCount > 0 && list(p).childCount > 0 } == true
        }
        return page!!
    }

    private fun list(page: StorePackListFragment): RecyclerView = page.requireView().findViewById(R.id.rv_sticker_pack)

    private fun adapter(page: StorePackListFragment) = list(page).adapter as PackListAdapter

    private fun packsOfType(page: StorePackListFragment, type: Int) = adapter(page).currentList.filter { it.viewType == type }

    private fun dialog(store: StoreFragment) = store.childFragmentManager.fragments.firstOrNull { it is RewardedInterstitialDialog }

    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Passes once AppHarness.settle, given up to 200 rounds, returns true for the condition;
     * otherwise the assertion fails with the label.
     */
    private fun await(what: String, cond: () -> Boolean) = assertTrue(what, AppHarness.settle(rounds = 200) { cond() })

    /**
     * Depth first, each view before its children, so matches come in layout-tree order.
     */
    private fun findViews(view: View, match: (View) -> Boolean): List<View> =
        (if (match(view)) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { findViews(view.getChildAt(it), match) } else emptyList())

    /**
     * Pre-order: each fragment is tested before its child fragments and the first match wins;
     * returns null when nothing matches.
     */
    private fun find(manager: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        for (fragment in manager.fragments) {
            if (match(fragment)) return fragment
            find(fragment.childFragmentManager, match)?.let { return it }
        }
        return null
    }
}
