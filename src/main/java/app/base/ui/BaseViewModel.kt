package app.base.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import f.i.b.f.a.b0.b
import f.j.a.a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val countDownSource: a<Boolean> = a<Boolean>()
    val countDownState: LiveData<Boolean> = countDownSource
    private val messageSource: a<String> = a<String>()
    val messageState: LiveData<String> = messageSource
    private val pendingJobs: MutableList<b> = ArrayList<b>()
    private val jobListSource: a<List<b>> =
        a<List<b>>()
    val jobList: LiveData<List<b>> = jobListSource

    /**
     * The delay is in milliseconds; going through launchDataLoad also switches loadingState to
     * true and then false around the wait.
     */
    fun countDown(time: Long, tag: String) {
        launchDataLoad {
            delay(time)
            launchUI { messageSource.postValue(tag) }
        }
    }

    open fun cancelJobs() {
        for (job in pendingJobs) job.a()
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
}
