package app.main.actions;

import com.zenranor.id.sticker.module.main.MainFragment;

/**
 * MainFragmentBase casts its generatedComponent() result to this type before injecting.
 */
public interface MainFragmentInjector
{
  void inject(MainFragment mainFragment);
}
