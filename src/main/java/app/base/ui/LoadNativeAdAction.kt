package app.base.ui

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Posts a snapshot of every pending ad, not the live pendingJobs list.
 */
fun BaseViewModel.onLoadNativeAd(nativeAd: NativeAd) {
    pendingJobs.add(nativeAd)
    // A new list is posted so later additions to pendingJobs don't change what observers already
    // received.
    val items: ArrayList<NativeAd> = ArrayList<NativeAd>()
    items.addAll(pendingJobs)
    launchUI {
        jobListSource.postValue(items)
    }
}
