package app.created.packs;

// Hilt fragment injector for CreatedPackListFragment
public interface CreatedPackListFragmentInjector {
    /**
     * Called at most once per fragment, by HiltCreatedPackListFragment.injectOnce on first attach.
     */
    void inject(CreatedPackListFragment fragment);
}
