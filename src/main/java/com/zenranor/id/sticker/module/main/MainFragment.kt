/*
 * Runs the main screen as a four-page ViewPager2 with one tab view per page, all driven by the
 * activity-scoped MainViewModel. onCreateView inflates and keeps the binding, and onViewCreated
 * then builds the pager adapter, collects the tab views, registers the pager indicator callbacks
 * and tab click listeners, and starts observing the view model. The binding exists only between
 * onCreateView and onDestroyView, so late callbacks must tolerate a null binding. MainPagerAdapter
 * creates each page and reports it back to this fragment through SetFragmentLambda.
 */
package com.zenranor.id.sticker.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BaseFragment
import app.fragment.adapter.BaseFragmentAdapter
import app.image.handlePagerIndicator
import app.main.actions.CheckRedPointCoroutine
import app.main.actions.GetFragmentLambda
import app.main.actions.MainFragmentBase
import app.main.actions.SetFragmentLambda
import app.main.actions.StickerRedPointObserver
import app.main.actions.StickerTabClickListener
import app.created.packs.CreatedPackListFragment
import app.mine.MineFragment
import app.search.sticker.ui.StickerFragment
import app.store.ui.StoreFragment
import app.ui.binding.BannerPagerBinding
import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackViewModel
import com.zenranor.id.sticker.module.sticker_pack.StickerPackViewModel
import unnamed.MainFragmentCallback
import unnamed.MainFragmentObserver

class MainFragment : MainFragmentBase() {
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated can use !! because it runs
     * inside that window.
     */
    var binding: BannerPagerBinding? = null

    /**
     * Activity-scoped, so the same instances are shared with the host activity and outlive this
     * fragment's view.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val editStickerPackViewModel: EditStickerPackViewModel by activityViewModels()
    val stickerPackViewModel: StickerPackViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MainPagerAdapter
    /**
     * The list order (store, sticker, create, mine) matches the adapter positions 0 to 3.
     */
    @JvmField
    val tabViews = ArrayList<View>()
    override fun getScreenName(): String = "main_fragment"
    override fun shouldShowInterstitial(): Boolean = false
    override fun onAdDismissed() {
        // The page currently shown re-reports its screen view once the ad closes; the callback
        // comes 500 ms late, so the view may be gone by then (another destination is shown).
        val currentFragment = findFragment((binding ?: return).vp2Fragments.currentItem)
        currentFragment?.reportScreenView()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the platform move transition is in place before the view enters.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BannerPagerBinding.inflate(inflater, container, false).also {
        // Stored before the root is returned, so onViewCreated finds it.
        this.binding = it
    }.root
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on; onAdDismissed's
        // null check relies on this.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view; createPage hands every (position, fragment) pair
        // to SetFragmentLambda.
        adapter = MainPagerAdapter(requireActivity(), SetFragmentLambda(this))
        binding!!.vp2Fragments.apply {
            adapter = this@MainFragment.adapter
            // keep every page alive
            offscreenPageLimit = this@MainFragment.adapter.itemCount
        }
        tabViews.apply {
            // Cleared first, so a recreated view does not keep stale tabs from the previous view
            // alongside the new ones.
            clear()
            addAll(
                listOf(binding!!.clTabStore, binding!!.clTabSticker, binding!!.clTabCreate, binding!!.clTabMine)
            )
        }
        binding!!.vp2Fragments.handlePagerIndicator(
            onPageScrolled = MainFragmentCallback(1, this),
            onPageSelected = MainFragmentCallback(0, this),
            fragmentProvider = GetFragmentLambda(this)
        )
        tabViews.forEach { it.setOnClickListener(StickerTabClickListener(this)) }

        mainViewModel.apply {
            // Bound to viewLifecycleOwner, so observers detach at onDestroyView and the next
            // onViewCreated registers fresh ones without duplicates.
            routeName.observe(viewLifecycleOwner, MainFragmentObserver(0, this@MainFragment))
            messageState.observe(viewLifecycleOwner, MainFragmentObserver(1, this@MainFragment))
            showRedPoint.observe(viewLifecycleOwner, StickerRedPointObserver(this@MainFragment))
            // Runs after the observers above are attached, with a 1000 ms delay and a string key.
            this.startCountDown(1000L, "check_to_open_sticker_pack_fragment")
            launchDataLoad(CheckRedPointCoroutine(this, null))
        }

    }

    class MainPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val onCreateBaseFragmentCallback: (Int, BaseFragment) -> Unit
    ) : BaseFragmentAdapter(fragmentActivity) {
        override fun createPage(position: Int): BaseFragment {
            // The position decides the page, and this order must match tabViews.
            val fragment = when (position) {
                0 -> StoreFragment()
                1 -> StickerFragment()
                2 -> CreatedPackListFragment()
                3 -> MineFragment()
                else -> error("Please add ${position}th fragment")
            }
            // Called before the page is returned, and again each time ViewPager2 recreates a page.
            onCreateBaseFragmentCallback(position, fragment)
            return fragment
        }

        /**
         * Must stay equal to the number of when branches and to tabViews' size.
         */
        override fun getItemCount(): Int = 4
    }

    companion object {
        /**
         * Position 0 is the store page; MainViewModel.selectedTab starts here.
         */
        const val DEFAULT_PAGE_INDEX = 0
    }
}
