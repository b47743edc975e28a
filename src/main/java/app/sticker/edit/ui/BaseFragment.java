package app.sticker.edit.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sticker.maker.core.feature.base.AppDialogFragment;
import app.image.CoroutineUtils;
import v0.r.i0;

public abstract class BaseFragment extends AppDialogFragment implements w0.a.b.b {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  public volatile w0.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking: volatile makes a manager built under the lock visible to other
    // threads, so at most one is created.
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
    // Null until the first attach; the host context itself comes from super.getContext().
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
      // Must be super.getContext(), because this class's getContext() still returns the null
      // wrapper here.
      Context parentContext = super.getContext();
      contextWrapper = new w0.a.a.c.c.f_2(parentContext, this);
      if (!injected) {
        // Set before injecting; the cast below only holds when this is an AddEmojiDialog.
        injected = true;
        ((FragmentInjector) b()).injectFragment(((AddEmojiDialog) this));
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
