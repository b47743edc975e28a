package app.start.init

import androidx.lifecycle.Observer
import com.zenranor.id.sticker.module.start.StartFragment

class StartFragmentRefreshObserver(
    private val fragment: StartFragment
) : Observer<Unit> {

    override fun onChanged(t: Unit) {
        val startViewModel = fragment.startViewModel
        // Each refresh event starts a new data load that restarts the timeout.
        startViewModel.launchDataLoad {
            startViewModel.startTimeout()
        }
    }
}
