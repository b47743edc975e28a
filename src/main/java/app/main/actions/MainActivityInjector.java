package app.main.actions;

import com.zenranor.id.sticker.module.main.MainActivity;

/**
 * MainActivityBase casts its b() result to this type before injecting.
 */
public interface MainActivityInjector
{
  void inject(MainActivity mainActivity);
}
