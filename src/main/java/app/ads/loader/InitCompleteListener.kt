/*
 * Adapts the Mobile Ads SDK initialization-complete callback to a Kotlin function, passing the
 * InitializationStatus through unchanged.
 */
package app.ads.loader

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitCompleteListener(
    val callback: (InitializationStatus) -> Unit
) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        callback(initializationStatus)
    }
}
