/*
 * Steps progress from 1 to 100 over about five seconds at 50 ms per step, posting each value to
 * the UI and launching an exit check after every step.
 */
package app.start.init

import com.zenranor.id.sticker.module.start.StartViewModel
import kotlinx.coroutines.delay

internal suspend fun StartViewModel.startProgress() {
    var counter = 0
    val totalStep = 100
    val stepTimeoutInMillis = 5000L / totalStep
    while (counter != totalStep) {
        delay(stepTimeoutInMillis)
        counter++
        launchUI {
            progress.value = counter
        }
        launchDataLoad {
            checkToExit()
        }
    }
}
