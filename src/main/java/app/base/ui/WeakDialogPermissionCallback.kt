/*
 * Deferred Action that opens the dialog's MIME-type picker for the stored types, holding the
 * dialog weakly so the pending action does not keep it alive.
 */
package app.base.ui

import app.action.Action
import java.lang.ref.WeakReference

class WeakDialogPermissionCallback(target: BaseDialogFragment, mimeTypes: Array<String>) :
    Action {
    private val weakTarget: WeakReference<BaseDialogFragment>
    private val mimeTypes: Array<String>

    init {
        weakTarget = WeakReference(target)
        this.mimeTypes = mimeTypes
    }

    override fun perform() {
        // Once the dialog has been collected, perform does nothing.
        val finalTarget: BaseDialogFragment = weakTarget.get() ?: return
        finalTarget.openMimeTypePicker(mimeTypes)
    }
}
