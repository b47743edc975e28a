/*
 * Hosts the sticker screen, a ViewPager2 of tab pages plus a button, driven by activity-scoped
 * view models. On view creation it wires the button and pager helpers and registers observers for
 * the StickerViewModel streams and the manager's message events. Only after that does it start
 * loading the tabs and the default sticker pack. The binding exists only between onCreateView and
 * onDestroyView. StickerTabAdapter builds one StickerListFragment per tab and hands each new page
 * to a callback.
 */
package app.search.sticker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.di.hilt.fragmentbase.StickerListFragment
import app.fragment.adapter.BaseFragmentAdapter
import app.image.handlePagerIndicator
import app.base.ui.BaseFragment
import app.di.hilt.stickerpack.DownloadStickerPackDialog
import app.ui.binding.TabsPagerBinding
import com.zenranor.id.sticker.data.remote.entities.StickerTab
import com.zenranor.id.sticker.module.main.MainViewModel
import com.zenranor.id.sticker.module.sticker.StickerViewModel
import com.zenranor.id.sticker.module.sticker_manager.StickerManagerViewModel
import unnamed.DialogVisibilityObserver
import unnamed.ShareFileObserver
import unnamed.StickerDownloadObserver

class StickerFragment : StickerFragmentBase() {

    override fun getScreenName() = "sticker_fragment"

    override fun shouldShowInterstitial(): Boolean = false

    /**
     * Created with activityViewModels, so these instances are shared with other fragments of the
     * same activity.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    val stickerViewModel: StickerViewModel by activityViewModels()

    private val stickerManagerViewModel: StickerManagerViewModel by activityViewModels()

    /**
     * Non-null only while the view exists, and every binding!! use throws if reached outside that
     * span.
     */
    var binding: TabsPagerBinding? = null

    @JvmField
    var downloadDialog: DownloadStickerPackDialog? = null

    var tabAdapter: StickerTabAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabsPagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            button.setOnClickListener(ShowDialogClickListener(this@StickerFragment))
            vp2Fragments.handlePagerIndicator(null, TabReportHandler(this@StickerFragment), TabFragmentLookup(this@StickerFragment))
        }

        stickerViewModel.run {
            tabs.observe(viewLifecycleOwner, TabListObserver(this@StickerFragment))
            // Shared observer classes take an integer as their first argument, so one class serves
            // several streams with different values.
            loadingState.observe(viewLifecycleOwner, DialogVisibilityObserver(0, this@StickerFragment))
            downloadState.observe(viewLifecycleOwner, DownloadObserver(this, this@StickerFragment))
            dialogState.observe(viewLifecycleOwner, DialogVisibilityObserver(1, this@StickerFragment))
            shareFileState.observe(viewLifecycleOwner, ShareFileObserver(0, this@StickerFragment))
            stickerDownloadState.observe(viewLifecycleOwner, StickerDownloadObserver(2, this@StickerFragment))
            stickerPackState.observe(viewLifecycleOwner, StickerPackObserver(this@StickerFragment))
            shareCopyState.observe(viewLifecycleOwner, ShareFileObserver(1, this@StickerFragment))
            clipboardState.observe(viewLifecycleOwner, ClipboardCopyObserver(this@StickerFragment))
            unlockState.observe(viewLifecycleOwner, StickerDownloadObserver(0, this@StickerFragment))
        }

        stickerManagerViewModel.messageEventLiveData.observe(
            viewLifecycleOwner,
            StickerDownloadObserver(1, this@StickerFragment)
        )

        // Both loads start only after every observer above has been attached.
        stickerViewModel.getTabs()
        stickerViewModel.loadStickersStickerPacks(requireContext())
    }

    /** The interstitial shown before a chosen sticker is downloaded. */
    fun showDownloadInterstitial() = adViewModel.maybeShowAd("download_sticker_interstitial")

    /**
     * When an ad closes, the page at the pager's current index reports its screen view again. If
     * findFragment returns null, nothing is reported.
     */
    override fun onAdDismissed() {
        val position = binding!!.vp2Fragments.currentItem
        findFragment(position)?.reportScreenView()
    }

    /**
     * The page count is the size of the tab list, and each position indexes that list directly.
     */
    class StickerTabAdapter(
        fragmentActivity: FragmentActivity,
        private val stickerTabs: List<StickerTab>,
        private val onCreateCallback: (Int, BaseFragment) -> Unit,
    ) : BaseFragmentAdapter(fragmentActivity) {
        /**
         * Each page receives its StickerTab in arguments under sticker_tab. onCreateCallback gets
         * the position and the fragment only after those arguments are set.
         */
        override fun createPage(position: Int): BaseFragment {
            val tab = stickerTabs[position]
            return StickerListFragment().apply {
                arguments = bundleOf("sticker_tab" to tab)
            }.also { onCreateCallback(position, it) }
        }

        override fun getItemCount(): Int {
            return stickerTabs.size
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
