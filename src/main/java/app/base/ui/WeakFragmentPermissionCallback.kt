/*
 * Deferred Action that calls the fragment's pickDocument with the stored MIME types, holding the
 * fragment only weakly.
 */
package app.base.ui

import app.action.Action
import java.lang.ref.WeakReference

class WeakFragmentPermissionCallback(target: BaseFragment, mimeTypes: Array<String>) :
    Action {
    private val weakTarget: WeakReference<BaseFragment>
    private val mimeTypes: Array<String>

    init {
        weakTarget = WeakReference(target)
        this.mimeTypes = mimeTypes
    }

    override fun perform() {
        // Once the fragment has been collected, perform returns without acting.
        val finalTarget: BaseFragment = weakTarget.get() ?: return
        finalTarget.pickDocument(mimeTypes)
    }
}
