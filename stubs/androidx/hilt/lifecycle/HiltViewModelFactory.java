/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's HiltViewModelFactory (not served). The
 * app's Hilt component builds one per activity and fragment as the default factory that Hilt's
 * runtime hands every view model it has no key for. Its map holds the assisted factories of
 * @ViewModelInject view models, and this app declares none, so every request goes to the
 * SavedStateViewModelFactory delegate.
 */
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {

  private final ViewModelProvider.Factory delegateFactory;

  public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
      ViewModelProvider.Factory delegateFactory, Map<String, ?> viewModelFactories) {
    // Owner, arguments and map are ignored here; the library builds mapped view models from them
    // with saved state.
    this.delegateFactory = delegateFactory;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return delegateFactory.create(modelClass);
  }
}
