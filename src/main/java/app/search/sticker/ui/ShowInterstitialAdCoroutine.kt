/*
 * Unlike the other coroutines here, it sets the event value directly instead of going through
 * launchUI.
 */
package app.search.sticker.ui

import com.zenranor.id.sticker.module.sticker.StickerViewModel

/**
 * Posts [Unit] to
 * [StickerViewModel.interstitialEvent].
 */
internal class ShowInterstitialAdCoroutine(
    private val viewModel: StickerViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.interstitialEvent.value = Unit
    }
}
