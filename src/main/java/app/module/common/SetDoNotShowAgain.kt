package app.module.common

import com.zenranor.id.sticker.module.common.RateAppViewModel

class SetDoNotShowAgain(private val viewModel: RateAppViewModel, private val doNotShowAgain: Boolean) {
    suspend operator fun invoke() {
        // Must run in a coroutine; false is saved too, clearing an earlier opt-out.
        viewModel.userSettingHelper.saveUserSetting("do_not_show_rate_app_dialog_again", doNotShowAgain)
    }
}
