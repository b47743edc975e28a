package app.ads.loader

import app.ads.base.BaseAd
import app.ads.base.LoadedAdResult
import com.hadilq.liveevent.LiveEvent
import com.zenranor.id.sticker.data.remote.entities.AdConfig

class AdLoadNotifier(
    private val adConfig: AdConfig,
    private val resultEvent: LiveEvent<LoadedAdResult>,
    adLoader: AdLoader,
    placement: String,
    private val listener: (LoadedAdResult) -> Unit
) : (Boolean, BaseAd?, Any?) -> Unit {
    /**
     * Builds one result from the flags and adConfig and passes it to resultEvent first, then to
     * listener.
     */
    override fun invoke(
        isSuccessful: Boolean,
        baseAd: BaseAd?,
        response: Any?
    ) {
        val result = LoadedAdResult(isSuccessful, baseAd, adConfig)
        resultEvent.value = result
        listener.invoke(result)
    }
}
