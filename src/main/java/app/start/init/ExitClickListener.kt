/*
 * Handles the forced-update button: calls StartFragment.openGooglePlayStore, then finishes the
 * host activity if the fragment still has one.
 */
package app.start.init

import android.view.View
import com.zenranor.id.sticker.module.start.StartFragment

class ExitClickListener(
    private val fragment: StartFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        StartFragment.openGooglePlayStore(
            fragment,
            fragment.requireContext()
        )
        val activity = fragment.activity
        if (activity != null) {
            activity.finish()
        }
    }
}
