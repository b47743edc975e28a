package app.sticker.editpack.tasks;

import com.zenranor.id.sticker.module.edit_sticker_pack.EditStickerPackFragment;

/**
 * EditStickerPackFragmentBase casts its generatedComponent() result to this type before injecting.
 */
public interface EditStickerPackInjector
{
  void inject(EditStickerPackFragment editStickerPackFragment);
}
