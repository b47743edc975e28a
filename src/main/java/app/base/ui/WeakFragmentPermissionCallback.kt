package app.base.ui

import app.action.Action
import java.lang.ref.WeakReference

class WeakFragmentPermissionCallback(target: BaseFragment, mineTypes: Array<String>) :
    Action {
    private val weakTarget: WeakReference<BaseFragment>
    private val mineTypes: Array<String>

    init {
        weakTarget = WeakReference(target)
        this.mineTypes = mineTypes
    }

    override fun perform() {
        // Returns silently once the fragment is collected; the weak reference avoids keeping it
        // alive.
        val finalTarget: BaseFragment = weakTarget.get() ?: return
        finalTarget.pickDocument(mineTypes)
    }
}
