/*
 * Component contract Hilt uses to inject a StickerFragment's fields.
 */
package app.search.sticker.ui;

/**
 * StickerFragmentBase casts generatedComponent() to this during its first attach.
 */
public interface StickerFragmentInjector {
  void inject(StickerFragment stickerFragment);
}
