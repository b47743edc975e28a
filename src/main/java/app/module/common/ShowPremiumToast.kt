/*
 * Suspend action that fires a restore event on the premium view model, but only when remote config
 * reports premium as enabled.
 */
package app.module.common

import com.zenranor.id.sticker.module.common.PremiumViewModel
import kotlin.coroutines.Continuation

class ShowPremiumToast(private val premiumViewModel: PremiumViewModel, completion: Continuation<Unit>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        if(premiumViewModel.remoteConfigRepository.isPremiumEnabled()) {
            // The write to restoreEvents goes through launchUI rather than being made directly
            // here.
            premiumViewModel.launchUI {
                premiumViewModel.restoreEvents.value = Unit
            }
        }
    }
}
