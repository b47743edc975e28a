package app.base.ui

import app.action.Action
import java.lang.ref.WeakReference

class WeakDialogPermissionCallback(target: BaseDialogFragment, mineTypes: Array<String>) :
    Action {
    private val weakTarget: WeakReference<BaseDialogFragment>
    private val mineTypes: Array<String>

    init {
        weakTarget = WeakReference(target)
        this.mineTypes = mineTypes
    }

    override fun perform() {
        // Returns silently once the dialog is collected; the weak reference avoids keeping it
        // alive.
        val finalTarget: BaseDialogFragment = weakTarget.get() ?: return
        finalTarget.openMimeTypePicker(mineTypes)
    }
}
