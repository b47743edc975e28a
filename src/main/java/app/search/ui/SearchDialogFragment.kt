/*
 * Shows search results in a dialog whose content is a bottom sheet sized from the screen height,
 * backed by the activity-scoped SearchViewModel. Edits to the search field, the keyboard action,
 * clearing the field and reaching the list end each call loadSearchResults, and the results
 * LiveData feeds SearchResultAdapter. Tapping a result starts a download through the view model
 * and sends a click report. The downloaded file arrives through imageFileLiveData and is passed to
 * the parent BaseFragment. Native ads for the "search_list_native" slot are requested per ad row
 * and released in onDestroyView.
 */
package app.search.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import ads.rewarded.NativeAdProvider
import app.base.ui.BaseDialogFragment
import app.base.ui.BaseFragment
import app.di.hilt.stickerpack.DownloadStickerPackDialog
import app.ads.base.LoadedAdResult
import app.module.common.SearchResultClickReport
import com.zenranor.id.sticker.data.remote.entities.SearchedImagePagingData.LoadingWay
import java.io.File
import app.ui.binding.SearchListBinding
import app.ui.spacing.GridSpacingDecoration
import app.image.dp
import app.image.setupInfiniteScroll
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.search.SearchViewModel

class SearchDialogFragment : BaseDialogFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! reads are valid only
     * between those two calls.
     */
    private var binding: SearchListBinding? = null
    /**
     * Scoped to the host activity, so search results and loading state are shared with it and
     * survive this dialog being dismissed.
     */
    val viewModel: SearchViewModel by activityViewModels()
    /** The download dialog shown while an image downloads. */
    var downloadDialog: DownloadStickerPackDialog? = null
    /**
     * Built on first access in onViewCreated and kept for the fragment's lifetime, so it is reused
     * if the view is recreated.
     */
    private val adapter: SearchResultAdapter by lazy {
        SearchResultAdapter(
            callback = { _, image ->
                with(viewModel) {
                    // Nothing is returned to this callback; the dialog reacts to a downloaded file
                    // only through the imageFileLiveData observer registered in onViewCreated.
                    launchDataLoad { downloadImage(image) }
                }
                SearchResultClickReport(reportViewModel, image.id).report()
            },
            getNativeAdCallback = { callback ->
                adViewModel.loadAd("search_list_native") { result ->
                    if (result.isSuccessful) {
                        val ad = result.baseAd
                        // Only a successful NativeAdProvider with a non-null ad reaches the adapter.
                        // Any other result leaves the row without an ad.
                        if (ad is NativeAdProvider) {
                            val nativeAd = ad.nativeAd
                            if (nativeAd != null) {
                                callback(nativeAd)
                            }
                        }
                    }
                }
            }
        )
    }
    /**
     * One 12 dp spacing instance, added to the RecyclerView each time the view is created.
     */
    private val decoration: GridSpacingDecoration by lazy {
        GridSpacingDecoration(dp(12))
    }

    override fun getScreenName(): String {
        return "search_fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the dialog attaches the returned root itself.
        binding = SearchListBinding.bind(inflater.inflate(R.layout.dialog_search, container, false))
        return (binding!!.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Native ads held by the view model are released with the view, so ad rows request fresh
        // ads after recreation.
        viewModel.destroyNativeAds()
        binding = null
    }

    /** The downloaded image goes to the screen that opened the search, which adds it. */
    private fun handleImageFile(file: File) {
        (parentFragment as? BaseFragment)?.onImageCaptured(file)
        FileReadyObserver<File>(this).onChanged(file)
    }

    private fun handleNativeAd(result: LoadedAdResult) = AdLoadedObserver<LoadedAdResult>(this).onChanged(result)

    override fun onStart() {
        super.onStart()

        // Outside taps no longer dismiss the dialog; ivClose's dismiss() is the explicit close
        // path.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // Rebuilds the full screen height by adding the status bar height to the display
            // metrics height, e.g. 2200 + 80 = 2280 px.
            val metrics = DisplayMetrics()

            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            val heightWithoutStatusBar: Int = metrics.heightPixels
            val resources: Resources = requireContext().resources
            val statusBarHeightId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
            val screenHeight = heightWithoutStatusBar + statusBarHeight

            // With 2280 px the sheet is 1824 px tall and first peeks at 1140 px.
            clContent.layoutParams.height = (screenHeight * 0.8f).toInt()
            BottomSheetBehavior.from(clContent).peekHeight = (screenHeight * 0.5f).toInt()

            with(rvResult) {
                // Two columns; the adapter's rows each take one cell.
                layoutManager = GridLayoutManager(requireContext(), 2)
                addItemDecoration(decoration)
                adapter = this@SearchDialogFragment.adapter
            }

            viewModel.searchResultsLiveData.observe(viewLifecycleOwner) {
                this@SearchDialogFragment.adapter.submitList(it)
                // An empty result list shows the empty-status view instead of a blank grid.
                clEmptyStatus.isVisible = it.isEmpty()
            }
            viewModel.loadingLiveData.observe(viewLifecycleOwner) {
                // Clearing is blocked while a load runs, so bDelete cannot start a new search
                // mid-load.
                bDelete.isEnabled = !it
            }

            viewModel.imageFileLiveData.observe(viewLifecycleOwner) { file ->
                handleImageFile(file)
            }
            // Returns null when no LiveData exists for the slot, in which case no ad observer is
            // attached.
            adViewModel.getAdLiveData("search_list_native")?.observe(viewLifecycleOwner) {
                handleNativeAd(it)
            }

            ivClose.setOnClickListener {
                dismiss()
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit, including the clear done by bDelete; a null Editable
                    // becomes an empty keyword.
                    viewModel.loadSearchResults(keyword = s?.toString() ?: "")
                }
            })
            // Repeats the search for the current text; returning true consumes the editor action.
            etSearch.setOnEditorActionListener { v, actionId, event ->
                viewModel.loadSearchResults(keyword = etSearch.text.toString())
                true
            }

            bDelete.setOnClickListener {
                etSearch.setText("")
            }

            //interacting with bottom sheet
            BottomSheetBehavior.from(clContent).apply {
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }

            // load the next page once the list is scrolled to its end
            rvResult.setupInfiniteScroll {
                // Passes the current text so the next page continues the query that is on screen.
                viewModel.loadSearchResults(LoadingWay.NEXT_PAGE, etSearch.text.toString())
            }

            // First load for each created view, using whatever text the field holds at that
            // moment.
            viewModel.loadSearchResults(keyword = etSearch.text.toString())
            adViewModel.recordAdEvent("search_list_native", 5)
        }

    }
}
