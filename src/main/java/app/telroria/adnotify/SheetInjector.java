package app.telroria.adnotify;

/**
 * BaseSheet casts generatedComponent() to this during its first attach.
 */
public interface SheetInjector {
  void injectSheet(StorePackListFragment unused);
}
