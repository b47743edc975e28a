/*
 * Base view model that runs work in viewModelScope on a chosen dispatcher and exposes loading,
 * refresh, message and native-ad streams as LiveData. launchDataLoad brackets a block with loading
 * flags posted from the main dispatcher, and startCountDown builds on it to emit a message after a
 * delay.
 */
package app.base.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Refresh events are pushed into this LiveEvent, and refreshingState is a read-only view of
     * the same object.
     */
    val refreshingSource: LiveEvent<Boolean> = LiveEvent<Boolean>()
    val refreshingState: LiveData<Boolean> = refreshingSource
    private val messageSource: LiveEvent<String> = LiveEvent<String>()
    val messageState: LiveData<String> = messageSource
    /**
     * Native ads held here are released together by destroyNativeAds, which also empties the list.
     */
    val nativeAds: MutableList<NativeAd> = ArrayList<NativeAd>()
    val nativeAdsSource: LiveEvent<List<NativeAd>> =
        LiveEvent<List<NativeAd>>()
    val nativeAdsState: LiveData<List<NativeAd>> = nativeAdsSource

    /**
     * Waits time milliseconds off the main thread and then posts tag to messageState. The wait
     * counts as a data load, so loadingState goes true before it and false after it.
     */
    fun startCountDown(time: Long, tag: String) {
        launchDataLoad {
            delay(time)
            launchUI { messageSource.postValue(tag) }
        }
    }

    open fun destroyNativeAds() {
        for (ad in nativeAds) ad.destroy()
        nativeAds.clear()
    }

    fun launchDataLoad(block: suspend () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Default)
        {
            // The flags are posted from Main jobs, so with a quick block the false can be queued
            // right behind the true.
            launchUI { loadingState.postValue(true) }
            block()
            launchUI { loadingState.postValue(false) }
        }
    }

    fun launchUI(block: suspend () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main)
        { block() }
    }

    /** Runs [block] on IO, without touching loadingState. */
    fun launchIO(block: suspend () -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) { block() }
    }

    /** Runs [block] in viewModelScope, without touching loadingState. */
    fun launch(block: suspend () -> Unit): Job {
        return viewModelScope.launch { block() }
    }
}
