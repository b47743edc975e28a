package app.created.packs

import ads.rewarded.NativeAdProvider
import com.google.android.gms.ads.nativead.NativeAd

class NativePackListRequest(val owner: CreatedPackListFragment) : Function1<(NativeAd) -> Unit, Unit> {
    override fun invoke(callback: (NativeAd) -> Unit) {
        // The callback gets the native ad loaded under the "created_pack_list_native" placement
        // key; a failed load or another ad type gives it nothing.
        owner.adViewModel.loadAd("created_pack_list_native") {
            if (it.isSuccessful) {
                val baseAd = it.baseAd
                if (baseAd is NativeAdProvider) {
                    baseAd.getNativeAd()?.let(callback)
                }
            }
        }
    }
}
