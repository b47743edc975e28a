/*
 * Tests of the sticker manager reached from the Mine tab. openManager starts the app, saves two
 * four-sticker packs through StickerViewModel's helpers, then opens the manager and waits until
 * its adapter lists all eight stickers; it sets main and packs, which every later step reads.
 * Tests tap cells or toolbar buttons, then poll with await, which fails the test unless the
 * condition holds within 240 settle rounds. Finally they check the manager's live data or the
 * packs queried from the data helper.
 */
package com.zenranor.id.sticker

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.mine.MineFragment
import app.premium.dialog.CommonDialog
import app.premium.dialog.PreviewStickerDialog
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.stub.http.LocalStickerServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import app.image.PreferenceCache
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Sticker manager from the Mine tab (issue 9), on two packs of the user's stickers saved through the app's own helpers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerManagerJobsTest {

    /**
     * Set by openManager; savePacks, savedPacks and find all rely on it.
     */
    private lateinit var main: MainActivity
    /**
     * The two packs as saved, in creation order; each holds four stickers.
     */
    private lateinit var packs: List<StickerPack>

    private lateinit var server: LocalStickerServer

    /** The app's preference cache is static and outlives each test's application; the start reaches the HTTP stand-in. */
    @Before
    fun setUp() {
        synchronized(PreferenceCache.LOCK) { PreferenceCache.CACHE.clear() }
        server = LocalStickerServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun managerListsEveryStickerOfThePacksGroupedByPack() {
        val manager = openManager()
        val items = manager.stickerAdapter.currentList
        // The expected order is pack 1's four stickers, then pack 2's, so the adapter must keep
        // both pack order and each pack's sticker order.
        assertEquals(packs.flatMap { p -> p.stickers.map { p.identifier to it.imageFileName } },
            items.map { it.stickerPack.identifier to it.sticker.imageFileName })
        // Two packs of four give positions 0 to 7, so position 7 is the last cell; cell waits
        // until it is laid out.
        assertNotNull(cell(manager, 7))
    }

    @Test
    fun tapOnAStickerPreviewsIt() {
        val manager = openManager()
        cell(manager, 2).findViewById<View>(R.id.b_sticker).performClick()
        var preview: PreviewStickerDialog? = null
        await("preview dialog") { preview = find(PreviewStickerDialog::class.java, manager.childFragmentManager); preview?.view != null }
        // Position 2 falls in the first pack (positions 0 to 3), so the preview's "sticker"
        // argument must equal that pack's third sticker.
        assertEquals(packs[0].stickers[2], preview!!.requireArguments().getParcelableOrSerializable("sticker"))
    }

    @Test
    fun deleteButtonAndLongPressRemoveTheStickerFromItsPack() {
        val manager = openManager()
        cell(manager, 0).findViewById<View>(R.id.b_delete).performClick()
        await("7 stickers left") { manager.stickerAdapter.currentList.size == 7 }
        cell(manager, 4).findViewById<View>(R.id.b_sticker).performLongClick()
        await("6 stickers left") { manager.stickerAdapter.currentList.size == 6 }
        val shown = manager.stickerManagerViewModel.stickerPacksLiveData.value!!
        assertEquals(packs[0].stickers.drop(1), shown[0].stickers)
        assertEquals(packs[1].stickers.filterIndexed { i, _ -> i != 1 }, shown[1].stickers)
    }

    @Test
    fun clearAllAfterConfirmingDeletesEveryPackAndItsFiles() {
        val manager = openManager()
        // The tool bar's second button opens a confirm dialog, which must show
        // clear_stickers_desc.
        manager.requireView().findViewById<View>(R.id.v_tool_bar).findViewById<View>(R.id.b_button_2).performClick()
        var dialog: CommonDialog? = null
        await("confirm dialog") { dialog = find(CommonDialog::class.java, manager.childFragmentManager); dialog?.view != null }
        assertTrue(AppHarness.visibleTexts(dialog!!.requireView()).contains(main.getString(R.string.clear_stickers_desc)))
        dialog!!.requireView().findViewById<View>(R.id.tv_positive).performClick()
        // Each pack's row goes first, then its folder.
        await("no saved packs") { savedPacks().isEmpty() && packs.none { File(it.trayImageUrl).parentFile!!.exists() } }
        packs.forEach { assertFalse("files of ${it.identifier}", File(it.trayImageUrl).parentFile!!.exists()) }
        // Once everything is cleared, navigation must return to main_dest.
        await("back on the main screen") { currentDestination() == R.id.main_dest }
    }

    @Test
    fun saveKeepsTheChangedPacksAndRepublishesThemWithANewVersion() {
        val manager = openManager()
        cell(manager, 0).findViewById<View>(R.id.b_delete).performClick()
        await("7 stickers left") { manager.stickerAdapter.currentList.size == 7 }
        // The tool bar's first button saves the manager's current packs.
        manager.requireView().findViewById<View>(R.id.v_tool_bar).findViewById<View>(R.id.b_button_1).performClick()
        // The first pack lost one sticker, so 4 - 1 = 3 stickers must be saved for it, while the
        // second pack keeps its 4.
        await("pack saved without the sticker") { savedPacks().firstOrNull { it.identifier == packs[0].identifier }?.stickers?.size == 3 }
        assertEquals(4, savedPacks().first { it.identifier == packs[1].identifier }.stickers.size)
        val vm = manager.stickerManagerViewModel
        // The save republishes the packs. The test waits until both carry version "1", then checks
        // that addedStickerPacksLiveData lists the same packs in their original order.
        await("packs published again") { vm.stickerPacksLiveData.value.orEmpty().map { it.version } == listOf("1", "1") }
        assertEquals(packs.map { it.identifier }, vm.addedStickerPacksLiveData.value.orEmpty().map { it.identifier })
    }

    // --- helpers ---

    /** Two packs of the Stickers kind (the manager's packs), made and saved by the app's own helpers. */
    private fun savePacks(): List<StickerPack> {
        // ViewModelProvider(main) returns the same StickerViewModel for the same activity, so
        // savePacks and savedPacks work through one instance.
        val vm = ViewModelProvider(main)[StickerViewModel::class.java]
        return (1..2).map { n ->
            val pack = vm.stickerFileHelper.createStickerPack("Pack $n", "Me", true, StickerPack.CreateType.STICKERS)
            val source = File(main.cacheDir, "src$n.png").apply {
                // Each pack's source is a 200 by 200 PNG whose fill colour differs by n.
                outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF008800.toInt() + n) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            // One conversion yields both the tray image and a sticker image. The sticker file is
            // then copied four times under distinct names p{n}_{i}.webp, overwriting any earlier
            // copy, so each createSticker call gets a file of its own.
            val image = vm.convertWebPHelper.convertImageToWebP(source.path)
            val tray = vm.stickerFileHelper.createTray(pack.identifier, image.trayImageFilePath)
            val stickers = (1..4).map { i ->
                val copy = File(image.stickerImageFilePath).copyTo(File(main.cacheDir, "p${n}_$i.webp"), true)
                vm.stickerFileHelper.createSticker(pack.identifier, copy.path)
            }
            // The pack is returned as a copy carrying the tray's file name and URL and the four
            // stickers. runBlocking holds the test thread until the suspending save finishes.
            pack.copy(trayImageFileName = tray.imageFileName, trayImageUrl = tray.imageFileUrl, stickers = stickers.toMutableList())
                .also { runBlocking { vm.stickerPackDataHelper.savePack(it) } }
        }
    }

    /**
     * Reads the stored packs again on every call, blocking until the suspending query returns.
     */
    private fun savedPacks(): List<StickerPack> =
        runBlocking { ViewModelProvider(main)[StickerViewModel::class.java].stickerPackDataHelper.queryAllPacks() }

    /**
     * Order matters: the activity must exist before savePacks uses it, and the packs are saved
     * before the Mine tab is opened, so the manager finds all 8 stickers.
     */
    private fun openManager(): StickerManagerFragment {
        main = AppHarness.startToMain()
        packs = savePacks()
        find(MainFragment::class.java)!!.binding!!.clTabMine.performClick()
        var mine: MineFragment? = null
        await("mine tab") { mine = find(MineFragment::class.java); mine?.binding != null }
        // Tapping the name text of the downloaded-sticker entry opens the manager.
        mine!!.binding!!.vDownloadedSticker.nameText.performClick()
        var manager: StickerManagerFragment? = null
        // A created view is not enough; the wait goes on until all 8 items are in the adapter's
        // list.
        await("sticker manager with 8 stickers") {
            manager = find(StickerManagerFragment::class.java)
            manager?.view != null && manager!!.stickerAdapter.currentList.size == 8
        }
        assertEquals(R.id.sticker_manager_dest, currentDestination())
        return manager!!
    }

    private fun cell(manager: StickerManagerFragment, position: Int): View {
        val rv = manager.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_sticker)
        // findViewHolderForAdapterPosition returns null until that position is laid out, so the
        // test polls first; a position that never appears fails the await.
        await("cell $position") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Suppress("DEPRECATION")
    private fun android.os.Bundle.getParcelableOrSerializable(key: String): Any? = get(key)

    private fun currentDestination(): Int? = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    /**
     * The Boolean returned by settle is asserted, so the test fails with the given description
     * unless settle reports the condition met within 240 rounds.
     */
    private fun await(what: String, cond: () -> Boolean) = assertTrue(what, AppHarness.settle(rounds = 240) { cond() })

    /**
     * Depth-first like the search in StartJobTest, but it descends only into added fragments,
     * because reading childFragmentManager on a fragment that is not attached throws.
     */
    private fun <T : Fragment> find(type: Class<T>, manager: FragmentManager = main.supportFragmentManager): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            if (fragment.isAdded) find(type, fragment.childFragmentManager)?.let { return it }
        }
        return null
    }
}
