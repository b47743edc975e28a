package app.sticker.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseFragment;
import app.image.AppUtils;

import com.zenranor.id.sticker.module.sticker_manager.StickerManagerFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses must be StickerManagerFragment, because injectIfNeeded casts this to that type.
 */
public abstract class StickerManagerFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile so that an unlocked read never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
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

  /**
   * Returns null until the first attach; after that it returns the FragmentContextWrapper, not the raw host.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppUtils.getFragmentViewModelFactory(this);
  }

  @Override
  public void onAttach(Context context) {
    // super runs first, so super.getContext() already returns the host when injectIfNeeded reads
    // it.
    super.onAttach(context);
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
  }

  // Wraps the host context once; injection runs only on the first attach.
  public final void injectIfNeeded() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      if (!injected) {
        // The flag is set before inject runs, so an inject that throws is not retried.
        injected = true;
        ((StickerManagerFragmentInjector) generatedComponent()).inject(((StickerManagerFragment) this));
      }
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, or when the activity of the stored wrapper is this same activity
    // instance.
    AppUtils.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }
}
