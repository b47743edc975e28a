package app.start.init;

import com.zenranor.id.sticker.module.start.StartActivity;

/**
 * StartActivityBase casts its generatedComponent() result to this type before injecting.
 */
public interface StartActivityInjector
{
  void inject(StartActivity startActivity);
}
