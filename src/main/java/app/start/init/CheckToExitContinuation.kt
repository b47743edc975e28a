/*
 * Decides, after a short pause, whether the splash may move on, and fires reportTrigger on the UI
 * side only when progress is full and the start was allowed.
 */
package app.start.init

import com.zenranor.id.sticker.module.start.StartViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Ends the splash's progress phase once progress is full and the version check let the start go
 * on (isFirstLaunch); reportTrigger then starts the wait for the app-open ad.
 */
internal suspend fun StartViewModel.checkToExit() {
    // Each progress step is set on the main thread; the pause lets the step's value land first.
    delay(100L)
    // When progress is not yet full or the start is not allowed, nothing fires on this call.
    if (progress.value != 100 || !isFirstLaunch) {
        return
    }
    launchUI {
        reportTrigger.value = Unit
    }
}

/** checkToExit in the block form that launchDataLoad takes. */
class CheckToExitContinuation(
    private val viewModel: StartViewModel,
    completion: Continuation<Unit>?
) : suspend () -> Unit {
    /**
     * Delegates to checkToExit; the completion argument is accepted but not kept.
     */
    override suspend fun invoke() = viewModel.checkToExit()
}
