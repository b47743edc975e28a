/*
 * Maps a tab index to the sticker fragment's page for it, or null when findFragment finds none.
 */
package app.search.sticker.ui

import app.base.ui.BaseFragment

internal class TabFragmentLookup(private val fragment: StickerFragment) : (Int) -> BaseFragment? {
    /**
     * Tab pages come from findFragment on the sticker fragment.
     */
    override fun invoke(index: Int): BaseFragment? = fragment.findFragment(index)
}
