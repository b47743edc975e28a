/*
 * Base dialog fragment that creates its fragment-level component on demand, wraps the host context
 * and injects the concrete AddEmojiDialog through FragmentInjector on first attach. Both onAttach
 * overloads call injectIfNecessary, and the contextWrapper null check confines wrapping and
 * injection to the first of them. getContext and the inflater then serve the wrapped context.
 */
package app.sticker.edit.ui;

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

public abstract class BaseFragment extends app.base.ui.BaseDialogFragment implements GeneratedComponentManager<Object> {
  // Generated Component holder state.
  public ContextWrapper contextWrapper;
  /**
   * Checked once without the lock and again inside componentLock, so at most one
   * FragmentComponentManager is built even under concurrent calls.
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
    // Returns null until an attach callback creates the wrapper.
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
    // Inflated views receive the fragment-bound context, not the plain one from the base dialog
    // fragment.
    return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
  }

  public final void injectIfNecessary() {
    // The first attach callback sees null here and does the work; the second sees the wrapper and
    // returns at once.
    if (contextWrapper == null) {
      Context parentContext = super.getContext();
      contextWrapper = new FragmentContextWrapper(parentContext, this);
      if (!injected) {
        // Flagged before injecting; the cast below throws ClassCastException unless this object is
        // an AddEmojiDialog.
        injected = true;
        ((FragmentInjector) generatedComponent()).injectFragment(((AddEmojiDialog) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A re-attach whose activity differs from the one behind the current wrapper fails the check
    // with the message below.
    AppUtils.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    injectIfNecessary();
  }
}
