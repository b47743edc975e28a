package app.telroria.adnotify;

/**
 * BaseSheet casts b() to this during its first attach.
 */
public interface SheetInjector {
  void injectSheet(StorePackListFragment unused);
}
