package app.base.ui

import app.action.a
import java.lang.ref.WeakReference

class WeakDialogPermissionCallback(target: BaseDialogFragment, mineTypes: Array<String>) :
    a {
    private val weakTarget: WeakReference<BaseDialogFragment>
    private val mineTypes: Array<String>

    init {
        weakTarget = WeakReference(target)
        this.mineTypes = mineTypes
    }

    override fun a() {
        // Returns silently once the dialog is collected; the weak reference avoids keeping it
        // alive.
        val finalTarget: BaseDialogFragment = weakTarget.get() ?: return
        finalTarget.openMimeTypePicker(mineTypes)
    }
}
