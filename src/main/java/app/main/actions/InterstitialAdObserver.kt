/*
 * When an interstitial ad is dismissed, asks the premium view model to run ShowPremiumToast.
 */
package app.main.actions

import androidx.lifecycle.Observer
import app.ads.base.DismissedAdResult
import app.module.common.ShowPremiumToast
import com.zenranor.id.sticker.data.remote.entities.AdConfig
import com.zenranor.id.sticker.module.main.MainActivity

internal class InterstitialAdObserver(private val activity: MainActivity) : Observer<DismissedAdResult> {
    override fun onChanged(dismissedAdResult: DismissedAdResult) {
        // Dismissals of any other ad type are ignored.
        if (dismissedAdResult.adConfig.adType == AdConfig.AdType.INTERSTITIAL) {
            with(activity.premiumViewModel) {
                // The view model in scope is the one passed to the block.
                launchDataLoad(ShowPremiumToast(this, null))
            }
        }
    }
}
