package app.search.ui

import androidx.lifecycle.Observer
import app.ads.base.LoadedAdResult
import com.app.sticker.main.module.base.NativeAdCoroutine
import f.i.b.f.a.b0.b

internal class AdLoadedObserver<T : Any?>(private val fragment: SearchDialogFragment) :
        Observer<T?> {

    override fun onChanged(t: T?) {
        // A null or non-LoadedAdResult value throws; only ads of type b start loading.
        t as LoadedAdResult
        if (t.baseAd is b) {
            val viewModel = fragment.viewModel
            viewModel.launchIO(NativeAdCoroutine(viewModel, t.baseAd))
        }
    }
}
