/*
 * Robolectric tests that drive the create flow through real fragments and clicks. Each test opens
 * the Create tab with openCreateTab, which sets main and must come first, then usually makes a
 * pack through the two-step dialog in createPack. Picker and camera replies are fed in through the
 * shadow activity. Results are checked by polling the database with awaitSaved, which expects
 * exactly one saved pack, and by the adapter's list, where viewType 1 is the add slot and 0 a
 * sticker.
 */
package com.zenranor.id.sticker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.image.FileUtil
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ActionSheetDialog
import app.created.packs.CreatedPackListFragment
import app.premium.dialog.EditStaticImageDialog
import app.di.hilt.stickerpack.CreateStickerPackDialog
import com.zenranor.id.sticker.data.local.entities.StickerPack
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.stub.http.LocalStickerServer
import org.junit.After
import org.junit.Before
import org.junit.Test
import app.image.PreferenceCache
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileInputStream

/** Create tab (issue 6): list, create, edit screen, stickers and tray from gallery/camera, rename, delete a sticker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateJobsTest {

    /**
     * Set by openCreateTab; every helper that reads main depends on it.
     */
    private lateinit var main: MainActivity
    /**
     * The numbered hint the dialog showed in the latest createPack, kept for comparison with a
     * saved blank name.
     */
    private var lastHint = ""

    private lateinit var server: LocalStickerServer

    /** The app's preference cache is static and outlives each test's application; the start reaches the HTTP stand-in. */
    @Before
    fun setUp() {
        // Clearing it under its lock keeps an old test's values out of this test's start.
        synchronized(PreferenceCache.LOCK) { PreferenceCache.CACHE.clear() }
        server = LocalStickerServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun createdPacksListShowsTheSavedPacksOnRefreshAndATapOpensOne() {
        val list = openCreateTab()
        val vm = list.createdPackListViewModel
        // A user who has not paid gets the ad header row even with no pack, so the empty state stays hidden.
        await("no pack rows yet") { vm.createdPackVOs.value?.all { it.stickerPack.identifier.isEmpty() } == true }
        // The pack is saved straight through the data helper, not the dialog, so the list sees it
        // only after a refresh.
        val edit = editViewModel()
        val pack = edit.createStickerPackHelper.createStickerPack("Saved", "Me", false, StickerPack.CreateType.CREATE_MYSELF)
        runBlocking { edit.stickerPackDataHelper.savePack(pack) }

        // A pull on the list: the layout shows its spinner and calls the listener the fragment gave it.
        list.binding.srl.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(list.binding.srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The row is matched by identifier, since the ad header row has an empty one.
        await("pack row after refresh") { vm.createdPackVOs.value.orEmpty().any { it.stickerPack.identifier == pack.identifier } }
        assertEquals(View.GONE, list.binding.clEmptyStatus.visibility)
        // The spinner is turned off only after the load posts, so this also waits for the load to
        // finish.
        await("refresh ends") { !list.binding.srl.isRefreshing }

        val rv = list.binding.rvStickerPack
        // The adapter diffs the new list off the main thread before the row is laid out.
        var row: View? = null
        // Rows are searched again each round because layout can replace the child views.
        await("pack row shown") {
            row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { AppHarness.visibleTexts(it).contains("Saved") }
            row != null
        }
        // The row's b_item button opens the pack's screen.
        row!!.findViewById<View>(R.id.b_item).performClick()
        await("pack screen") { currentDestination() == R.id.sticker_pack_dest }
    }

    @Test
    fun createAnimatedPackInTwoStepsSavesItAndOpensTheEditScreenWithTraySlotAndAddSlot() {
        val edit = createPack(openCreateTab(), animated = true, name = "Cats", publisher = "Ann")
        assertEquals(R.id.edit_sticker_pack_dest, currentDestination())
        // awaitSaved also proves that only one pack was written.
        val saved = awaitSaved { it.name == "Cats" }
        assertTrue("animated type kept", saved.isAnimatedStickerPack)
        assertEquals("Ann", saved.publisher)
        assertEquals(StickerPack.CreateType.CREATE_MYSELF, saved.createType)
        assertEquals("Cats", edit.binding.firstEdit.text.toString())
        assertEquals(View.VISIBLE, edit.binding.bTray.visibility)
        // A new pack has no stickers, so the add slot is the only item.
        assertEquals("one add slot", listOf(1), edit.stickerAdapter.currentList.map { it.viewType })
    }

    @Test
    fun blankNameAndPublisherTakeTheNumberedHintAndTheDefaultPublisher() {
        // " " is blank after trimming, and "" is empty; both must fall back to defaults.
        createPack(openCreateTab(), animated = false, name = " ", publisher = "")
        val saved = awaitSaved { true }
        assertEquals(lastHint, saved.name)
        assertEquals(main.getString(R.string.default_pack_publisher), saved.publisher)
        assertTrue(!saved.isAnimatedStickerPack)
    }

    @Test
    fun galleryImageBecomesA512WebpStickerAnd96TrayAndATapReplacesIt() {
        val edit = createPack(openCreateTab(), animated = false, name = "Dogs")
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 300×200 PNG goes in and must come out square.
        pickFromGallery(edit, addSlot(edit), imageFile("blue.png", 300, 200))
        val pack = awaitSaved { it.stickers.size == 1 }
        val sticker = File(pack.stickers[0].imageUrl)
        assertEquals(FileUtil.getFileDir("stickers_asset/${pack.identifier}"), sticker.parentFile)
        // WebP files begin with a RIFF container header.
        assertEquals("RIFF", String(sticker.readBytes().copyOfRange(0, 4)))
        assertEquals(512 to 512, size(sticker))
        // The tray is made from the first sticker, since the test never picked a tray.
        assertEquals(96 to 96, size(File(pack.trayImageUrl)))

        await("sticker cell") { edit.stickerAdapter.currentList.firstOrNull()?.viewType == 0 }
        // Replacing goes through the sticker's own button; a 100×400 JPEG checks a tall source
        // too.
        pickFromGallery(edit, cell(edit, 0).findViewById(R.id.b_sticker), imageFile("red.jpg", 100, 400))
        // Still one sticker but under a new file name, so the image was replaced, not added.
        val replaced = awaitSaved { it.stickers.size == 1 && it.stickers[0].imageFileName != pack.stickers[0].imageFileName }
        assertEquals(512 to 512, size(File(replaced.stickers[0].imageUrl)))
    }

    @Test
    fun galleryGifBecomesAnAnimatedWebpStickerInAnAnimatedPack() {
        val edit = createPack(openCreateTab(), animated = true, name = "Moving")
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // edited is false because only still images for a static pack open the image editor.
        pickFromGallery(edit, addSlot(edit), File("stubs/server-data/giphy/cat-wave.gif"), edited = false)
        val pack = awaitSaved { it.stickers.size == 1 }
        val sticker = File(pack.stickers[0].imageUrl)
        assertEquals(FileUtil.getFileDir("stickers_asset/${pack.identifier}"), sticker.parentFile)
        // ISO_8859_1 maps each byte to one char, so binary chunk tags can be searched as text.
        val header = String(sticker.readBytes().copyOfRange(0, 64), Charsets.ISO_8859_1)
        // A VP8X chunk with an ANIM chunk marks an animated WebP.
        assertTrue(header, header.startsWith("RIFF") && header.contains("WEBPVP8X") && header.contains("ANIM"))

        // Its slot takes a replacement of the same kinds as the add slot: video, GIF and WebP.
        await("sticker cell") { edit.stickerAdapter.currentList.firstOrNull()?.viewType == 0 }
        cell(edit, 0).findViewById<View>(R.id.b_sticker).performClick()
        chooseSource(main.getString(R.string.gallery))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(listOf("video/*", "image/gif", "image/webp"), request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
    }

    @Test
    fun cameraPhotoReplacesTheTrayWithA96Png() {
        // The app's FileProvider must exist for the camera's output URI to be opened for writing.
        val authority = "com.zenranor.id.sticker.provider"
        @Suppress("DEPRECATION") val info = RuntimeEnvironment.getApplication().packageManager
            .resolveContentProvider(authority, android.content.pm.PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(info)
        val edit = createPack(openCreateTab(), animated = false, name = "Trays")
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.binding.bTray.performClick()
        chooseSource(main.getString(R.string.camera))
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The app chose this output URI; the test writes a 640×480 JPEG there as a camera app
        // would.
        @Suppress("DEPRECATION") val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        main.contentResolver.openOutputStream(output)!!.use { bitmap(640, 480).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Null data: a capture result carries nothing but the file at EXTRA_OUTPUT.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        confirmEditor(edit)
        val pack = awaitSaved { it.trayImageUrl.isNotEmpty() }
        // The camera image goes to the tray only; no sticker is added.
        assertEquals(0, pack.stickers.size)
        assertEquals(96 to 96, size(File(pack.trayImageUrl)))
        assertEquals(FileUtil.getFileDir("stickers_asset/${pack.identifier}"), File(pack.trayImageUrl).parentFile)
    }

    @Test
    fun videoLongerThanTenSecondsIsRefused() {
        val edit = createPack(openCreateTab(), animated = true, name = "Clips")
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // 64 zero bytes; only the duration registered below makes it look like a video.
        val video = File(main.cacheDir, "long.mp4").apply { writeBytes(ByteArray(64)) }
        // 12000 ms is 12 s, over the 10 s limit.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(main, Uri.fromFile(video)), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        addSlot(edit).performClick()
        chooseSource(main.getString(R.string.gallery))
        // The picker's copy of the chosen video, as BaseFragment hands it on.
        edit.onImageCaptured(video)
        await("refusal toast") { ShadowToast.getTextOfLatestToast() == "The video can not be over 10 seconds." }
        // The pack is still saved but has no sticker.
        assertEquals(0, awaitSaved { true }.stickers.size)
    }

    @Test
    fun videoThatCannotBeConvertedAddsNoSticker() {
        val edit = createPack(openCreateTab(), animated = true, name = "Clips")
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // No metadata is registered, so the bytes cannot be read as video.
        val video = File(main.cacheDir, "short.mp4").apply { writeBytes(ByteArray(64)) }
        addSlot(edit).performClick()
        chooseSource(main.getString(R.string.gallery))
        edit.onImageCaptured(video)
        // The loading flag drops back to false once the attempt ends.
        await("loading ends") { edit.editStickerPackViewModel.loadingData.value == false }
        // Extra rounds let any late save land before the count.
        AppHarness.settle(rounds = 8)
        assertEquals(0, awaitSaved { true }.stickers.size)
    }

    @Test
    fun renameSavesNameAndPublisherAndReturnsToThePack() {
        val edit = createPack(openCreateTab(), animated = false, name = "Old")
        edit.binding.firstEdit.setText("New name")
        edit.binding.secondEdit.setText("Bob")
        // The toolbar's first button saves the name and publisher.
        edit.binding.vToolBar.bButton1.performClick()
        val saved = awaitSaved { it.name == "New name" }
        assertEquals("Bob", saved.publisher)
        // The edit screen pops back to the main screen, which then opens the saved pack's screen.
        AppHarness.settle(rounds = 200) { currentDestination() == R.id.sticker_pack_dest }
        // Resource names instead of raw ids give readable messages on failure.
        assertEquals(main.resources.getResourceName(R.id.sticker_pack_dest), currentDestination()?.let { main.resources.getResourceName(it) })
        // The activity-scoped view model holds the renamed pack that the pack screen shows.
        assertEquals("New name", ViewModelProvider(main)[StickerPackViewModel::class.java].stickerPack?.name)
    }

    @Test
    fun deleteButtonRemovesTheStickerFromTheSavedPack() {
        val edit = createPack(openCreateTab(), animated = false, name = "Del")
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pickFromGallery(edit, addSlot(edit), imageFile("one.png", 64, 64))
        awaitSaved { it.stickers.size == 1 }
        await("sticker cell") { edit.stickerAdapter.currentList.firstOrNull()?.viewType == 0 }
        // b_delete sits on the sticker's own cell.
        cell(edit, 0).findViewById<View>(R.id.b_delete).performClick()
        awaitSaved { it.stickers.isEmpty() }
        // With the sticker gone, only the add slot is left.
        await("only the add slot") { edit.stickerAdapter.currentList.map { it.viewType } == listOf(1) }
    }

    // --- helpers ---

    private fun openCreateTab(): CreatedPackListFragment {
        main = AppHarness.startToMain()
        // The main screen's Create tab is what shows the created pack list.
        find(MainFragment::class.java)!!.binding!!.clTabCreate.performClick()
        var list: CreatedPackListFragment? = null
        // Polled until the list's view exists, since the fragment is attached asynchronously.
        await("created pack list") { list = find(CreatedPackListFragment::class.java); list?.view != null }
        // A few rounds let the first load of the list post.
        AppHarness.settle(rounds = 4)
        return list!!
    }

    private fun createPack(list: CreatedPackListFragment, animated: Boolean, name: String, publisher: String = "Me"): EditStickerPackFragment {
        list.binding.bCreate.performClick()
        var dialog: CreateStickerPackDialog? = null
        await("create dialog") { dialog = find(CreateStickerPackDialog::class.java); dialog?.binding != null }
        val b = dialog!!.binding!!
        (if (animated) b.vPackTypeAnimated else b.vPackTypeStatic).performClick()
        b.tvNext.performClick()
        assertEquals(View.VISIBLE, b.clStep2.visibility)
        // Turns the hint format into a pattern; for example "Pack %d" becomes "Pack \d+", which
        // matches "Pack 3".
        val numbered = Regex(main.getString(R.string.create_pack_dialog_name_hint).replace("%d", "\\d+"))
        // The hint is filled in asynchronously with the next free number.
        await("numbered name hint") { dialog!!.packNameHint.matches(numbered) }
        lastHint = dialog!!.packNameHint
        b.etName.setText(name)
        b.etPublisher.setText(publisher)
        b.tvCreate.performClick()
        var edit: EditStickerPackFragment? = null
        // The view alone is not enough; the view model must have loaded the new pack.
        await("edit screen with the pack") {
            edit = find(EditStickerPackFragment::class.java)
            edit?.view != null && edit!!.editStickerPackViewModel.stickerPackLive.value != null
        }
        return edit!!
    }

    /**
     * Scoped to MainActivity, so it is the instance shared at that scope.
     */
    private fun editViewModel() = ViewModelProvider(main)[EditStickerPackViewModel::class.java]

    /**
     * A blocking database read on the test thread.
     */
    private fun savedPacks(): List<StickerPack> = runBlocking { editViewModel().stickerPackDataHelper.queryAllPacks() }

    private fun awaitSaved(match: (StickerPack) -> Boolean): StickerPack {
        var found: StickerPack? = null
        // singleOrNull is null for zero packs or for more than one, so a second pack also times
        // out. 240 rounds is 60 s of looper time.
        if (!AppHarness.settle(rounds = 240) { found = savedPacks().singleOrNull()?.takeIf(match); found != null }) {
            throw AssertionError("saved pack: ${savedPacks()}")
        }
        return found!!
    }

    private fun addSlot(edit: EditStickerPackFragment): View {
        // The add slot is always the last item once the list has been submitted.
        await("add slot") { edit.stickerAdapter.currentList.lastOrNull()?.viewType == 1 }
        return cell(edit, edit.stickerAdapter.itemCount - 1).findViewById(R.id.b_add)
    }

    private fun cell(edit: EditStickerPackFragment, position: Int): View {
        val rv: RecyclerView = edit.binding.rvSticker
        // A view holder exists only after layout, hence the wait.
        await("cell $position laid out") { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pickFromGallery(edit: EditStickerPackFragment, slot: View, image: File, edited: Boolean = true) {
        slot.performClick()
        chooseSource(main.getString(R.string.gallery))
        val request = shadowOf(main).nextStartedActivityForResult
        assertNotNull("document picker started", request)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // The file-name hash gives each file its own URI, so a replacement differs from the first
        // pick.
        val uri = Uri.parse("content://media/external/images/media/${image.name.hashCode()}")
        shadowOf(main.contentResolver).registerInputStream(uri, FileInputStream(image))
        // The picked URI is returned as the result's data, as a document picker returns it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        if (edited) confirmEditor(edit)
    }

    /** A still image for a static pack opens the image editor first; its Done hands the image on. */
    private fun confirmEditor(edit: EditStickerPackFragment) {
        var editor: EditStaticImageDialog? = null
        // The editor is looked up in the edit fragment's child manager, where it is shown.
        await("image editor") { editor = find(EditStaticImageDialog::class.java, edit.childFragmentManager); editor?.view != null }
        editor!!.requireView().findViewById<View>(R.id.tv_done).performClick()
    }

    private fun chooseSource(label: String) {
        var sheet: ActionSheetDialog? = null
        // The sheet's rows fill in after it is shown, so this waits for the label to be visible.
        await("source sheet") { sheet = find(ActionSheetDialog::class.java); sheet?.view?.let { label in AppHarness.visibleTexts(it) } == true }
        // The label's TextView may not hold the listener, so the click goes to its nearest
        // clickable ancestor.
        clickable(findText(sheet!!.requireView(), label)!!).performClick()
        AppHarness.settle(rounds = 4)
    }

    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /**
     * A solid opaque bitmap, so decoding and resizing have no blank pixels.
     */
    private fun bitmap(w: Int, h: Int) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }

    private fun imageFile(name: String, w: Int, h: Int): File = File(main.cacheDir, name).apply {
        // The format follows the extension; the quality of 90 applies to JPEG only.
        outputStream().use { bitmap(w, h).compress(if (name.endsWith("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun size(file: File): Pair<Int, Int> {
        // Only the header is read, so no pixels are decoded.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        // BitmapFactory sets both sizes to -1 when the file cannot be decoded.
        return options.outWidth to options.outHeight
    }

    /**
     * Null when the controller has no current destination yet.
     */
    private fun currentDestination(): Int? = Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id

    private fun await(what: String, cond: () -> Boolean) = assertTrue(what, AppHarness.settle(rounds = 240) { cond() })

    /**
     * Depth first through each fragment's child manager, returning the first match.
     */
    private fun <T : Fragment> find(type: Class<T>, manager: FragmentManager = main.supportFragmentManager): T? {
        for (fragment in manager.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            // A fragment that is not added is skipped, since its child manager cannot be used.
            if (fragment.isAdded) find(type, fragment.childFragmentManager)?.let { return it }
        }
        return null
    }

    private fun findText(view: View, text: String): View? {
        // The first exact match in pre-order wins.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(view: View): View {
        var v: View = view
        // Throws if no ancestor up to the root has a listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }
}
