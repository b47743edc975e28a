/*
 * Forwards an app-open ad's full-screen dismissal to its provider's dismissListener, always
 * passing true.
 */
package ads.rewarded

import com.google.android.gms.ads.FullScreenContentCallback

internal class AppOpenDismissCallback(private val owner: AppOpenAdProvider) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        owner.dismissListener?.invoke(true)
    }
}
