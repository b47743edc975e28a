package app.sticker.detail.nav;

/**
 * BaseDetail casts generatedComponent() to this during its first attach.
 */
public interface DetailInjector {
  void injectDetail(StickerDetailFragment stickerDetailFragment);
}
