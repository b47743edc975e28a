/*
 * Base fragment that creates its fragment-level component on demand, wraps the host context and
 * injects the concrete StorePackListFragment through SheetInjector on first attach. Each onAttach
 * callback calls injectIfNecessary, and because contextWrapper is set only once, only the first
 * callback does the work. getContext and the inflater then return the wrapped context.
 */
package app.telroria.adnotify;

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

public abstract class BaseSheet extends app.base.ui.BaseFragment implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  /**
   * The volatile field plus componentLock give double-checked creation of exactly one
   * FragmentComponentManager.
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
    // Returns null before the first attach, because the wrapper is created only in
    // injectIfNecessary.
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
    // Binds inflated views to this fragment's wrapped context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    // super.getContext() below reads the raw host context, since this class's own getContext would
    // still return null at this point.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new FragmentContextWrapper(parentContext, this);
      if (!injected) {
        // Flagged before injecting; the cast below throws ClassCastException unless this object is
        // a StorePackListFragment.
        injected = true;
        ((SheetInjector) generatedComponent()).injectSheet(((StorePackListFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach, when the wrapper is null, or when the same activity attaches again;
    // any other activity fails the check.
    AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
