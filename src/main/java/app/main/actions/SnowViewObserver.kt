/*
 * Reacts to a boolean on the main activity by adding a snow overlay to its content layout when
 * true and stopping the stored overlay when false.
 */
package app.main.actions

import androidx.lifecycle.Observer
import app.fragment.adapter.SnowView
import com.zenranor.id.sticker.module.main.MainActivity

internal class SnowViewObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(isShown: Boolean) {
        if (isShown) {
            val snowView = SnowView(activity)
            activity.binding.contentLayout.addView(snowView)
            activity.snowView = snowView
        } else {
            // On false the overlay is only stopped, not removed; nothing happens if none was
            // added.
            activity.snowView?.stop()
        }
    }
}
