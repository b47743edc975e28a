/*
 * Forwards an interstitial's full-screen dismissal to its provider's dismissListener, always
 * passing true.
 */
package ads.rewarded

import com.google.android.gms.ads.FullScreenContentCallback

internal class InterstitialDismissCallback(private val owner: InterstitialAdProvider) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        owner.dismissListener?.invoke(true)
    }
}
