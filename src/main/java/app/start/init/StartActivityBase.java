package app.start.init;

import android.os.Bundle;

import app.base.ui.BaseActivity;
import app.image.CoroutineUtils;

import com.zenranor.id.sticker.module.start.StartActivity;

import v0.r.i0;
import w0.a.a.c.c.a;

/**
 * Subclasses must be StartActivity, because inject casts this to that type.
 */
public abstract class StartActivityBase extends BaseActivity implements w0.a.b.b {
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

  /**
   * Only the first call per instance injects; later calls do nothing.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((StartActivityInjector) b()).inject(((StartActivity) this));
    }
  }

  @Override
  public i0.b getDefaultViewModelProviderFactory() {
    return CoroutineUtils.getActivityViewModelFactory(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs before super.onCreate, so injected fields exist for anything that runs inside it.
    inject();
    super.onCreate(savedInstanceState);
  }
}
