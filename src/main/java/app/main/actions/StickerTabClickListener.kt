package app.main.actions

import android.view.View
import com.zenranor.id.sticker.module.main.MainFragment

/**
 * Click listener for tab views; selects the pager page of the clicked tab.
 */
internal class StickerTabClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A tab's position in tabViews is its pager page; a view not in the list changes nothing.
        for ((i, tabView) in fragment.tabViews.withIndex()) {
            if (tabView == v) {
                fragment.binding!!.vp2Fragments.setCurrentItem(i, true)
            }
        }
    }
}
