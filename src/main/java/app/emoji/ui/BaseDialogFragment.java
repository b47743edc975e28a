package app.emoji.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sticker.maker.core.feature.base.AppDialogFragment;
import app.image.CoroutineUtils;
import v0.r.i0;

public abstract class BaseDialogFragment extends AppDialogFragment implements w0.a.b.b {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  public volatile w0.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object b() {
    // Lazily created once; the volatile field plus the second null check under the lock stop two
    // threads from each building a manager.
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
    return contextWrapper;
  }

  @Override
  public i0.b getDefaultViewModelProviderFactory() {
    return CoroutineUtils.defaultViewModelFactory(this);
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() has the host context when injecting.
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new w0.a.a.c.c.f_2(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    // Both onAttach overloads land here, and the null wrapper makes only the first call do work.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new w0.a.a.c.c.f_2(parentContext, this);
      if (!injected) {
        // Only an AddEmojiDialogFragment passes the cast below; the injected flag keeps injection
        // to once per instance.
        injected = true;
        ((DialogInjector) b()).injectDialog(((AddEmojiDialogFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    CoroutineUtils.checkState(wrapper == null || w0.a.a.c.c.e.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
