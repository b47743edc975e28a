/*
 * Receives each ad published by the observed LiveData, gives it a dismiss handler tied to the
 * activity's ad view model, then shows it.
 */
package app.main.actions

import app.ads.base.BaseAd
import app.module.common.AdResultHandler
import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.main.MainActivity

internal class AdLoadedObserver(private val activity: MainActivity) : Observer<BaseAd> {
    override fun onChanged(baseAd: BaseAd) {
        // The listener is attached before show so that dismissing the ad reaches the handler.
        baseAd.dismissListener = AdResultHandler(activity.adViewModel, baseAd)
        baseAd.show(activity)
    }
}
