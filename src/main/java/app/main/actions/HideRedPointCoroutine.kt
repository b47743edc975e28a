/*
 * Clears the sticker red point and records the entry time under the same key that
 * checkToShowStickerRedPoint reads.
 */
package app.main.actions

import kotlin.coroutines.Continuation
import com.zenranor.id.sticker.module.main.MainViewModel

internal suspend fun MainViewModel.hideStickerRedPoint() {
    val currentTime = System.currentTimeMillis()
    // Once today's time is stored, the check finds the same day, so the dot stays hidden until the
    // date changes.
    userSettingHelper.saveUserSetting("last_time_of_entering_sticker", currentTime)
    launchUI {
        // The LiveData is set inside launchUI, not on the caller's thread.
        mutableShowRedPoint.value = false
    }
}

/** hideStickerRedPoint in the block form that launchDataLoad takes. */
class HideRedPointCoroutine(
    private val viewModel: MainViewModel,
    completion: Continuation<Unit>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.hideStickerRedPoint()
}
