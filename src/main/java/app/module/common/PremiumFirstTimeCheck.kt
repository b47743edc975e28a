/*
 * Waits, then asks the view model to show the premium dialog once, on the first run where remote
 * config enables premium.
 */
package app.module.common

import com.zenranor.id.sticker.module.common.PremiumViewModel
import kotlinx.coroutines.delay

suspend inline fun PremiumViewModel.checkToShowPremiumDialogWhenFirstTime() {
    delay(3000)
    if (!remoteConfigRepository.isPremiumEnabled()) {
        return
    }

    // Remote config is checked again after a further second, in case the value changes while
    // waiting.
    delay(200 + 800)
    val isShown = userSettingHelper.getUserSetting("is_premium_dialog_shown_first_time", false)
    if (remoteConfigRepository.isPremiumEnabled() && !isShown) {
        // The flag is saved before posting, so the dialog is requested at most once.
        userSettingHelper.saveUserSetting("is_premium_dialog_shown_first_time", true)
        launchUI {
            upgradeEvents.postValue(Unit)
        }
    }
}
