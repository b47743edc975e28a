/*
 * Titles each tab with the tabName at its position. The list is a copy of the tabs the pager
 * adapter receives.
 */
package app.search.sticker.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenranor.id.sticker.data.remote.entities.StickerTab

internal class TabTitleBinder(
    private val stickerTabs: MutableList<StickerTab>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = stickerTabs[position].tabName
    }
}
