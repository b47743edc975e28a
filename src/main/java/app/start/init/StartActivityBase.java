/*
 * Hilt base activity. It creates an ActivityComponentManager on first use and injects the
 * StartActivity subclass from that component once. It also gets its ViewModel factory from
 * AppUtils. The injection step is the public inject method, which onCreate calls before
 * super.onCreate.
 */
package app.start.init;

import android.os.Bundle;

import app.base.ui.BaseActivity;
import app.image.AppUtils;

import com.zenranor.id.sticker.module.start.StartActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StartActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the double-checked locking in generatedComponent never shows another thread a
   * half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * The injected flag makes repeat calls do nothing, so an early call from elsewhere and the later
   * one from onCreate inject only once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((StartActivityInjector) generatedComponent()).inject(((StartActivity) this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppUtils.getActivityViewModelFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Comes before super.onCreate so injected fields are set before BaseActivity's setup runs.
    inject();
    super.onCreate(savedInstanceState);
  }
}
