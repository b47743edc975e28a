package app.sticker.edit.ui;

/**
 * BaseFragment casts generatedComponent() to this during its first attach.
 */
public interface FragmentInjector {
  void injectFragment(AddEmojiDialog fragment);
}
