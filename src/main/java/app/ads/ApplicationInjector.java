/*
 * Declares the single method that injects dependencies into a MakerApplication.
 */
package app.ads;

import com.zenranor.id.sticker.MakerApplication;

public interface ApplicationInjector {
  void injectApplication(MakerApplication application);
}
