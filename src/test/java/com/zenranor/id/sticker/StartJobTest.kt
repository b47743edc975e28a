/*
 * Robolectric tests of the app's start, each run with the local sticker server up and the launcher
 * driven through AppHarness. One test checks that the main screen shows its four tab labels and
 * that tapping each tab selects the matching pager page. The other two set remote config values
 * that bring up an update dialog, then check whether the start stops there or goes on to
 * MainActivity. Dialogs are found by searching fragment managers recursively, and remote values
 * are cleared after each test.
 */
package com.zenranor.id.sticker

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.premium.dialog.CommonDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import app.stub.http.LocalStickerServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobTest {

    private lateinit var server: LocalStickerServer

    @Before
    fun startServer() {
        server = LocalStickerServer.startForApp()
    }

    @After
    fun stopServerAndClearRemoteValues() {
        server.stop()
        // Remote values set by one test are cleared here so that the next test starts without
        // them.
        FirebaseRemoteConfig.setRemoteValuesForTest(emptyMap())
    }

    @Test
    fun launcherReachesMainScreenWithItsFourTabs() {
        val main = AppHarness.startToMain()
        val texts = AppHarness.visibleTexts(main.window.decorView)
        // Tabs are matched by their localized labels, read through the same activity's getString.
        for (tab in listOf(R.string.store, R.string.stickers, R.string.create, R.string.mine)) {
            assertTrue("tab ${main.getString(tab)} in $texts", texts.contains(main.getString(tab)))
        }
        val mainFragment = findFragment(main.supportFragmentManager) { it is MainFragment } as MainFragment
        val binding = mainFragment.binding!!
        // The tab views are listed in pager order, so tapping the tab at index n must leave
        // vp2Fragments on page n; for example, clTabCreate at index 2 must select page 2.
        listOf(binding.clTabStore, binding.clTabSticker, binding.clTabCreate, binding.clTabMine).forEachIndexed { index, tab ->
            tab.performClick()
            AppHarness.settle(rounds = 4)
            assertEquals("page after tapping tab $index", index, binding.vp2Fragments.currentItem)
        }
    }

    @Test
    fun forcedUpdateShowsTheUpdateDialogAndStopsTheStart() {
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("app_version_code_force_update" to "20080351"))
        // runSplash yields the starting activity and the next activity start it recorded. With
        // only the forced-update key set, that start must be null: the start-up stops at the
        // dialog.
        val (start, next) = AppHarness.runSplash()
        val dialog = findDialog(start.supportFragmentManager)
        assertNotNull("update dialog", dialog)
        val texts = AppHarness.visibleTexts(dialog!!.requireView())
        assertTrue(texts.toString(), texts.contains(start.getString(R.string.force_update_app_version_desc)))
        // The dialog's texts must hold the forced-update description and must not hold the skip
        // label.
        assertTrue("a forced update offers no skip: $texts", !texts.contains(start.getString(R.string.skip)))
        assertNull("no main screen behind a forced update", next)
    }

    @Test
    fun recommendedUpdateCanBeSkippedToTheMainScreen() {
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf("app_version_code_recommend" to "20080351"))
        val (start, _) = AppHarness.runSplash()
        val dialog = findDialog(start.supportFragmentManager)
        assertNotNull("update dialog", dialog)
        val view = dialog!!.requireView()
        assertTrue(AppHarness.visibleTexts(view).contains(start.getString(R.string.recommend_app_version_desc)))
        // Skipping the recommended update must let the start go on. The loop polls up to 400
        // settle rounds until an activity start is recorded, then checks that it targets
        // MainActivity.
        clickText(view, start.getString(R.string.skip))
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        AppHarness.settle(rounds = 400) { next = app.nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    private fun findDialog(manager: FragmentManager): CommonDialog? = findFragment(manager) { it is CommonDialog } as CommonDialog?

    private fun findFragment(manager: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        // Depth-first search: each fragment is tested before its children, so the first match in
        // manager order wins; null is returned when nothing matches at any depth.
        for (fragment in manager.fragments) {
            if (match(fragment)) return fragment
            findFragment(fragment.childFragmentManager, match)?.let { return it }
        }
        return null
    }

    /**
     * Every TextView in the tree whose text equals the given string exactly is clicked, because
     * the loop over a group's children goes on after a click.
     */
    private fun clickText(view: View, text: String) {
        if (view is android.widget.TextView && view.text.toString() == text) {
            view.performClick()
            return
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) clickText(view.getChildAt(i), text)
    }
}
