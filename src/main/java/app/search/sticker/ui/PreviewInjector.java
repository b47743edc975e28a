package app.search.sticker.ui;

/**
 * BasePreview casts b() to this during its first attach.
 */
public interface PreviewInjector {
  void injectPreview(StickerFragment unused);
}
