/*
 * Publishes whether the app-open ad was shown.
 */
package app.main.actions

import com.zenranor.id.sticker.module.main.MainViewModel

internal fun MainViewModel.publishResult(openAd: Boolean) {
    mutableAppOpenAdShown.value = openAd
}
