/*
 * Shows a loaded ad only when loading succeeded and an ad is present.
 */
package app.main.actions

import app.ads.base.LoadedAdResult
import com.zenranor.id.sticker.module.main.MainActivity

internal class ShowAdOnResultLambda(private val activity: MainActivity) : (LoadedAdResult) -> Unit {
    override fun invoke(loadedAdResult: LoadedAdResult) {
        if (loadedAdResult.isSuccessful) {
            val baseAd = loadedAdResult.baseAd
            // Unlike AdLoadedObserver, this sets no dismiss listener before showing.
            baseAd?.show(activity)
        }
    }
}
