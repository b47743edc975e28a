package app.search.sticker.ui

import com.zenranor.id.sticker.module.sticker.StickerViewModel

/**
 * Body of `StickerViewModel.showInterstitialAd`: posts [Unit] to
 * [StickerViewModel.interstitialEvent].
 */
internal class ShowInterstitialAdCoroutine(
    private val viewModel: StickerViewModel
) {
    suspend fun run() {
        // Posted directly, not through launchUI as the other bodies here are.
        viewModel.interstitialEvent.i(Unit)
    }
}
