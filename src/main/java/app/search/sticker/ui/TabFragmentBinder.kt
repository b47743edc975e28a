package app.search.sticker.ui

import app.base.ui.BaseFragment

import com.zenranor.id.sticker.data.remote.entities.StickerTab

internal class TabFragmentBinder(
    private val outer: TabListObserver,
    private val stickerTabs: MutableList<StickerTab>
) : (Int, BaseFragment) -> Unit {

    /**
     * Registers each created page fragment on the sticker fragment under its tab index.
     */
    override fun invoke(index: Int, frag: BaseFragment) {
        outer.fragment.registerFragment(index, frag)
    }
}
