package app.sticker.detail.nav;

/**
 * BaseDetail casts b() to this during its first attach.
 */
public interface DetailInjector {
  void injectDetail(StickerDetailFragment unused);
}
