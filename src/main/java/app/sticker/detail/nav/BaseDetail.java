/*
 * Base fragment that creates its fragment-level component on demand, wraps the host context and
 * injects the concrete StickerDetailFragment through DetailInjector on first attach. Both onAttach
 * callbacks lead to injectIfNecessary, and its null check makes wrapping and injection happen
 * once. getContext and the layout inflater then hand out the wrapped context.
 */
package app.sticker.detail.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.image.AppUtils;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDetail extends app.base.ui.BaseFragment implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  /**
   * Being volatile and guarded by componentLock gives double-checked locking, so concurrent first
   * calls still create a single FragmentComponentManager.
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
    // Returns null until an attach callback has run injectIfNecessary, and the fragment-bound
    // wrapper after that.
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
    // Views inflated for this fragment receive the fragment-bound context rather than the bare
    // host context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    // If onAttach(Context) runs first, it wraps and injects, and the later onAttach(Activity)
    // finds contextWrapper set and does nothing.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new FragmentContextWrapper(parentContext, this);
      if (!injected) {
        // Marked before injecting; the cast below throws ClassCastException on first attach unless
        // this object is a StickerDetailFragment.
        injected = true;
        ((DetailInjector) generatedComponent()).injectDetail(((StickerDetailFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Attaching again to a different activity than the one behind the existing wrapper fails this
    // check instead of reusing the old component.
    AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
