/*
 * Checks the Mine tab of MainActivity: each row navigates to its screen and back, the about and
 * article screens show their content and close, and the downloaded pack list reflects the stored
 * packs. Every test starts the app at the main screen, reaches screens by clicking rows found
 * through the fragment tree, and waits with await, which fails when a condition does not hold
 * within its round budget. Packs are written straight through the app's stickerPackDataHelper
 * before the list reads them. Navigation state is read from the nav controller and the nav host's
 * primary fragment.
 */
package com.zenranor.id.sticker

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AppComponent
import app.ads.BaseApplication
import app.di.hilt.downloaded.DownloadedPackAdapter
import app.mine.MineFragment
import app.stub.http.LocalStickerServer
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.article.ArticleFragment
import com.zenranor.id.sticker.module.downloaded_pack_list.DownloadedPackListFragment
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {

    private lateinit var main: MainActivity
    /**
     * Started when JUnit builds the test instance, which happens once per test, and stopped in
     * stop after each one.
     */
    private val server = LocalStickerServer.startForApp()

    @Before
    fun start() {
        // Each test begins on the main screen of a freshly started app.
        main = AppHarness.startToMain()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun mineRowsOpenTheirScreensAndBackReturnsToTheMainScreen() {
        val mine = openMine()
        val texts = AppHarness.visibleTexts(mine.requireView())
        // All five rows must be on screen, matched by their labels.
        for (row in listOf(R.string.downloaded_pack, R.string.downloaded_sticker, R.string.about, R.string.terms_of_service, R.string.privacy_policy)) {
            assertTrue("row ${main.getString(row)} in $texts", texts.contains(main.getString(row)))
        }
        val b = mine.binding!!
        val rows = listOf(
            b.vDownloadedPack to R.id.downloaded_pack_list_dest,
            b.vDownloadedSticker to R.id.sticker_manager_dest,
            b.vAbout to R.id.about_dest,
            b.vTermsOfService to R.id.article_dest,
            b.vPrivacyPolicy to R.id.article_dest,
        )
        // Every row must lead back to the main screen before the next is clicked, so a failing
        // await names the row that broke.
        for ((row, dest) in rows) {
            row.nameText.performClick()
            await("${row.nameText.text} opens its screen") { destination() == dest }
            main.onBackPressedDispatcher.onBackPressed()
            await("back from ${row.nameText.text}") { destination() == R.id.main_dest }
        }
    }

    @Test
    fun aboutShowsTheVersionAndCloseGoesBack() {
        openMine().binding!!.vAbout.nameText.performClick()
        await("about opens") { destination() == R.id.about_dest && current()?.view != null }
        val view = current()!!.requireView()
        // The about screen must show the version text among its visible texts.
        assertTrue(AppHarness.visibleTexts(view).toString(), AppHarness.visibleTexts(view).contains("2.8.35"))
        view.findViewById<View>(R.id.iv_close).performClick()
        await("close returns") { destination() == R.id.main_dest }
    }

    @Test
    fun articlesShowTheRemoteConfigHtmlAsText() {
        val cases = listOf(
            Triple(R.string.terms_of_service, "Use the stickers you make or download for personal messaging only.", "<p>"),
            Triple(R.string.privacy_policy, "Contact: support@example.com", "<h3>"),
        )
        for ((title, sentence, tag) in cases) {
            // The Mine tab is opened again for each case because closing the article returns to
            // the main screen.
            val mine = openMine().binding!!
            (if (title == R.string.terms_of_service) mine.vTermsOfService else mine.vPrivacyPolicy).nameText.performClick()
            await("article ${main.getString(title)} opens") { destination() == R.id.article_dest && current()?.view != null }
            val article = current() as ArticleFragment
            val content = article.requireView().findViewById<TextView>(R.id.tv_content)
            // Content may arrive after the view exists, so the test waits for the sentence.
            await("content of ${main.getString(title)}") { content.text.contains(sentence) }
            // The raw tag is absent only if the HTML was turned into styled text.
            assertFalse("HTML is shown as text", content.text.contains(tag))
            assertEquals(main.getString(title), article.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
            article.requireView().findViewById<View>(R.id.iv_close).performClick()
            await("close returns") { destination() == R.id.main_dest }
        }
    }

    @Test
    fun downloadedListIsEmptyWithNoPacksAndPullToRefreshShowsNewlySavedOnes() {
        val list = openDownloadedList()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv_sticker_pack)
        AppHarness.settle(rounds = 20)
        // With nothing saved, the adapter holds no items and the list is hidden.
        assertEquals(0, rv.adapter!!.itemCount)
        assertEquals("empty state hides the list", View.GONE, rv.visibility)

        // Saved after the list has loaded, so the packs can appear only through a refresh.
        save(onlinePack("cats", "Cats"), onlinePack("dogs", "Dogs"))
        val srl = list.requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
        pullToRefresh(srl)
        // Waits for both packs and for the refresh indicator to stop.
        await("refreshed list") { rv.adapter!!.itemCount == 2 && !srl.isRefreshing }
        assertEquals(View.VISIBLE, rv.visibility)
    }

    @Test
    fun downloadedListShowsTheOnlinePacksInRoomAndTapOpensThePack() {
        // Two ONLINE store packs and one CREATE_MYSELF pack; the list must show only the first
        // two.
        save(onlinePack("cats", "Cats"), onlinePack("dogs", "Dogs"), onlinePack("mine", "My own").copy(createType = StickerPack.CreateType.CREATE_MYSELF))
        val list = openDownloadedList()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rv_sticker_pack)
        // A childCount of 2 means both rows are laid out, so their texts can be read.
        await("two downloaded packs") { rv.adapter!!.itemCount == 2 && rv.childCount == 2 }
        val texts = AppHarness.visibleTexts(rv)
        assertTrue(texts.toString(), texts.containsAll(listOf("Cats", "Dogs")))
        assertFalse("a pack the user made is not a downloaded one: $texts", texts.contains("My own"))

        // The name of the holder at position 1 is read before tapping, to compare with the pack
        // that opens.
        val holder = rv.findViewHolderForAdapterPosition(1) as DownloadedPackAdapter.PackViewHolder
        val name = holder.binding.tvName.text.toString()
        holder.binding.bItem.performClick()
        await("pack screen") { destination() == R.id.sticker_pack_dest }
        // The tapped pack's name must be in the activity-scoped StickerPackViewModel.
        assertEquals(name, ViewModelProvider(main)[StickerPackViewModel::class.java].stickerPack?.name)
    }

    /**
     * A store pack with createType ONLINE and an empty store link.
     */
    private fun onlinePack(id: String, name: String) = StickerPack(
        identifier = id, name = name, publisher = "Store", androidPlayStoreLink = "", version = "1",
        dataType = StickerPack.DataType.STORE, createType = StickerPack.CreateType.ONLINE,
    )

    private fun save(vararg packs: StickerPack) {
        // The helper comes from the application's generated component.
        val helper = ((RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent).stickerPackDataHelper
        // runBlocking makes every save finish before the test goes on.
        runBlocking { packs.forEach { helper.savePack(it) } }
    }

    private fun openMine(): MineFragment {
        val mainFragment = find(main.supportFragmentManager) { it is MainFragment } as MainFragment
        mainFragment.binding!!.clTabMine.performClick()
        // Waits until a MineFragment exists and its binding is set.
        await("mine tab") { (find(main.supportFragmentManager) { it is MineFragment } as MineFragment?)?.binding != null }
        return find(main.supportFragmentManager) { it is MineFragment } as MineFragment
    }

    private fun openDownloadedList(): DownloadedPackListFragment {
        openMine().binding!!.vDownloadedPack.nameText.performClick()
        await("downloaded list opens") { (current() as? DownloadedPackListFragment)?.view != null }
        return current() as DownloadedPackListFragment
    }

    /** What the user's pull does: the layout calls its refresh listener. */
    private fun pullToRefresh(srl: SwipeRefreshLayout) {
        // Reads the private mListener field by reflection and calls onRefresh directly, so it
        // depends on that field name inside SwipeRefreshLayout.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun destination() = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    /**
     * The nav host's primary navigation fragment is the screen currently shown; the !! throws if
     * the activity has no nav host fragment.
     */
    private fun current(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Turns settle's result into an assertion, with what as its message and 120 rounds to wait.
     */
    private fun await(what: String, cond: () -> Boolean) = assertTrue(what, AppHarness.settle(rounds = 120) { cond() })

    private fun find(manager: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        // Depth-first search: each fragment is tested before its children, the first match is
        // returned, and null comes back when nothing matches.
        for (fragment in manager.fragments) {
            if (match(fragment)) return fragment
            find(fragment.childFragmentManager, match)?.let { return it }
        }
        return null
    }
}
