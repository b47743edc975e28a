/*
 * Callback handed to StickerTabAdapter. It registers each page fragment it receives with the
 * sticker fragment under that page's index.
 */
package app.search.sticker.ui

import app.base.ui.BaseFragment

import com.zenranor.id.sticker.data.remote.entities.StickerTab

internal class TabFragmentBinder(
    private val tabListObserver: TabListObserver,
    private val stickerTabs: MutableList<StickerTab>
) : (Int, BaseFragment) -> Unit {

    override fun invoke(index: Int, pageFragment: BaseFragment) {
        tabListObserver.fragment.registerFragment(index, pageFragment)
    }
}
