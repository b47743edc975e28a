/*
 * Declares the single injection method that the fragment's component object must provide.
 */
package app.store.ui;

/**
 * StoreFragmentBase casts generatedComponent() to this during its first attach.
 */
public interface StoreFragmentInjector {
  void inject(StoreFragment storeFragment);
}
