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
    val countDownSource: LiveEvent<Boolean> = LiveEvent<Boolean>()
    val countDownState: LiveData<Boolean> = countDownSource
    private val messageSource: LiveEvent<String> = LiveEvent<String>()
    val messageState: LiveData<String> = messageSource
    val pendingJobs: MutableList<NativeAd> = ArrayList<NativeAd>()
    val jobListSource: LiveEvent<List<NativeAd>> =
        LiveEvent<List<NativeAd>>()
    val jobList: LiveData<List<NativeAd>> = jobListSource

    /**
     * The delay is in milliseconds; going through launchDataLoad also switches loadingState to
     * true and then false around the wait.
     */
    fun startCountDown(time: Long, tag: String) {
        launchDataLoad {
            delay(time)
            launchUI { messageSource.postValue(tag) }
        }
    }

    open fun cancelJobs() {
        for (job in pendingJobs) job.destroy()
        pendingJobs.clear()
    }

    fun launchDataLoad(block: suspend () -> Unit): Job {
        // Runs on Default and is cancelled with viewModelScope; the loading flags are posted from
        // separate main-thread coroutines.
        return viewModelScope.launch(Dispatchers.Default)
        {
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
