/*
 * Reports a failed native load as false with the error's response info, through the provider's
 * loadResultListener.
 */
package ads.rewarded

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

internal class NativeAdLoadListener(private val provider: NativeAdProvider) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        provider.loadResultListener?.invoke(false, loadAdError.responseInfo)
    }
}
