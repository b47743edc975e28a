package app.main.actions

import kotlin.coroutines.Continuation
import com.zenranor.id.sticker.module.main.MainViewModel
import java.util.Calendar
import java.util.Date

internal suspend fun MainViewModel.checkToShowStickerRedPoint() {
    val currentDate = Calendar.getInstance()
    val currentDay = currentDate.get(Calendar.YEAR) * 1000 + currentDate.get(Calendar.DAY_OF_YEAR)
    val lastTimeEntering =
        userSettingHelper.getUserSetting("last_time_of_entering_sticker", 0L)
    val lastDateEntering = Calendar.getInstance().apply { time = Date(lastTimeEntering) }
    val lastDay = lastDateEntering.get(Calendar.YEAR) * 1000 + lastDateEntering.get(Calendar.DAY_OF_YEAR)
    launchUI {
        // True on first entry (stored time 0) or when today's date differs from the last
        // entry's.
        mutableShowRedPoint.value = currentDay != lastDay || lastTimeEntering == 0L
    }
}

/** checkToShowStickerRedPoint in the block form that launchDataLoad takes. */
class CheckRedPointCoroutine(
    private val viewModel: MainViewModel,
    completion: Continuation<Unit>? = null
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.checkToShowStickerRedPoint()
}
