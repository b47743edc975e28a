package app.main.actions;

import android.os.Bundle;

import app.base.ui.BaseActivity;
import app.image.CoroutineUtils;

import com.zenranor.id.sticker.module.main.MainActivity;

import v0.r.i0;
import w0.a.a.c.c.a;

/**
 * Subclasses must be MainActivity, because onCreate casts this to that type.
 */
public abstract class MainActivityBase extends BaseActivity implements w0.a.b.b {
  public volatile a componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public i0.b getDefaultViewModelProviderFactory() {
    return CoroutineUtils.getActivityViewModelFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields are set for anything that runs
    // inside it. The flag keeps it to once per instance.
    if (!injected) {
      injected = true;
      ((MainActivityInjector) b()).inject(((MainActivity) this));
    }
    super.onCreate(savedInstanceState);
  }
}
