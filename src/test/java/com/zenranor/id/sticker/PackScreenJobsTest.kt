/*
 * Robolectric tests that drive the sticker pack screen end to end. Each test reaches MainActivity
 * through AppHarness, finds a pack by its visible title in the store or create tab, and taps it
 * open. It then presses the screen's buttons and checks toasts, dialogs, started intents, stored
 * rows and files under stickers_asset. A LocalStickerServer runs for each test, and teardown also
 * clears the remote-config overrides and the static whitelist set so neither carries into the next
 * test. Created packs are written straight through the data helper, and the view and fragment
 * helpers at the bottom search their trees recursively.
 */
package com.zenranor.id.sticker

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AppComponent
import app.ads.BaseApplication
import app.di.hilt.stickerpack.DownloadStickerPackDialog
import app.di.hilt.stickerpack.StickerAdapter
import app.image.FileUtil
import app.premium.dialog.CommonDialog
import app.premium.dialog.PreviewStickerDialog
import app.stub.http.LocalStickerServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenranor.id.sticker.data.local.entities.Sticker
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment
import com.zenranor.id.sticker.module.sticker_provider.StickerContentProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PackScreenJobsTest {

    /**
     * Assigned in startServer before every test and stopped in stopServer after it.
     */
    private lateinit var server: LocalStickerServer
    /**
     * A getter, so each access reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The app component's pack data helper, reached through a getter; tests use it both to seed
     * created packs and to read back rows by identifier.
     */
    private val packs get() = ((app as BaseApplication).generatedComponent() as AppComponent).stickerPackDataHelper

    @Before
    fun startServer() {
        // Each test gets a fresh server; the matching stop in stopServer runs even when the test
        // fails.
        server = LocalStickerServer.startForApp()
    }

    @After
    fun stopServer() {
        server.stop()
        // aFailedDownloadSaysSoAndSavesNothing overrides remote values, so they are emptied after
        // every test.
        FirebaseRemoteConfig.setRemoteValuesForTest(emptyMap())
        // The companion set is static and outlives the test instance, so an identifier added by
        // one test would otherwise answer 1 in the next.
        WhatsAppWhitelist.added.clear()
    }

    @Test
    fun storePackShowsItsStickersAndPreviewsOne() {
        // The activity half of the pair is not needed here.
        val (_, screen) = openStorePack("Hearts")
        val texts = AppHarness.visibleTexts(screen.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Hearts", "Sticker Maker")))
        val grid = screen.binding!!.rvSticker
        // The Hearts pack is expected to hold three stickers, so the grid adapter reports three
        // items.
        assertEquals(3, grid.adapter!!.itemCount)
        val cell = grid.findViewHolderForAdapterPosition(0) as StickerAdapter.StickerViewHolder
        // settle is given a predicate, and the assertion turns a drawable that never arrives into
        // a failure with this message.
        assertTrue("sticker cell loaded from the download host", AppHarness.settle { cell.binding.stickerImage.drawable != null })
        // The first grid child may not carry the listener itself, so clickable searches it and
        // then its ancestors.
        clickable(grid.getChildAt(0))!!.performClick()
        AppHarness.settle(rounds = 8)
        // The preview can be attached either under the pack screen or beside it, so both managers
        // are searched.
        assertNotNull("preview dialog", find(screen.childFragmentManager) { it is PreviewStickerDialog }
            ?: find(screen.parentFragmentManager) { it is PreviewStickerDialog })
    }

    @Test
    fun downloadingAStorePackSavesItsFilesAndRowAndShowsSuccess() {
        val (_, screen) = openStorePack("Hearts")
        screen.binding!!.bFunction.performClick()
        var dialog: DownloadStickerPackDialog? = null
        // downloadDialog is read inside the predicate because it is only set once the click has
        // been handled; the last value seen is kept for the checks below.
        AppHarness.settle(rounds = 300) {
            dialog = screen.downloadDialog
            dialog?.binding?.clDownloadedStatus?.visibility == View.VISIBLE
        }
        val sheet = dialog!!.binding!!
        assertEquals(View.VISIBLE, sheet.clDownloadedStatus.visibility)
        // Progress is a float, so a 0.5 tolerance is allowed around 100.
        assertEquals(100f, sheet.progressView.progress, 0.5f)
        val saved = runBlocking { packs.query("hearts") }!!
        assertEquals("1", saved.version)
        assertEquals(StickerPack.DataType.COLLECTION, saved.dataType)
        // Four files are expected on disk: file.webp plus the three numbered sticker files.
        val dir = FileUtil.getFileDir("stickers_asset/hearts")
        for (name in listOf("file.webp", "file_0.webp", "file_1.webp", "file_2.webp")) {
            assertTrue(name, File(dir, name).length() > 0)
        }
        // Only the three numbered files become sticker rows; file.webp is not among them.
        assertEquals(listOf("file_0.webp", "file_1.webp", "file_2.webp"), saved.stickers.map { it.imageFileName })
        // After a successful download the function button's label changes to the apply text.
        assertEquals(screen.getString(R.string.apply_to_wa), screen.binding!!.functionText.text.toString())
    }

    @Test
    fun aFailedDownloadSaysSoAndSavesNothing() {
        // A pack whose files sit under packs/ghost, which the test expects to fail to download.
        val ghost = """{"identifier":"ghost","name":"Ghost","publisher":"Nobody","tray_image_file":"packs/ghost/tray.png",""" +
            """"animated_sticker_pack":false,"stickers":[{"imageFileName":"1.webp","image_file":"packs/ghost/1.webp","emojis":["x"]},""" +
            """{"imageFileName":"2.webp","image_file":"packs/ghost/2.webp","emojis":["x"]},""" +
            """{"imageFileName":"3.webp","image_file":"packs/ghost/3.webp","emojis":["x"]}],"image_data_version":"1"}"""
        // The overrides put Ghost in the list and make it the only pack in a single Hot tab, so
        // openStorePack can find it by name.
        FirebaseRemoteConfig.setRemoteValuesForTest(mapOf(
            "animated_sticker_list" to "[$ghost]",
            "store_tabs" to """[{"tab_name":"Hot","is_random":false,"has_banner":false,"sticker_pack_identifiers":["ghost"]}]""",
        ))
        val (_, screen) = openStorePack("Ghost")
        screen.binding!!.bFunction.performClick()
        val failText = screen.getString(R.string.download_pack_fail_desc)
        // The loop waits for the failure toast text specifically, so an earlier unrelated toast
        // does not end the wait.
        AppHarness.settle(rounds = 300) { ShadowToast.getTextOfLatestToast() == failText }
        assertEquals(failText, ShadowToast.getTextOfLatestToast())
        // A failed download must leave no row behind under the pack's identifier.
        assertNull(runBlocking { packs.query("ghost") })
    }

    @Test
    fun addingACreatedPackChecksItRewardsAndAsksWhatsAppToEnableIt() {
        // Seeded packs read back with version "0"; a successful add raises it to "1", as checked
        // below.
        seedCreatedPack("mine3", "Mine Three", stickers = 3)
        val (main, screen) = openCreatedPack("Mine Three")
        screen.binding!!.bFunction.performClick()
        val shadowApp = shadowOf(app)
        var enable: Intent? = null
        AppHarness.settle(rounds = 200) {
            // Each round drains the started-activity queue: nextStartedActivity returns null once
            // it is empty, which ends the sequence, and the elvis keeps a match found in an
            // earlier round.
            enable = generateSequence { shadowApp.nextStartedActivity }
                .firstOrNull { it.action == "com.whatsapp.intent.action.ENABLE_STICKER_PACK" } ?: enable
            enable != null
        }
        assertNotNull("enable intent", enable)
        assertEquals("mine3", enable!!.getStringExtra("sticker_pack_id"))
        // The authority sent with the intent is the same one AUTHORITY names for the content
        // provider test.
        assertEquals("com.zenranor.id.sticker.stickercontentprovider", enable!!.getStringExtra("sticker_pack_authority"))
        assertEquals("Mine Three", enable!!.getStringExtra("sticker_pack_name"))
        // Adding a pack also broadcasts the reload action that the provider test sends by hand.
        assertTrue(shadowApp.broadcastIntents.any { it.action == "action_reload_sticker_packs" })
        // The version changes asynchronously from "0" to "1", so the loop waits for it before
        // asserting.
        AppHarness.settle(rounds = 200) { runBlocking { packs.query("mine3") }!!.version == "1" }
        assertEquals("1", runBlocking { packs.query("mine3") }!!.version)
        // The flag is set so that the return from the enable request does not show an app-open ad.
        assertTrue(main.appOpenAdManager.skipNextAd)
    }

    @Test
    fun theFormatCheckRefusesTooFewStickersAndAMissingTray() {
        // Two stickers falls short of the minimum of three.
        seedCreatedPack("two", "Only Two", stickers = 2)
        // With tray = false the tray file is still written, but the saved trayImageUrl is empty.
        seedCreatedPack("notray", "No Tray", stickers = 3, tray = false)
        val (main, first) = openCreatedPack("Only Two")
        first.binding!!.bFunction.performClick()
        AppHarness.settle(rounds = 200) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Each sticker pack must have a minimum of 3 stickers.", ShadowToast.getTextOfLatestToast())
        // Backing out leaves the first pack screen; the create tab is shown again before the
        // second pack is opened.
        main.onBackPressedDispatcher.onBackPressed()
        AppHarness.settle(rounds = 8)
        showCreateTab(main)
        val second = openPack(main, "No Tray")
        second.binding!!.bFunction.performClick()
        AppHarness.settle(rounds = 200) { ShadowToast.getTextOfLatestToast() == "Invalid tray image." }
        assertEquals("Invalid tray image.", ShadowToast.getTextOfLatestToast())
        // The refused pack keeps the seeded version "0".
        assertEquals("0", runBlocking { packs.query("two") }!!.version)
        // Neither refused attempt may have queued an enable intent; the sequence drains everything
        // that was started.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.action == "com.whatsapp.intent.action.ENABLE_STICKER_PACK" })
    }

    @Test
    fun whatsAppReadsPacksFromTheProviderIncludingOneAddedLater() {
        seedCreatedPack("early", "Early", stickers = 3)
        // Registers the provider under AUTHORITY so the resolver below routes its queries to it.
        val provider = Robolectric.setupContentProvider(StickerContentProvider::class.java, AUTHORITY)
        val resolver = app.contentResolver
        val all = resolver.query(Uri.parse("content://$AUTHORITY/metadata"), null, null, null, null)!!
        // Only the pack seeded before the provider was set up is listed at first.
        assertEquals(listOf("early"), rows(all, "sticker_pack_identifier"))
        seedCreatedPack("late", "Late", stickers = 3)
        // The pack seeded afterwards is expected to appear only once this reload broadcast has
        // been handled.
        app.sendBroadcast(Intent("action_reload_sticker_packs"))
        AppHarness.settle(rounds = 4)
        resolver.query(Uri.parse("content://$AUTHORITY/metadata/late"), null, null, null, null)!!.use { one ->
            assertTrue(one.moveToFirst())
            assertEquals("Late", one.getString(one.getColumnIndexOrThrow("sticker_pack_name")))
            // The icon column carries the trayImageFileName that seedCreatedPack saves, not the
            // path.
            assertEquals("tray.png", one.getString(one.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        val stickers = resolver.query(Uri.parse("content://$AUTHORITY/stickers/late"), null, null, null, null)!!
        assertEquals(listOf("s0.webp", "s1.webp", "s2.webp"), rows(stickers, "sticker_file_name"))
        val bytes = resolver.openInputStream(Uri.parse("content://$AUTHORITY/stickers_asset/late/s1.webp"))!!.use { it.readBytes() }
        // seedCreatedPack writes "$id-$i" into each sticker file, so s1.webp of late holds
        // "late-1".
        assertEquals("late-1", String(bytes))
        // The MIME type follows the asset's .png name.
        assertEquals("image/png", provider.getType(Uri.parse("content://$AUTHORITY/stickers_asset/late/tray.png")))
    }

    @Test
    fun aPackWhatsAppHasWhitelistedShowsAsApplied() {
        // The package must be installed and its whitelist provider registered before the screen
        // checks whether the pack was already added.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        Robolectric.setupContentProvider(WhatsAppWhitelist::class.java, "com.whatsapp.provider.sticker_whitelist_check")
        // With "hearts" in the set, the fake provider answers 1 for that identifier.
        WhatsAppWhitelist.added += "hearts"
        val (_, screen) = openStorePack("Hearts")
        screen.binding!!.bFunction.performClick()
        val applied = screen.getString(R.string.applied)
        AppHarness.settle(rounds = 300) { screen.binding?.functionText?.text?.toString() == applied }
        assertEquals(applied, screen.binding!!.functionText.text.toString())
        // Once applied, the function button is hidden and only the label shows.
        assertEquals(View.GONE, screen.binding!!.bFunction.visibility)
    }

    @Test
    fun sharingAPackSendsItsLink() {
        val (_, screen) = openStorePack("Hearts")
        screen.binding!!.bShare.performClick()
        val shadowApp = shadowOf(app)
        var chooser: Intent? = null
        // The first activity started after the share tap is taken as the chooser.
        AppHarness.settle(rounds = 100) { chooser = shadowApp.nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The typed getParcelableExtra overload needs a newer API level, so the deprecated one is
        // used.
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith(screen.getString(R.string.share_sticker_pack_desc)))
        // The shared text must carry the pack identifier after the fixed description.
        assertTrue(text, text.contains("share.example") && text.contains("hearts"))
    }

    @Test
    fun deletingAPackFromItsMenuRemovesRowAndFilesAndLeavesTheScreen() {
        seedCreatedPack("gone", "Gone Soon", stickers = 3)
        val (main, screen) = openCreatedPack("Gone Soon")
        // The click only shows the popup; the test then inflates the same menu resource itself to
        // get a real MenuItem to pass on.
        screen.binding!!.toolbar.bButton1.performClick()
        // The popup's listener is the screen itself: pick "delete" from the app's own menu.
        val menu = PopupMenu(main, screen.binding!!.toolbar.bButton1).apply { inflate(R.menu.menu_sticker_pack) }.menu
        // onMenuItemClick returns true when it handles the item.
        assertTrue(screen.onMenuItemClick(menu.findItem(R.id.delete)))
        AppHarness.settle(rounds = 4)
        // The confirmation dialog is attached under the pack screen's child manager.
        val dialog = find(screen.childFragmentManager) { it is CommonDialog } as CommonDialog
        // Confirms by pressing the view labelled with the delete string.
        click(dialog.requireView(), main.getString(R.string.delete))
        AppHarness.settle(rounds = 100) { currentScreen(main) !is StickerPackFragment }
        assertTrue(currentScreen(main) !is StickerPackFragment)
        assertNull(runBlocking { packs.query("gone") })
        // listFiles returns null when the directory is gone, so both a missing directory and an
        // empty one pass.
        assertTrue(FileUtil.getFileDir("stickers_asset/gone").listFiles().isNullOrEmpty())
    }

    /** WhatsApp's whitelist provider as the app queries it: answers 1 for the identifiers in [added]. */
    class WhatsAppWhitelist : ContentProvider() {
        /**
         * Returning true lets Robolectric keep the provider for queries.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("result")).apply { addRow(arrayOf(if (uri.getQueryParameter("identifier") in added) 1 else 0)) }
        /**
         * The remaining operations are not needed by the screen's check and do nothing.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * Shared by every instance, which the test cannot reach directly since Robolectric
             * creates it; stopServer clears it.
             */
            val added = mutableSetOf<String>()
        }
    }

    /**
     * Writes tray.png and one file per sticker, named s0.webp upward, each holding "$id-$i" (id
     * late with 3 stickers gives s0.webp to s2.webp holding "late-0" to "late-2"), then saves the
     * pack row with one emoji per sticker.
     */
    private fun seedCreatedPack(id: String, name: String, stickers: Int, tray: Boolean = true) {
        val dir = FileUtil.getFileDir("stickers_asset/$id")
        File(dir, "tray.png").writeText("$id-tray")
        // Each Sticker takes the file name, the absolute path and a mutable emoji list.
        val list = (0 until stickers).map { i ->
            val file = File(dir, "s$i.webp").apply { writeText("$id-$i") }
            Sticker(file.name, file.absolutePath, mutableListOf("😀"))
        }
        runBlocking {
            packs.savePack(StickerPack(identifier = id, name = name, publisher = "Me", trayImageFileName = "tray.png",
                trayImageUrl = if (tray) File(dir, "tray.png").absolutePath else "", stickers = list.toMutableList(),
                androidPlayStoreLink = ""))
        }
    }

    /**
     * Opens a pack from whichever tab MainActivity shows first, without switching tabs.
     */
    private fun openStorePack(name: String): Pair<MainActivity, StickerPackFragment> {
        val main = AppHarness.startToMain()
        return main to openPack(main, name)
    }

    /**
     * Created packs are listed on the create tab, so it is selected before searching for the
     * title.
     */
    private fun openCreatedPack(name: String): Pair<MainActivity, StickerPackFragment> {
        val main = AppHarness.startToMain()
        showCreateTab(main)
        return main to openPack(main, name)
    }

    private fun showCreateTab(main: MainActivity) {
        (find(main.supportFragmentManager) { it is MainFragment } as MainFragment).binding!!.clTabCreate.performClick()
        // Gives the tab switch a few rounds to lay out its list.
        AppHarness.settle(rounds = 8)
    }

    /**
     * Waits for the title to appear; if it does not, it scrolls each shown list one position at a
     * time until it does, then taps the nearest clickable view and waits until the current screen
     * is a StickerPackFragment whose toolbar shows the same title.
     */
    private fun openPack(main: MainActivity, name: String): StickerPackFragment {
        val root = main.window.decorView
        AppHarness.settle(rounds = 60) { viewWithText(root, name) != null }
        // break leaves only the inner loop, but for every later list the first check breaks again
        // at once, so no further scrolling happens.
        for (list in recyclerViews(root)) for (i in 0 until list.adapter!!.itemCount) {
            if (viewWithText(root, name) != null) break
            list.scrollToPosition(i)
            AppHarness.settle(rounds = 1)
        }
        // The failure message lists every visible text to show which titles were on screen.
        val item = checkNotNull(viewWithText(root, name)) { "no pack $name in ${AppHarness.visibleTexts(main.window.decorView)}" }
        checkNotNull(clickable(item)) { "pack $name is not clickable" }.performClick()
        AppHarness.settle(rounds = 200) { (currentScreen(main) as? StickerPackFragment)?.binding?.toolbar?.tvTitle?.text == name }
        return currentScreen(main) as StickerPackFragment
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown; the !! throws if
     * the nav host is missing.
     */
    private fun currentScreen(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Reads the column from each row until moveToNext returns false, so an empty cursor gives an
     * empty list; use closes the cursor.
     */
    private fun rows(cursor: Cursor, column: String): List<String> = cursor.use {
        generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow(column)) else null }.toList()
    }

    /** The shown lists under [view], leaving out ViewPager2's own (scrolling it would turn the page). */
    private fun recyclerViews(view: View): List<RecyclerView> {
        // A hidden view or a non-group contributes nothing; a leaf RecyclerView still passes
        // because it is a ViewGroup.
        if (!view.isShown || view !is ViewGroup) return emptyList()
        // The pager's own RecyclerView is left out, but its children are still searched, so lists
        // inside its pages are found.
        val own = if (view is RecyclerView && view.parent !is ViewPager2) listOf(view) else emptyList()
        return own + (0 until view.childCount).flatMap { recyclerViews(view.getChildAt(it)) }
    }

    /**
     * Depth-first, returning the first TextView whose text matches exactly; a subtree whose root
     * is not VISIBLE is skipped whole.
     */
    private fun viewWithText(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        // isShown also requires every ancestor to be visible, which the visibility check alone
        // does not.
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewWithText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The first shown view with a click listener in [view]'s subtree, else in the nearest ancestor's subtree. */
    private fun clickable(view: View): View? {
        // Climbs one ancestor at a time; for a title TextView without a listener, the parent row's
        // subtree is searched next, and the first listener found in child order wins, which may be
        // a sibling.
        var scope: View? = view
        while (scope != null) {
            firstClickable(scope)?.let { return it }
            scope = scope.parent as? View
        }
        return null
    }

    private fun firstClickable(view: View): View? {
        // Pre-order: a view with a listener is returned before any of its children are checked.
        if (view.visibility != View.VISIBLE) return null
        if (view.hasOnClickListeners()) return view
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { firstClickable(view.getChildAt(it)) } else null
    }

    /**
     * Throws with "no $text" when no shown view has that text.
     */
    private fun click(view: View, text: String) = checkNotNull(viewWithText(view, text)) { "no $text" }.let { clickable(it)!!.performClick() }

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

    private companion object {
        /**
         * Also the authority the enable intent must carry.
         */
        const val AUTHORITY = "com.zenranor.id.sticker.stickercontentprovider"
    }
}
