package app.sticker.detail.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.sticker.maker.core.feature.base.AppFragment;
import app.image.CoroutineUtils;
import com.zenranor.id.sticker.module.sticker_detail.StickerPagerFragment;

import v0.r.i0;

public abstract class StickerPagerBase extends AppFragment implements w0.a.b.b {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  public volatile w0.a.a.c.c.e componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // recheck inside stops a second one being built.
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
    // Returns the wrapper, which is null before the first attach; the raw host context is
    // super.getContext().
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
      // Reads super.getContext(), because this class's getContext() would return the still-null
      // wrapper.
      Context parentContext = super.getContext();
      contextWrapper = new w0.a.a.c.c.f_2(parentContext, this);
      if (!injected) {
        // Only a StickerPagerFragment passes the cast below.
        injected = true;
        ((PagerInjector) b()).injectPager(((StickerPagerFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // The first attach passes with a null wrapper; reattaching to another activity fails this.
    CoroutineUtils.checkState(wrapper == null || w0.a.a.c.c.e.c(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
