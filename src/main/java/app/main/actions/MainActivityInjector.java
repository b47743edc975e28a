package app.main.actions;

import com.zenranor.id.sticker.module.main.MainActivity;

/**
 * MainActivityBase casts its generatedComponent() result to this type before injecting.
 */
public interface MainActivityInjector
{
  void inject(MainActivity mainActivity);
}
