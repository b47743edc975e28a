package app.start.init;

import com.zenranor.id.sticker.module.start.StartFragment;

/**
 * StartFragmentBase casts its generatedComponent() result to this type before injecting.
 */
public interface StartFragmentInjector
{
  void inject(StartFragment startFragment);
}
