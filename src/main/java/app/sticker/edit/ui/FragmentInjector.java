package app.sticker.edit.ui;

/**
 * BaseFragment casts b() to this during its first attach.
 */
public interface FragmentInjector {
  void injectFragment(AddEmojiDialog fragment);
}
