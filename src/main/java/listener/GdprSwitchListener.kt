/*
 * Debug listener that saves the EEA switch into the activity's prefs.
 */
package listener

import android.view.View
import binding.GdprDebugBinding
import com.zenranor.id.sticker.GDPRDebugActivity

/**
 * Stores the switch's state as the "EEA" preference each time it is tapped.
 */
class GdprSwitchListener(private val binding: GdprDebugBinding, private val activity: GDPRDebugActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The switch toggles before click listeners run, so its new state is stored.
        activity.prefs.edit().putBoolean("EEA", binding.switchGdpr.isChecked).apply()
    }
}
