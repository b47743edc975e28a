package app.telroria.adnotify;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sticker.maker.core.feature.base.AppFragment;
import app.image.CoroutineUtils;
import v0.r.i0;

public abstract class BaseSheet extends AppFragment implements w0.a.b.b {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  public volatile w0.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  /**
   * Nothing here clears this once set, so injection never repeats for this instance.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new w0.a.a.c.c.e(this);
        }
      }
    }
    return componentManager.b();
  }

  @Override
  public Context getContext() {
    // Returns null before attach, since contextWrapper is set only in injectIfNecessary.
    return contextWrapper;
  }

  @Override
  public i0.b getDefaultViewModelProviderFactory() {
    return CoroutineUtils.defaultViewModelFactory(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new w0.a.a.c.c.f_2(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new w0.a.a.c.c.f_2(parentContext, this);
      if (!injected) {
        // Only a TelroRiaListFragment passes the cast below.
        injected = true;
        ((SheetInjector) b()).injectSheet(((TelroRiaListFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, while the wrapper is null; a later attach must resolve to the
    // same activity.
    CoroutineUtils.checkState(wrapper == null || w0.a.a.c.c.e.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
