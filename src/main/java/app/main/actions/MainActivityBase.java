/*
 * Hilt base activity. It creates an ActivityComponentManager on first use and injects the
 * MainActivity subclass from that component once. It also gets its ViewModel factory from
 * AppUtils. Injection runs before super.onCreate, so injected fields are set before BaseActivity's
 * own setup.
 */
package app.main.actions;

import android.os.Bundle;

import app.base.ui.BaseActivity;
import app.image.AppUtils;

import com.zenranor.id.sticker.module.main.MainActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class MainActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the double-checked locking in generatedComponent never shows another thread a
   * half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Stops a second inject if onCreate runs again on this same instance.
   */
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppUtils.getActivityViewModelFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) generatedComponent()).inject(((MainActivity) this));
    }
    super.onCreate(savedInstanceState);
  }
}
