package app.base.ui

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Posts a snapshot of every pending ad, not the live nativeAds list.
 */
fun BaseViewModel.onLoadNativeAd(nativeAd: NativeAd) {
    nativeAds.add(nativeAd)
    // A new list is posted so later additions to nativeAds don't change what observers already
    // received.
    val items: ArrayList<NativeAd> = ArrayList<NativeAd>()
    items.addAll(nativeAds)
    launchUI {
        nativeAdsSource.postValue(items)
    }
}
