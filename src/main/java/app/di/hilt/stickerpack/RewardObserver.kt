/*
 * Adds the pack to the collection only when a dismissed ad granted its reward and came from the
 * "sticker_add_to_wa_reward" placement. Every other dismissal is ignored.
 */
package app.di.hilt.stickerpack

import androidx.lifecycle.Observer
import app.ads.base.DismissedAdResult
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment

class RewardObserver(private val fragment: StickerPackFragment) :
    Observer<DismissedAdResult> {
    override fun onChanged(result: DismissedAdResult) {
        if (result.isRewarded && result.adConfig.placement == "sticker_add_to_wa_reward") {
            fragment.addStickerPackToCollection()
        }
    }
}
