/*
 * Abstract application base that builds the application-wide component when it is first requested
 * and injects the application subclass with it during startup.
 */
package app.ads;

import android.app.Application;

import com.zenranor.id.sticker.MakerApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application
    implements GeneratedComponentManager<Object> {
  /**
   * The supplier runs only when the manager needs a component, and it builds an AppComponent with
   * this application as its context module.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponent(new ApplicationContextModule(BaseApplication.this));
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Casts the component to ApplicationInjector and this object to MakerApplication, so only a
   * MakerApplication subclass can start; injection runs before super.onCreate().
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector) generatedComponent()).injectApplication(((MakerApplication) this));
    super.onCreate();
  }
}
