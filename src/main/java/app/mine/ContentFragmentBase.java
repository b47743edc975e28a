package app.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseFragment;
import app.image.CoroutineUtils;

import v0.r.i0;
import w0.a.a.c.c.e;
import w0.a.a.c.c.f_2;

/**
 * Subclasses must be MineFragment, because injectIfNeeded casts this to that type.
 */
public abstract class ContentFragmentBase extends BaseFragment implements w0.a.b.b {
  /**
   * volatile so that an unlocked read never sees a partly built manager.
   */
  public volatile e componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new e(this);
        }
      }
    }
    return componentManager.b();
  }

  /**
   * Returns null until the first attach; after that it returns the f_2 wrapper, not the raw host.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public i0.b getDefaultViewModelProviderFactory() {
    return CoroutineUtils.getFragmentViewModelFactory(this);
  }

  @Override
  public void onAttach(Context context) {
    // super runs first, so super.getContext() already returns the host when injectIfNeeded reads
    // it.
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new f_2(inflater, this));
  }

  // Wraps the host context once; injection runs only on the first attach.
  public final void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = new f_2(super.getContext(), this);
      if (!injected) {
        // The flag is set before inject runs, so an inject that throws is not retried.
        injected = true;
        ((ContentFragmentInjector) b()).inject(((MineFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, or when e.c of the stored wrapper is this same activity
    // instance.
    CoroutineUtils.checkState(componentContext == null || e.c(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
