/*
 * Base fragment that creates its fragment-level component on demand, wraps the host context and
 * injects the concrete StickerPagerFragment through PagerInjector on first attach. Whichever
 * onAttach callback runs first does the wrapping and injection inside injectIfNecessary. Every
 * later call finds contextWrapper set and returns, while getContext and the inflater hand out that
 * same wrapper.
 */
package app.sticker.detail.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.image.AppUtils;
import com.zenranor.id.sticker.module.sticker_detail.StickerPagerFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class StickerPagerBase extends app.base.ui.BaseFragment implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  /**
   * Volatile, so the double-checked locking in generatedComponent sees a fully built manager, and
   * componentLock ensures that only one is created.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Stays null before the first attach, so callers must not rely on a context before onAttach.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppUtils.getFragmentViewModelFactory(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so that inflated views are bound to this fragment's context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    // The wrapper doubles as the once-only guard: with it set, a repeated attach skips both
    // wrapping and injection.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new FragmentContextWrapper(parentContext, this);
      if (!injected) {
        // Set ahead of injection; the cast below requires this object to be a StickerPagerFragment
        // and otherwise throws ClassCastException.
        injected = true;
        ((PagerInjector) generatedComponent()).injectPager(((StickerPagerFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Fails if an existing wrapper belongs to a different activity, which happens when an instance
    // is re-attached to a new host.
    AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
