package app.di.hilt.fragmentbase

import androidx.lifecycle.Observer
import app.ads.base.LoadedAdResult
import app.base.ui.LoadNativeAdAction
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdObserver<T>(
    private val fragment: StickerListFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val result = value as LoadedAdResult
        val viewModel = fragment.listViewModel
        val baseAd = result.baseAd
        // Results whose baseAd is not a NativeAd are ignored.
        if (baseAd is NativeAd) {
            val action = LoadNativeAdAction(viewModel, baseAd)
            viewModel.launchDataLoad(action)
        }
    }
}
