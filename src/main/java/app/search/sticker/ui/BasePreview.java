package app.search.sticker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sticker.maker.core.feature.base.AppFragment;
import app.image.CoroutineUtils;
import v0.r.i0;

public abstract class BasePreview extends AppFragment implements w0.a.b.b {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  public volatile w0.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking on componentLock; volatile is what makes the unlocked first read see
    // a fully built manager.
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
      // super.getContext() is required here, because this class's getContext() returns the
      // wrapper, which is still null.
      Context parentContext = super.getContext();
      contextWrapper = new w0.a.a.c.c.f_2(parentContext, this);
      if (!injected) {
        // Only a StickerFragment passes the cast below.
        injected = true;
        ((PreviewInjector) b()).injectPreview(((StickerFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // A first attach passes with a null wrapper; reattaching to another activity fails this check.
    CoroutineUtils.checkState(wrapper == null || w0.a.a.c.c.e.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
