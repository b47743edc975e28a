package app.di.hilt.stickerpack;

import com.zenranor.id.sticker.module.sticker_pack.StickerPackFragment;

// Hilt fragment injector for StickerPackFragment
public interface StickerPackFragmentInjector {
    /**
     * Called at most once per fragment, by HiltStickerPackFragment.injectOnce on first attach.
     */
    void inject(StickerPackFragment fragment);
}
