package app.module.common

import com.zenranor.id.sticker.module.common.PremiumViewModel

class ShowPremiumToast(private val premiumViewModel: PremiumViewModel) {
    operator fun invoke() {
        // Does nothing when the remote flag is off; no event is posted then.
        if(premiumViewModel.remoteConfigRepository.isPremiumToastEnabled()) {
            premiumViewModel.launchUI {
                premiumViewModel.restoreEvents.i(Unit)
            }
        }
    }
}
