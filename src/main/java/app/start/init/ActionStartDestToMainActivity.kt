/*
 * Describes the navigation action from the start destination to the main activity. It carries one
 * boolean argument in its bundle, under the key show_app_open_interstitial. Equality, hash and
 * string form depend only on that flag.
 */
package app.start.init

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenranor.id.sticker.R

class ActionStartDestToMainActivity(
    val showAppOpenInterstitial: Boolean = false
) : NavDirections {

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("show_app_open_interstitial", showAppOpenInterstitial)
        return bundle
    }

    override fun getActionId(): Int {
        return R.id.action_start_dest_to_mainActivity
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionStartDestToMainActivity) return false

        if (showAppOpenInterstitial != other.showAppOpenInterstitial) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash is 1 when the flag is true and 0 otherwise, which keeps it consistent with equals.
        var result = if (showAppOpenInterstitial) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ActionStartDestToMainActivity(showAppOpenInterstitial=$showAppOpenInterstitial)"
    }
}
