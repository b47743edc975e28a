package app.search.ui

import androidx.lifecycle.Observer
import ads.rewarded.NativeAdProvider
import app.ads.base.LoadedAdResult
import app.base.ui.onLoadNativeAd

internal class AdLoadedObserver<T : Any?>(private val fragment: SearchDialogFragment) :
        Observer<T?> {

    override fun onChanged(t: T?) {
        // A null or non-LoadedAdResult value throws; only native ads are kept.
        t as LoadedAdResult
        val ad = t.baseAd
        if (ad is NativeAdProvider) {
            ad.getNativeAd()?.let { fragment.viewModel.onLoadNativeAd(it) }
        }
    }
}
