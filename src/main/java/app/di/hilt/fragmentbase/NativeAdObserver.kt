/*
 * Takes each loaded ad result and hands its native ad, when present, to the list view model's
 * onLoadNativeAd.
 */
package app.di.hilt.fragmentbase

import androidx.lifecycle.Observer
import app.ads.base.LoadedAdResult
import ads.rewarded.NativeAdProvider
import app.base.ui.onLoadNativeAd

class NativeAdObserver<T>(
    private val fragment: StickerListFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // The posted value must be a LoadedAdResult; any other type throws ClassCastException.
        val result = value as LoadedAdResult
        val viewModel = fragment.listViewModel
        val baseAd = result.baseAd
        // Results whose baseAd carries no native ad are ignored.
        if (baseAd is NativeAdProvider) {
            baseAd.getNativeAd()?.let { viewModel.onLoadNativeAd(it) }
        }
    }
}
