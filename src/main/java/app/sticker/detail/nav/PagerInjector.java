package app.sticker.detail.nav;

import com.zenranor.id.sticker.module.sticker_detail.StickerPagerFragment;

/**
 * StickerPagerBase casts generatedComponent() to this during its first attach.
 */
public interface PagerInjector {
  void injectPager(StickerPagerFragment stickerPagerFragment);
}
