/*
 * Rebuilds the tab pager whenever the tab list changes. It creates a StickerTabAdapter, stores it
 * on the fragment and sets it on the ViewPager2. It then attaches a TabLayoutMediator that titles
 * tabs through TabTitleBinder.
 */
package app.search.sticker.ui

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayoutMediator
import com.zenranor.id.sticker.data.remote.entities.StickerTab

internal class TabListObserver(val fragment: StickerFragment) : Observer<List<StickerTab>> {

    override fun onChanged(stickerTabs: List<StickerTab>) {
        with(fragment) {
            // The fragment's view binding must exist when a list arrives.
            val binding = binding!!
            val tabAdapter = StickerFragment.StickerTabAdapter(
                requireActivity(), stickerTabs, TabFragmentBinder(this@TabListObserver, stickerTabs.toMutableList())
            )
            this.tabAdapter = tabAdapter
            binding.vp2Fragments.adapter = tabAdapter
            TabLayoutMediator(
                binding.tabLayout, binding.vp2Fragments,
                TabTitleBinder(stickerTabs.toMutableList())
            ).attach()
        }
    }
}
