/*
 * Base class that performs Hilt injection for the add-emoji dialog fragment. The first onAttach,
 * through either overload, wraps the host context in a FragmentContextWrapper and injects through
 * AddEmojiDialogFragmentInjector, taken from a FragmentComponentManager built lazily under
 * componentLock. getContext and the layout inflater then return that wrapper, and ViewModels come
 * from Hilt's fragment factory. Reattaching the same instance to another activity is rejected by a
 * state check.
 */
package app.emoji.ui;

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

public abstract class AddEmojiDialogFragmentBase extends app.base.ui.BaseDialogFragment implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazily created once; the volatile field plus the second null check under the lock stop two
    // threads from each building a manager.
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
    // Null before the first attach; afterwards it is the wrapper around the host context, not the
    // host itself.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppUtils.getFragmentViewModelFactory(this);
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
    // Wrapping the inflater's context lets views inflated in this dialog reach the fragment
    // component.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    // Both onAttach overloads land here, and the null wrapper makes only the first call do work.
    if (contextWrapper == null) {
      // Calls super because this class's getContext returns contextWrapper, which is still null at
      // this point.
      Context parentContext = super.getContext();
      contextWrapper = new FragmentContextWrapper(parentContext, this);
      if (!injected) {
        // Only an AddEmojiDialogFragment passes the cast below; the injected flag keeps injection
        // to once per instance.
        injected = true;
        ((AddEmojiDialogFragmentInjector) generatedComponent()).inject(((AddEmojiDialogFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws when the activity behind the stored wrapper is not the one now attaching; a null
    // wrapper on the first attach always passes.
    AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
