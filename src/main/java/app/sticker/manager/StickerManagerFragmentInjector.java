package app.sticker.manager;

import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment;

/**
 * StickerManagerFragmentBase casts its generatedComponent() result to this type before injecting.
 */
public interface StickerManagerFragmentInjector
{
  void inject(StickerManagerFragment stickerManagerFragment);
}
