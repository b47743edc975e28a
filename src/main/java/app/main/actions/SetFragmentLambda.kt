/*
 * Function object that registers a child fragment with the main fragment under an index.
 */
package app.main.actions

import app.base.ui.BaseFragment
import com.zenranor.id.sticker.module.main.MainFragment

internal class SetFragmentLambda(private val fragment: MainFragment) : (Int, BaseFragment) -> Unit {
    override fun invoke(index: Int, baseFragment: BaseFragment) {
        // The index is the key that GetFragmentLambda later uses to find the fragment.
        fragment.registerFragment(index, baseFragment)
    }
}
