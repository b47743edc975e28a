/*
 * Tests of finding and using stickers, from the Stickers tab and from the create flow, against the
 * local sticker server started before each test. Helpers open the tab, wait for a keyword's page
 * to show sticker rows, run a search in the dialog and tap the nth sticker row, all by polling
 * AppHarness.settle. In these lists viewType 0 marks a sticker row and 2 an ad row, so titles
 * keeps only sticker rows. Checks then read adapters, view models, recorded activity starts, the
 * clipboard, resolver inserts and the packs the data helper stored.
 */
package com.zenranor.id.sticker

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ActionSheetDialog
import app.created.packs.CreatedPackListFragment
import app.di.hilt.fragmentbase.LoadMoreAction
import app.di.hilt.fragmentbase.RefreshListener
import app.di.hilt.fragmentbase.StickerListAdapter
import app.di.hilt.fragmentbase.StickerListFragment
import app.di.hilt.stickerpack.CreateStickerPackDialog
import app.di.hilt.stickerpack.UnlockStickerDialog
import app.search.model.SearchVO
import app.search.sticker.ui.SearchStickerDialog
import app.search.ui.SearchDialogFragment
import app.search.sticker.ui.StickerFragment
import app.sticker.detail.nav.StickerDetailFragment
import app.stub.http.LocalStickerServer
import com.zenranor.id.sticker.module.main.MainActivity
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment
import com.zenranor.id.sticker.module.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerSearchJobsTest {

    private lateinit var server: LocalStickerServer

    @Before
    fun startServer() {
        server = LocalStickerServer.startForApp()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun stickersTabListsEachTabsKeywordWithAdRows() {
        val (main, stickers) = openStickersTab()
        val texts = AppHarness.visibleTexts(stickers.requireView())
        // The tab labels show as texts. The trending tab's keyword is the empty string, which is
        // why it is looked up as tabPage(main, "").
        assertTrue(texts.toString(), texts.containsAll(listOf("Trending", "Love", "Cat")))

        val trending = tabPage(main, "")
        // Only sticker rows are counted, so the ad rows mixed in do not change the 10.
        assertEquals("the stand-in's first page", 10, titles(trending.adapter.currentList).size)
        assertTrue("ad rows for a non-premium user", trending.adapter.currentList.any { it.viewType == 2 })
        // LoadMoreAction is built on the page and invoked directly, with the adapter's item count
        // (ad rows included).
        LoadMoreAction(trending).invoke(trending.adapter.itemCount) // what scrolling to the end runs
        AppHarness.settle { titles(trending.adapter.currentList).size == 12 }
        // toSet keeps only distinct titles, so 12 here means the next page added 12 - 10 = 2 new
        // stickers rather than repeating earlier ones.
        assertEquals("the next page follows", 12, titles(trending.adapter.currentList).toSet().size)

        // Page 1 is the Love tab, following the label order Trending, Love, Cat; the settle rounds
        // let the pager create it.
        stickers.binding!!.vp2Fragments.currentItem = 1
        AppHarness.settle(rounds = 8)
        assertEquals(listOf("I Love You", "Love Cat", "Love Heart"), titles(tabPage(main, "love").adapter.currentList).sorted())
    }

    @Test
    fun lastPageEndsLoadingAndRefreshReloads() {
        val (main, stickers) = openStickersTab()
        // Page 2 is the Cat tab.
        stickers.binding!!.vp2Fragments.currentItem = 2
        AppHarness.settle(rounds = 8)
        val cat = tabPage(main, "cat")
        val first = cat.adapter.currentList
        assertEquals(listOf("Cat Wave", "Happy Cat", "Love Cat", "Sleepy Cat"), titles(first).sorted())

        // The Cat tab's first load already holds its four stickers, so loading more must leave the
        // rows unchanged and the paging data not loading.
        LoadMoreAction(cat).invoke(first.size) // what scrolling to the end runs
        AppHarness.settle(rounds = 8)
        // An ad row flips its diffFlag when its ad arrives; the rows themselves must stay.
        assertEquals("the last page loads nothing more", rows(first), rows(cat.adapter.currentList))
        assertTrue(!cat.listViewModel.searchedImagePagingData.isLoading())

        // The list is emptied first so that the wait below can only end once the refresh has
        // delivered rows again; the same titles must then come back.
        cat.adapter.submitList(emptyList())
        RefreshListener(cat).onRefresh() // what pulling the list runs
        AppHarness.settle { cat.adapter.currentList.isNotEmpty() }
        assertEquals(titles(first), titles(cat.adapter.currentList))
    }

    @Test
    fun searchDialogSearchesTheKeywordShowsTrendingWhenEmptyAndTheEmptyState() {
        val (main, stickers) = openStickersTab()
        stickers.binding!!.button.performClick()
        AppHarness.settle(rounds = 4)
        val dialog = findFragment(main.supportFragmentManager) { it is SearchStickerDialog } as SearchStickerDialog
        val binding = dialog.binding!!

        search(dialog, "cat")
        // The result order is not checked, only the set of titles, through sorted().
        assertEquals(listOf("Cat Wave", "Happy Cat", "Love Cat", "Sleepy Cat"), titles(dialog.resultAdapter.currentList).sorted())
        assertEquals(View.VISIBLE, binding.rv.visibility)

        // Clearing the text alone, with no search action, must bring back the 10 trending
        // stickers.
        binding.etSearch.setText("")
        AppHarness.settle { titles(dialog.resultAdapter.currentList).size == 10 }
        assertEquals("an empty keyword shows trending", 10, titles(dialog.resultAdapter.currentList).size)

        // A keyword with no match must show the empty view and hide the list.
        search(dialog, "unicorn")
        assertEquals(View.VISIBLE, binding.tvEmpty.visibility)
        assertEquals(View.GONE, binding.rv.visibility)
    }

    @Test
    fun stickerDetailSharesSavesAndCopiesTheLink() {
        val (main, _) = openStickersTab()
        val page = tabPage(main, "")
        // Index 3 is the fourth sticker row; clickSticker skips ad rows when it counts.
        val tapped = clickSticker(page.binding!!.rvList, page.adapter, 3)
        AppHarness.settle(rounds = 8)
        val detail = findFragment(main.supportFragmentManager) {
            // Only a resumed StickerDetailFragment is taken.
            it is StickerDetailFragment && it.isResumed
        } as StickerDetailFragment
        AppHarness.settle { detail.stickerDetailViewModel.selectedImage.value != null }
        assertEquals("the pager opens at the tapped sticker", tapped, detail.stickerDetailViewModel.selectedImage.value!!.title)

        val app = RuntimeEnvironment.getApplication()
        detail.binding!!.bShare.performClick()
        var sent: Intent? = null
        // generateSequence stops at the first null, so each round drains the recorded activity
        // starts and keeps the first ACTION_CHOOSER intent.
        AppHarness.settle(rounds = 400) {
            sent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER } ?: sent
            sent != null
        }
        assertEquals(Intent.ACTION_CHOOSER, sent?.action)
        val send = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The shared stream must be a content URI under the app's provider authority.
        assertEquals("com.zenranor.id.sticker.provider", stream.authority)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // The same share tap must also have put a link ending in .gif on the clipboard and shown
        // the copy_text_success toast.
        assertTrue("copied link", clip!!.getItemAt(0).text.toString().endsWith(".gif"))
        assertEquals(app.getString(R.string.copy_text_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        detail.binding!!.bSave.performClick()
        val resolver = shadowOf(app.contentResolver)
        // Saving writes through the content resolver: exactly one insert into Downloads, typed
        // image/gif, and no delete.
        AppHarness.settle(rounds = 400) { resolver.insertStatements.isNotEmpty() }
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/gif", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        assertTrue("nothing undone", resolver.deleteStatements.isEmpty())
    }

    @Test
    fun foundStickerIsAddedToTheDefaultStickersPack() {
        val (main, stickers) = openStickersTab()
        stickers.binding!!.button.performClick()
        AppHarness.settle(rounds = 4)
        val dialog = findFragment(main.supportFragmentManager) { it is SearchStickerDialog } as SearchStickerDialog
        search(dialog, "happy")
        clickSticker(dialog.binding!!.rv, dialog.resultAdapter, 0)
        AppHarness.settle(rounds = 4)
        val unlock = findFragment(main.supportFragmentManager) { it is UnlockStickerDialog } as UnlockStickerDialog
        // Unlocking starts adding the tapped sticker; the test then waits up to 400 rounds for
        // publishedPack to be set.
        unlock.requireView().findViewById<View>(R.id.b_unlock).performClick()

        val helper = stickers.stickerViewModel.stickerPackDataHelper
        val name = main.getString(R.string.app_name)
        AppHarness.settle(rounds = 400) {
            stickers.stickerViewModel.publishedPack.value != null
        }
        // single() also fails if more than one pack carries the app's name. That pack must hold at
        // least 3 stickers, each a .webp file that exists.
        val pack = kotlinx.coroutines.runBlocking { helper.queryAllPacks() }.single { it.name == name }
        assertTrue("stickers of ${pack.identifier}: ${pack.stickers}", pack.stickers.size >= 3)
        assertTrue("${pack.stickers}", pack.stickers.all { it.imageFileName.endsWith(".webp") && File(it.imageUrl).isFile })
    }

    @Test
    fun foundStickerThatCannotBeConvertedAddsNothing() {
        // The host serves a file under the found sticker's name that is no image.
        val data = java.nio.file.Files.createTempDirectory("server-data").toFile()
        File(LocalStickerServer.DATA_DIR).copyRecursively(data)
        File(data, "giphy/happy-cat.gif").writeBytes(ByteArray(64))
        server.stop()
        server = LocalStickerServer(data.toPath()).apply { start() }
        // Both the download and giphy base URL properties are pointed at the replacement server,
        // so the app's requests reach the altered data.
        System.setProperty("sticker.download.baseUrl", server.baseUrl())
        System.setProperty("sticker.giphy.baseUrl", server.baseUrl())

        val (main, stickers) = openStickersTab()
        stickers.binding!!.button.performClick()
        AppHarness.settle(rounds = 4)
        val dialog = findFragment(main.supportFragmentManager) { it is SearchStickerDialog } as SearchStickerDialog
        search(dialog, "happy")
        // The first sticker row found for "happy" must be Happy Cat, the sticker whose file was
        // replaced.
        assertEquals("Happy Cat", clickSticker(dialog.binding!!.rv, dialog.resultAdapter, 0))
        AppHarness.settle(rounds = 4)
        (findFragment(main.supportFragmentManager) { it is UnlockStickerDialog } as UnlockStickerDialog)
            .requireView().findViewById<View>(R.id.b_unlock).performClick()

        val helper = stickers.stickerViewModel.stickerPackDataHelper
        val name = main.getString(R.string.app_name)
        val saved = { kotlinx.coroutines.runBlocking { helper.queryAllPacks() }.filter { it.name == name }.flatMap { it.stickers } }
        // The result of this wait is not asserted. After at most 200 rounds, the pack named after
        // the app must hold no stickers and loadingState must be false.
        AppHarness.settle(rounds = 200) { saved().isNotEmpty() }
        assertEquals(emptyList<Any>(), saved())
        assertEquals(false, stickers.stickerViewModel.loadingState.value)
        data.deleteRecursively()
    }

    @Test
    fun editScreenSearchSourceHandsTheChosenStickerToTheAnimatedPack() {
        val main = AppHarness.startToMain()
        (findFragment(main.supportFragmentManager) { it is MainFragment } as MainFragment).binding!!.clTabCreate.performClick()
        AppHarness.settle(rounds = 8)
        (findFragment(main.supportFragmentManager) { it is CreatedPackListFragment } as CreatedPackListFragment).binding.bCreate.performClick()
        AppHarness.settle(rounds = 4)
        val create = (findFragment(main.supportFragmentManager) { it is CreateStickerPackDialog } as CreateStickerPackDialog).binding!!
        create.vPackTypeAnimated.performClick()
        create.tvNext.performClick()
        create.tvCreate.performClick()
        var edit: EditStickerPackFragment? = null
        // Waits up to 120 rounds for a resumed edit fragment whose pack has loaded.
        AppHarness.settle(rounds = 120) {
            edit = findFragment(main.supportFragmentManager) { it is EditStickerPackFragment && it.isResumed } as EditStickerPackFragment?
            edit?.editStickerPackViewModel?.stickerPackLive?.value != null
        }
        val pack = edit!!.editStickerPackViewModel.stickerPackLive.value!!
        assertTrue(pack.isAnimatedStickerPack)
        AppHarness.settle(rounds = 4)
        // b_add opens an action sheet; clickText then taps its entry labelled with the search
        // string.
        edit!!.requireView().findViewById<View>(R.id.b_add).performClick()
        AppHarness.settle(rounds = 4)
        val sheet = findFragment(main.supportFragmentManager) { it is ActionSheetDialog } as ActionSheetDialog
        clickText(sheet.requireView(), main.getString(R.string.search))
        AppHarness.settle(rounds = 4)

        val search = findFragment(main.supportFragmentManager) { it is SearchDialogFragment } as SearchDialogFragment
        // The search dialog starts on trending (10 stickers). Typing alone narrows the results,
        // with no editor action needed, unlike search() for SearchStickerDialog.
        AppHarness.settle { titles(search.viewModel.searchResultsLiveData.value.orEmpty()).size == 10 }
        assertEquals("trending first", 10, titles(search.viewModel.searchResultsLiveData.value.orEmpty()).size)
        search.requireView().findViewById<EditText>(R.id.et_search).setText("dog smile")
        AppHarness.settle { titles(search.viewModel.searchResultsLiveData.value.orEmpty()) == listOf("Dog Smile") }
        assertEquals(listOf("Dog Smile"), titles(search.viewModel.searchResultsLiveData.value.orEmpty()))

        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_result)
        // The first sticker row is scrolled into view and its b_image is tapped. The test then
        // polls until the edit screen's pack holds stickers, which must be .webp files that exist.
        val position = search.viewModel.searchResultsLiveData.value!!.indexOfFirst { it.viewType == 0 }
        list.scrollToPosition(position)
        AppHarness.settle(rounds = 2)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.b_image).performClick()
        AppHarness.settle(rounds = 400) { edit!!.editStickerPackViewModel.stickerPackLive.value!!.stickers.isNotEmpty() }
        val stickers = edit!!.editStickerPackViewModel.stickerPackLive.value!!.stickers
        assertTrue("the chosen sticker was added: $stickers", stickers.isNotEmpty())
        assertTrue("$stickers", stickers.all { it.imageFileName.endsWith(".webp") && File(it.imageUrl).isFile })
    }

    // --- helpers ---

    private fun openStickersTab(): Pair<MainActivity, StickerFragment> {
        // Tapping clTabSticker and settling for 8 rounds lets the StickerFragment be created
        // before it is looked up.
        val main = AppHarness.startToMain()
        val mainFragment = findFragment(main.supportFragmentManager) { it is MainFragment } as MainFragment
        mainFragment.binding!!.clTabSticker.performClick()
        AppHarness.settle(rounds = 8)
        val stickers = findFragment(main.supportFragmentManager) { it is StickerFragment } as StickerFragment
        return main to stickers
    }

    private fun tabPage(main: MainActivity, keyword: String): StickerListFragment {
        // A page counts only once its view exists and its adapter holds at least one sticker row;
        // the empty keyword selects the trending tab.
        var page: StickerListFragment? = null
        AppHarness.settle {
            page = findFragment(main.supportFragmentManager) {
                it is StickerListFragment && it.stickerTab?.keyword == keyword && it.view != null
            } as StickerListFragment?
            page?.adapter?.currentList?.any { it.viewType == 0 } == true
        }
        assertNotNull("page of tab '$keyword' with stickers", page)
        return page!!
    }

    private fun search(dialog: SearchStickerDialog, keyword: String) {
        val edit = dialog.binding!!.etSearch
        edit.setText(keyword)
        AppHarness.settle(rounds = 8)
        // The results are captured before the search action. The wait ends only when the results
        // are a new object (!==) and loading has finished, so the previous keyword's results
        // cannot satisfy it; two more rounds let the list bind.
        val before = dialog.searchViewModel.results.value
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHarness.settle { dialog.searchViewModel.results.value !== before && dialog.searchViewModel.loadingState.value == false }
        AppHarness.settle(rounds = 2)
    }

    /** Taps the [index]th sticker row of the list and returns its title. */
    private fun clickSticker(list: RecyclerView, adapter: StickerListAdapter, index: Int): String {
        // The index counts sticker rows only. For example, with viewTypes [0, 0, 2, 0, 0], index 3
        // maps to adapter position 4.
        val position = adapter.currentList.withIndex().filter { it.value.viewType == 0 }[index].index
        list.scrollToPosition(position)
        AppHarness.settle(rounds = 2)
        // Two settle rounds after the scroll let the holder be laid out. The cast fails if the
        // position holds no StickerViewHolder.
        val holder = list.findViewHolderForAdapterPosition(position) as StickerListAdapter.StickerViewHolder
        holder.binding.bImage.performClick()
        return adapter.currentList[position].searchedImage.title
    }

    private fun clickText(view: View, text: String): Boolean {
        // The search stops at the first TextView with exactly this text whose performClick reports
        // that the click was handled.
        if (view is TextView && view.text.toString() == text) return view.performClick()
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickText(view.getChildAt(i), text)) return true
        return false
    }

    private fun titles(list: List<SearchVO>) = list.filter { it.viewType == 0 }.map { it.searchedImage.title }

    /**
     * Only viewType and the image id are kept, so row identity is compared without diffFlag.
     */
    private fun rows(list: List<SearchVO>) = list.map { it.viewType to it.searchedImage.id }

    private fun findFragment(manager: FragmentManager, match: (Fragment) -> Boolean): Fragment? {
        // Depth-first: each fragment is tested before its children, and the first match in manager
        // order is returned.
        for (fragment in manager.fragments) {
            if (match(fragment)) return fragment
            findFragment(fragment.childFragmentManager, match)?.let { return it }
        }
        return null
    }
}
