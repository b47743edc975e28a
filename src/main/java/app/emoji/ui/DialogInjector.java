package app.emoji.ui;

/**
 * BaseDialogFragment casts b() to this during its first attach.
 */
public interface DialogInjector {
  void injectDialog(AddEmojiDialogFragment dialog);
}
