/*
 * Walks the still-image editor the way a user reaches it and checks what each tool does to the PNG
 * it hands back. pickOnEditScreen creates a static pack from the main screen, opens its add slot,
 * answers the gallery request with a generated bitmap and returns the preview dialog. openEditor
 * then opens the drawing editor inside that dialog. Each tool is driven through its list item or
 * picker, and save presses Done and decodes the new file once the preview's imagePath changes.
 * Native graphics mode renders real pixels, so strokes, text and filters can be counted in the
 * saved bitmap.
 */
package com.zenranor.id.sticker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.created.packs.CreatedPackListFragment
import app.di.hilt.stickerpack.CreateStickerPackDialog
import app.emoji.ui.AddEmojiDialogFragment
import app.premium.dialog.EditStaticImageDialog
import app.sticker.edit.ui.AddEmojiDialog
import app.sticker.edit.ui.AddTextDialog
import app.stub.http.LocalStickerServer
import com.jaredrummler.android.colorpicker.ColorPanelView
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** Issue 7: the still-image editor opened from a static pack's edit screen when an image is picked. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorJobsTest {

    /**
     * Started before and stopped after every test, so each test gets its own server.
     */
    private lateinit var server: LocalStickerServer

    @Before
    fun startServer() { server = LocalStickerServer.startForApp() }

    @After
    fun stopServer() = server.stop()

    /**
     * Bundles the activity, the pack edit screen and the preview dialog that pickOnEditScreen
     * reaches, since later steps need all three.
     */
    private class Opened(val main: MainActivity, val edit: EditStickerPackFragment, val dialog: EditStaticImageDialog)

    @Test
    fun previewShowsThePickedImageAndDoneAddsItToThePack() {
        val opened = pickOnEditScreen(whiteImage(300, 200))
        val view = opened.dialog.requireView()
        val texts = AppHarness.visibleTexts(view)
        // The preview must offer crop and rotate, edit, add emoji and done, matched by their
        // visible labels.
        for (label in listOf(R.string.editor_crop_and_rotate, R.string.edit, R.string.editor_add_emoji, R.string.editor_done)) {
            assertTrue("$label in $texts", texts.contains(opened.main.getString(label)))
        }
        // The preview works on the file at imagePath; its width equals the picked 300 px, so the
        // image reached the dialog at its own size.
        assertEquals(300, BitmapFactory.decodeFile(opened.dialog.imagePath).width)
        view.findViewById<View>(R.id.tv_done).performClick()
        val vm = opened.edit.editStickerPackViewModel
        // Done adds the image asynchronously; the wait ends once the pack's live value holds one
        // sticker.
        AppHarness.settle(rounds = 200) { vm.stickerPackLive.value?.stickers?.size == 1 }
        assertTrue("dialog dismissed", opened.dialog.view == null)
        assertEquals(1, vm.stickerPackLive.value!!.stickers.size)
    }

    @Test
    fun cropCutsTheCentredSquare() {
        val image = whiteImage(300, 200).apply {
            // Red fills columns 0 to 49 and blue columns 250 to 299 on every row, leaving only the
            // middle 200 columns white.
            for (y in 0 until 200) for (x in 0 until 50) { setPixel(x, y, Color.RED); setPixel(299 - x, y, Color.BLUE) }
        }
        val opened = pickOnEditScreen(image)
        val before = opened.dialog.imagePath
        opened.dialog.requireView().findViewById<View>(R.id.tv_crop_and_rotate).performClick()
        // Crop writes a new file, so a changed imagePath marks it finished.
        AppHarness.settle(rounds = 200) { opened.dialog.imagePath != before }
        val cropped = BitmapFactory.decodeFile(opened.dialog.imagePath)
        // The centred square of a 300 by 200 image is 200 by 200 and spans columns 50 to 249, so
        // no stripe pixel may survive.
        assertEquals(200 to 200, cropped.width to cropped.height)
        assertEquals("the side stripes are cut off", 0, count(cropped) { it == Color.RED || it == Color.BLUE })
    }

    @Test
    fun drawWithChosenSizeAndColourThenUndoAndRedo() {
        val (opened, editor) = openEditor()
        val functions = editor.requireView().findViewById<RecyclerView>(R.id.rv_function)
        // The function list positions used in these tests are 0 undo, 1 redo, 2 draw, 3 erase, 4
        // text, 5 emoji and 7 filter.
        clickItem(functions, 2) // Draw: colour picker and size picker
        val colour = ColorPickerDialog.MATERIAL_COLORS[5]
        pickColour(editor, colour)
        // Item 9 of the size picker, the 40 dp size, is clicked on its size view.
        clickItem(editor.requireView().findViewById(R.id.rv_draw_size_picker), 9, R.id.v_size) // 40 dp
        stroke(editor.requireEditor().drawingView)
        val drawing = editor.requireEditor().drawingView
        clickItem(functions, 0) // Undo
        // Undo leaves no drawn path, and redo brings the one stroke back.
        assertEquals(0, drawing.drawnPaths.size)
        clickItem(functions, 1) // Redo
        assertEquals(1, drawing.drawnPaths.size)
        val saved = save(opened, editor)
        val stroke = count(saved) { near(it, colour) }
        assertTrue("stroke in the chosen colour: $stroke px", stroke > 0)
        // Counts matching pixels in the centre column; the stroke runs along the horizontal
        // middle, so the column crosses it once.
        val thick = (0 until saved.height).count { near(saved.getPixel(saved.width / 2, it), colour) }
        // The count must reach an eighth of the height, e.g. 25 px on a 200 px tall image, which a
        // thin stroke would not.
        assertTrue("40 dp stroke is thick: $thick px of ${saved.height}", thick >= saved.height / 8)
    }

    @Test
    fun eraseRemovesTheStroke() {
        val (opened, editor) = openEditor()
        val functions = editor.requireView().findViewById<RecyclerView>(R.id.rv_function)
        clickItem(functions, 2)
        val colour = ColorPickerDialog.MATERIAL_COLORS[5]
        pickColour(editor, colour)
        // No size has been chosen yet, so this stroke is thinner than the eraser set below.
        stroke(editor.requireEditor().drawingView) // 12 dp
        assertEquals(1, editor.requireEditor().drawingView.drawnPaths.size)
        clickItem(editor.requireView().findViewById(R.id.rv_draw_size_picker), 9, R.id.v_size)
        // The eraser gets the 40 dp size and follows the same path, so it covers the whole thinner
        // stroke.
        clickItem(functions, 3) // Erase, 40 dp, along the same line
        stroke(editor.requireEditor().drawingView)
        // No pixel of the drawing colour may remain in the saved image.
        assertEquals(0, count(save(opened, editor)) { near(it, colour) })
    }

    @Test
    fun emojiAndTextAreAddedOnTheImage() {
        val (opened, editor) = openEditor()
        val functions = editor.requireView().findViewById<RecyclerView>(R.id.rv_function)
        clickItem(functions, 5) // Emoji
        val pages = editor.requireView().findViewById<ViewPager2>(R.id.vp2_emoji_pager)
        AppHarness.settle(rounds = 200) { (pages.adapter?.itemCount ?: 0) > 0 }
        // One emoji click puts one emoji on the image before the text is added.
        clickEmoji(pages, 1)
        clickItem(functions, 4) // Text, over the emoji
        // The text tool opens AddTextDialog as a child of the editor.
        val textDialog = find(editor.childFragmentManager) { it is AddTextDialog } as AddTextDialog
        val textView = textDialog.requireView()
        textView.findViewById<EditText>(R.id.et_text).setText("HI")
        // The colour picker opened here belongs to the text dialog, which is why pickColour is
        // given textDialog as host.
        textView.findViewById<View>(R.id.tv_color_picker).performClick()
        val colour = ColorPickerDialog.MATERIAL_COLORS[5]
        pickColour(textDialog, colour)
        clickItem(textView.findViewById(R.id.rv_font_picker), 1, R.id.b_font)
        textView.findViewById<View>(R.id.tv_ok).performClick()
        AppHarness.settle(rounds = 4)
        val added = editor.requireEditor().viewState.addedViews
        // The emoji is added first and the text second, so the text view sits at index 1.
        assertEquals(2, added.size)
        // The expected typeface is loaded from the font resource of the second font picker entry.
        val font = ResourcesCompat.getFont(opened.main, AddTextDialog.displayedFontsDefault[1].resourceID)
        assertEquals("HI" to font, (added[1] as TextView).let { it.text.toString() to it.typeface })
        val saved = save(opened, editor)
        assertTrue("text in its colour", count(saved) { near(it, colour) } > 0)
        // Opaque pixels that are neither white nor near the text colour come from the emoji; more
        // than 100 are required.
        assertTrue("emoji", count(saved) { Color.alpha(it) > 200 && it != Color.WHITE && !near(it, colour) } > 100)
    }

    @Test
    fun filterIsAppliedToTheSavedImage() {
        val (opened, editor) = openEditor(redImage = true)
        clickItem(editor.requireView().findViewById(R.id.rv_function), 7) // Filter
        val filters = editor.requireView().findViewById<RecyclerView>(R.id.rv_filter_picker)
        // Filter item 2 is clicked on its filter view.
        clickItem(filters, 2, R.id.v_filter) // BlackWhite
        AppHarness.settle(rounds = 8)
        // Selection is checked on the first three holders, and only the chosen one may be
        // selected.
        assertEquals("only the chosen filter is highlighted", listOf(false, false, true),
            (0..2).map { filters.findViewHolderForAdapterPosition(it)!!.itemView.isSelected })
        val saved = save(opened, editor)
        // Every pixel of the all-red source has red above 150 and green below 100; after the
        // filter, none may.
        assertEquals("no red left", 0, count(saved) { Color.red(it) > 150 && Color.green(it) < 100 })
    }

    @Test
    fun addEmojiPicksDragsDeletesAndSaves() {
        val opened = pickOnEditScreen(whiteImage(200, 200))
        val before = opened.dialog.imagePath
        opened.dialog.requireView().findViewById<View>(R.id.tv_add_emoji).performClick()
        AppHarness.settle(rounds = 4)
        val emoji = find(opened.dialog.childFragmentManager) { it is AddEmojiDialogFragment } as AddEmojiDialogFragment
        val pages = emoji.requireView().findViewById<ViewPager2>(R.id.vp2_pager)
        AppHarness.settle(rounds = 200) { (pages.adapter?.itemCount ?: 0) > 0 }
        // Two clicks add two emoji views to the dialog.
        clickEmoji(pages, 2)
        assertEquals(2, emoji.emojiViews.size)
        val dragged = emoji.emojiViews[0]
        // Each emoji view holds a single copy of its layout with the emoji text in it.
        assertEquals("one layout copy, showing the emoji", 1, dragged.childCount)
        assertTrue(dragged.findViewById<TextView>(R.id.tv_emoji).text.isNotEmpty())
        val x = dragged.x
        val t = SystemClock.uptimeMillis()
        // Down at (5, 5) and up at (45, 25) move the view 40 px to the right; only x is checked,
        // within half a pixel.
        dragged.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        dragged.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 45f, 25f, 0))
        dragged.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 45f, 25f, 0))
        assertEquals(x + 40f, dragged.x, 0.5f)
        emoji.emojiViews[1].findViewById<View>(R.id.iv_delete).performClick()
        // Deleting the second emoji leaves only the dragged one.
        assertEquals(listOf(dragged), emoji.emojiViews.toList())
        emoji.requireView().findViewById<View>(R.id.tv_done).performClick()
        AppHarness.settle(rounds = 200) { opened.dialog.imagePath != before }
        assertNotEquals(before, opened.dialog.imagePath)
        val saved = BitmapFactory.decodeFile(opened.dialog.imagePath)
        val blank = count(saved) { it == Color.WHITE }
        // Fewer white pixels than the whole image means the emoji was drawn onto the all-white
        // picture.
        assertTrue("the emoji covers part of the white image", blank < saved.width * saved.height)
    }

    // Launcher → Create tab → new static pack → its edit screen → add slot → Gallery → the picked image.
    private fun pickOnEditScreen(image: Bitmap): Opened {
        val app = RuntimeEnvironment.getApplication()
        // Both storage permissions are granted up front, so the gallery step finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = AppHarness.startToMain()
        (find(main.supportFragmentManager) { it is MainFragment } as MainFragment).binding!!.clTabCreate.performClick()
        AppHarness.settle(rounds = 8)
        val created = find(main.supportFragmentManager) { it is CreatedPackListFragment } as CreatedPackListFragment
        created.binding.bCreate.performClick()
        AppHarness.settle(rounds = 8)
        (find(created.childFragmentManager) { it is CreateStickerPackDialog } as CreateStickerPackDialog).binding!!.tvCreate.performClick()
        var edit: EditStickerPackFragment? = null
        // Waits until a resumed edit screen has its pack loaded and its add button in place; the
        // last fragment found is kept in edit.
        AppHarness.settle(rounds = 200) {
            edit = find(main.supportFragmentManager) { it is EditStickerPackFragment && it.isResumed } as EditStickerPackFragment?
            edit?.editStickerPackViewModel?.stickerPackLive?.value != null && edit?.view?.findViewById<View>(R.id.b_add) != null
        }
        // checkNotNull fails with the message when no edit screen appeared within the budget.
        val editScreen = checkNotNull(edit) { "edit screen" }
        editScreen.requireView().findViewById<View>(R.id.b_add).performClick()
        AppHarness.settle(rounds = 8)
        // The gallery choice may sit in a dialog window of the edit screen, so clickText searches
        // those windows as well as the activity.
        clickText(main.window.decorView.rootView, main.getString(R.string.gallery), editScreen.childFragmentManager)
        // The app must have asked for a result with ACTION_OPEN_DOCUMENT; that request is answered
        // below.
        val request = checkNotNull(shadowOf(main).nextStartedActivityForResult) { "gallery intent" }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val file = File(app.cacheDir, "picked.png")
        // The bitmap is written as a PNG into the cache dir and returned as a file URI, standing
        // in for the document the user would pick.
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        var dialog: EditStaticImageDialog? = null
        // The preview dialog is a child of the edit screen; the wait ends once its view exists.
        AppHarness.settle(rounds = 100) {
            dialog = find(editScreen.childFragmentManager) { it is EditStaticImageDialog } as EditStaticImageDialog?
            dialog?.view != null
        }
        return Opened(main, editScreen, checkNotNull(dialog) { "EditStaticImageDialog" })
    }

    private fun openEditor(redImage: Boolean = false): Pair<Opened, AddEmojiDialog> {
        // eraseColor fills every pixel red when redImage is set, so the filter test starts from a
        // plain red image.
        val opened = pickOnEditScreen(whiteImage(200, 200).apply { if (redImage) eraseColor(Color.RED) })
        opened.dialog.requireView().findViewById<View>(R.id.tv_edit).performClick()
        AppHarness.settle(rounds = 8)
        // The editor opened by Edit is the AddEmojiDialog child of the preview dialog.
        return opened to find(opened.dialog.childFragmentManager) { it is AddEmojiDialog } as AddEmojiDialog
    }

    /** Done on the editor: its PNG comes back to the preview dialog. */
    private fun save(opened: Opened, editor: AddEmojiDialog): Bitmap {
        val before = opened.dialog.imagePath
        editor.requireView().findViewById<View>(R.id.tv_done).performClick()
        // Done on the editor writes a new PNG; the changed path shows it has arrived.
        AppHarness.settle(rounds = 200) { opened.dialog.imagePath != before }
        assertNotEquals("edited PNG handed back", before, opened.dialog.imagePath)
        assertTrue(opened.dialog.imagePath.endsWith(".png"))
        return BitmapFactory.decodeFile(opened.dialog.imagePath)
    }

    private fun pickColour(host: Fragment, colour: Int) {
        AppHarness.settle(rounds = 4)
        // The last ColorPickerDialog among the host's children is the one just opened.
        val picker = host.childFragmentManager.fragments.last { it is ColorPickerDialog } as DialogFragment
        val decor = picker.dialog!!.window!!.decorView
        // The picker draws in its own dialog window, so the search starts from that window's decor
        // view.
        val grid = descendants(decor).first { it is GridView } as GridView
        // The swatch is chosen by its colour value, not by its position.
        descendants(grid).first { it is ColorPanelView && it.color == colour }.performClick()
        AppHarness.settle(rounds = 2)
        // button1 is the dialog's positive button, which confirms the chosen colour.
        decor.findViewById<View>(android.R.id.button1).performClick()
        AppHarness.settle(rounds = 4)
    }

    private fun stroke(view: View) {
        val t = SystemClock.uptimeMillis()
        val w = view.width.toFloat()
        val h = view.height / 2f
        // A down, two moves and an up along the horizontal middle, from 10% to 90% of the width;
        // for a 200 px view that is x 20 to 180.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * 0.5f, h, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.9f, h, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, w * 0.9f, h, 0))
        AppHarness.settle(rounds = 2)
    }

    private fun clickItem(list: RecyclerView, position: Int, childId: Int = 0) {
        // Scrolling first makes the list bind the item; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        list.scrollToPosition(position)
        AppHarness.settle(rounds = 3)
        val item = checkNotNull(list.findViewHolderForAdapterPosition(position)) { "item $position" }.itemView
        (if (childId == 0) item else item.findViewById(childId)).performClick()
        AppHarness.settle(rounds = 4)
    }

    private fun clickEmoji(pages: ViewPager2, times: Int) {
        AppHarness.settle(rounds = 4)
        // Uses the first emoji list found under the pager.
        val grid = descendants(pages).first { it is RecyclerView && it.id == R.id.rv_list } as RecyclerView
        val buttons = descendants(grid).filter { it.id == R.id.b_emoji }
        // times is how many emoji buttons are clicked, taken in order from the start of the grid.
        buttons.take(times).forEach { it.performClick() }
        AppHarness.settle(rounds = 4)
    }

    private fun clickText(root: View, text: String, manager: FragmentManager) {
        // Dialog fragments draw in their own windows outside the activity's view tree, so their
        // decor views are searched before the root.
        val sheet = manager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        (sheet + root).flatMap { descendants(it) }.first { it is TextView && it.text.toString() == text }.performClick()
        AppHarness.settle(rounds = 4)
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    private fun find(manager: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        // Depth-first: each fragment is tested before its children, and the first match in that
        // order wins; null if none matches.
        for (fragment in manager.fragments) {
            if (match(fragment)) return fragment
            find(fragment.childFragmentManager, match)?.let { return it }
        }
        return null
    }

    private fun whiteImage(width: Int, height: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    private fun count(bitmap: Bitmap, match: (Int) -> Boolean): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // All pixels are read in one getPixels call, row stride equal to the width, and the ones
        // satisfying match are counted.
        return pixels.count(match)
    }

    /**
     * A pixel is near the colour when alpha is above 200 and each of red, green and blue lies
     * within 23 of the colour's; e.g. red 120 against 100 passes, red 124 fails.
     */
    private fun near(pixel: Int, colour: Int) = Color.alpha(pixel) > 200 &&
        Math.abs(Color.red(pixel) - Color.red(colour)) < 24 &&
        Math.abs(Color.green(pixel) - Color.green(colour)) < 24 &&
        Math.abs(Color.blue(pixel) - Color.blue(colour)) < 24
}
