/*
 * Adds a StoreViewModel extension that posts a Unit event to adWatchedTrigger from inside
 * launchUI.
 */
package app.store.ui

import com.zenranor.id.sticker.module.store.StoreViewModel

fun StoreViewModel.showRewardedInterstitialAd() {
    launchUI {
        adWatchedTrigger.value = Unit
    }
}
