package app.start.init

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.start.StartActivity
import com.zenranor.id.sticker.module.start.StartFragment

class StartFragmentRefreshObserver(
    private val fragment: StartFragment
) : Observer<Unit> {

    override fun onChanged(t: Unit) {
        val startViewModel = fragment.viewModel
        // The splash is ready: an app-open ad that loaded meanwhile is shown now.
        startViewModel.adStateLiveData.value?.let { (fragment.activity as? StartActivity)?.showAdIfReady(it) }
        // Each refresh event starts a new data load that restarts the timeout.
        startViewModel.launchDataLoad {
            startViewModel.startTimeout()
        }
    }
}
