package unnamed;

import androidx.lifecycle.Observer;

import app.base.ui.BaseFragment;

import com.zenranor.id.sticker.data.local.entities.StickerPack;
import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;

/**
 * Selectors 0 and 1 behave the same: each emitted StickerPack shows the
 * "sticker_add_to_wa_reward" reward ad. The pack is cast but never read. Other selectors throw a
 * NullPointerException.
 */
public final class StickerPackRewardObserver<T> implements Observer<T> {
    public final int selector;

    public StickerPackRewardObserver(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    public final Object host;

    @Override
    public final void onChanged(T t) {
        if (selector != 0) {
            if (selector == 1) {
                StickerPack stickerPack = (StickerPack) t;
                BaseFragment baseFragment = (StickerPackFragment) host;
                baseFragment.getAdViewModel().maybeShowAd("sticker_add_to_wa_reward");
                return;
            }
            throw null;
        }
        StickerPack stickerPack = (StickerPack) t;
        BaseFragment baseFragment = (StickerPackFragment) host;
        baseFragment.getAdViewModel().maybeShowAd("sticker_add_to_wa_reward");
    }
}
