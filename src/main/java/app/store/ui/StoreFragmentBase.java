/*
 * Ties the store fragment to Hilt. On first attach it wraps the host context, builds the component
 * once and injects into the StoreFragment subclass. The fragment's context, inflater and ViewModel
 * factory then all go through that wrapper or component.
 */
package app.store.ui;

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

/**
 * Subclasses must be StoreFragment, since injection casts this to it.
 */
public abstract class StoreFragmentBase extends app.base.ui.BaseFragment implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  /**
   * Created lazily in generatedComponent and shared by all later calls.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before inject runs, so a second attach does not inject again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Builds the manager at most once even under concurrent calls; the volatile field publishes
    // it.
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
    // Null until onAttach, so callers before attach get null, not the host context.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels for this fragment come from the factory that AppUtils builds for it.
    return AppUtils.getFragmentViewModelFactory(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is already the host context.
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the wrapped context, not the bare host context.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    // Only the first attach builds the wrapper; later calls return at once.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new FragmentContextWrapper(parentContext, this);
      if (!injected) {
        // Only a StoreFragment passes the cast below; nothing here resets injected afterwards.
        injected = true;
        ((StoreFragmentInjector) generatedComponent()).inject(((StoreFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Only a first attach, or a repeat attach to the same activity, passes this check.
    AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    // Both onAttach overloads call this, and the null check makes the second call a no-op.
    injectIfNecessary();
  }
}
