/*
 * Component contract through which Hilt injects fields into an AddEmojiDialogFragment.
 */
package app.emoji.ui;

/**
 * AddEmojiDialogFragmentBase casts generatedComponent() to this during its first attach.
 */
public interface AddEmojiDialogFragmentInjector {
  void inject(AddEmojiDialogFragment addEmojiDialogFragment);
}
