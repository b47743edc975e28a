/*
 * Full-screen search dialog that shows sticker results in a staggered grid and sends searches and
 * page loads to an activity-scoped search view model. The view is set up in onCreateView and
 * onViewCreated, and its handlers and observers all get this dialog. onDestroyView drops the
 * binding.
 */
package app.search.sticker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.ui.BaseDialogFragment
import app.base.ui.FocusSearchEditRunnable
import app.di.hilt.fragmentbase.StickerListAdapter
import app.image.dp
import app.image.setupInfiniteScroll
import app.logging.Logger
import unnamed.ClearTextClickListener
import app.ui.binding.SearchStickerDialogBinding
import app.ui.spacing.StaggeredSpacingDecoration
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.sticker.SearchStickerViewModel
import com.zenranor.id.sticker.module.sticker.StickerViewModel

class SearchStickerDialog : BaseDialogFragment() {

  internal val searchViewModel: SearchStickerViewModel by activityViewModels()

  internal val stickerViewModel: StickerViewModel by activityViewModels()

  /**
   * Non-null only between onCreateView and onDestroyView; every `binding!!` throws outside that
   * window, including in searchStickers.
   */
  internal var binding: SearchStickerDialogBinding? = null

  /**
   * Created on first access in onViewCreated, so later views reuse the same adapter instance.
   */
  internal val resultAdapter by lazy {
    StickerListAdapter(ImageSelectedHandler(this), StickerListNativeAdLoader(this))
  }

  private val itemDecoration by lazy { StaggeredSpacingDecoration(12.dp) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_FRAME, R.style.FadingDialogFragmentStyle)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.dialog_search_sticker, container, false)
    binding =
      SearchStickerDialogBinding.bind(view)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the destroyed view hierarchy, since the fragment can outlive its view.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.apply {
      rv.run {
        // Two columns stacked vertically.
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        addItemDecoration(itemDecoration)
        adapter = resultAdapter
        // Hands the binding and this dialog to the handler that loads further pages when scrolling
        // nears the end.
        setupInfiniteScroll(SearchNextPageHandler(this@apply, this@SearchStickerDialog))
      }
      // Back presses and outside touches no longer dismiss the dialog through the default dialog
      // handling.
      isCancelable = false
      // The back button gets mode 0 with the dialog, while ivReset below gets mode 1 with the
      // binding.
      bBack.setOnClickListener(ClearTextClickListener(0, this@SearchStickerDialog))
      etSearch.addTextChangedListener(SearchTextWatcher(this@SearchStickerDialog))
      etSearch.setOnEditorActionListener(SearchEditorActionListener(this@SearchStickerDialog))
      ivReset.setOnClickListener(ClearTextClickListener(1, this))
      // Inside apply, `this` is the binding, so the listener gets both the binding and the dialog.
      srl.setOnRefreshListener(SearchRefreshListener(this, this@SearchStickerDialog))
      searchViewModel.run {
        // Observers bound to viewLifecycleOwner stop after onDestroyView, before the binding is
        // cleared.
        results.observe(viewLifecycleOwner, StickerListObserver(this@SearchStickerDialog))
        loadingState.observe(viewLifecycleOwner, LoadingStateObserver(this@SearchStickerDialog))
      }
      searchViewModel.nativeAdsState.observe(viewLifecycleOwner, SearchListObserver(this@SearchStickerDialog))
      etSearch.run {
        // The focus request runs 100 ms later from the view's message queue.
        postDelayed(FocusSearchEditRunnable(this@SearchStickerDialog, this), 100)
        try {
          // Puts the cursor after any existing text. A failure is only logged.
          setSelection(text.length)
        } catch (ex: Exception) {
          Logger.logErrorWithThrowable(ex,"")
        }
      }
    }
  }

  override fun onBackgroundClick(view: View) {
    hideKeyboard()
    hideKeyboard()
    dismiss()
  }

  /** Searches the typed keyword; an empty one shows the trending stickers. */
  fun searchStickers() {
    // Takes the keyword straight from the field's current text without trimming.
    searchViewModel.loadPage(keyword = binding!!.etSearch.text.toString())
  }

  override fun getScreenName() = "search_edit_text_dialog"

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
