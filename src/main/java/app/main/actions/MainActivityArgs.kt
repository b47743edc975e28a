/*
 * Navigation arguments for the main activity, read from a launch Bundle.
 */
package app.main.actions

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class MainActivityArgs(val showAppOpenInterstitial: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainActivityArgs {
            // The class loader is set on the bundle before any value is read.
            bundle.classLoader = MainActivityArgs::class.java.classLoader
            // A missing key gives false, the same as the default.
            return MainActivityArgs(
                if (bundle.containsKey("show_app_open_interstitial")) bundle.getBoolean("show_app_open_interstitial") else false
            )
        }
    }
}
