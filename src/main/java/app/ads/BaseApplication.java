package app.ads;

import android.app.Application;

import com.zenranor.id.sticker.MakerApplication;

public abstract class BaseApplication extends Application
    implements w0.a.b.b {
  public final w0.a.a.c.c.c componentManager =
      new w0.a.a.c.c.c(
          new w0.a.a.c.c.d() {
          });

  @Override
  public final Object b() {
    return componentManager.b();
  }

  @Override
  public void onCreate() {
    ((ApplicationInjector) b()).injectApplication(((MakerApplication) this));
    super.onCreate();
  }
}
