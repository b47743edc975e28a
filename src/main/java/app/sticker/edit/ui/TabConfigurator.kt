package app.sticker.edit.ui

import com.google.android.material.tabs.TabLayout
import f.i.b.g.a0.e.b

class TabConfigurator(private val fragment: AddEmojiDialog) : b {
    override fun a(tab: TabLayout.g, position: Int) {
        // The tab title comes from the pager item at the same position.
        tab.a(fragment.emojiPagerAdapter.value.currentList[position].title)
    }
}
