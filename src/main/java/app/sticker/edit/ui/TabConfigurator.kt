/*
 * Labels each tab with the category of the item at the same position in the emoji pager adapter's
 * current list.
 */
package app.sticker.edit.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabConfigurator(private val fragment: AddEmojiDialog) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.emojiPagerAdapter.currentList[position].category)
    }
}
