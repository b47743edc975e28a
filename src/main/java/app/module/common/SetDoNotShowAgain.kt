/*
 * Suspend action that saves whether the rate-app dialog should stay hidden, through the view
 * model's user-setting helper.
 */
package app.module.common

import com.zenranor.id.sticker.module.common.RateAppViewModel
import kotlin.coroutines.Continuation

class SetDoNotShowAgain(private val viewModel: RateAppViewModel, private val doNotShowAgain: Boolean, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        // The given Boolean is stored under do_not_show_rate_app_dialog_again.
        viewModel.userSettingHelper.saveUserSetting("do_not_show_rate_app_dialog_again", doNotShowAgain)
    }
}
