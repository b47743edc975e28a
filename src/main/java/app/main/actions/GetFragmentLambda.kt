/*
 * Looks up a registered child fragment of the main fragment by its index.
 */
package app.main.actions

import app.base.ui.BaseFragment
import com.zenranor.id.sticker.module.main.MainFragment

internal class GetFragmentLambda(private val fragment: MainFragment) : (Int) -> BaseFragment? {
    override fun invoke(index: Int): BaseFragment? {
        // Returns null when no fragment is registered at this index.
        return fragment.findFragment(index)
    }
}
