package app.created.packs;

// Hilt fragment injector for CreatedPackListFragment
public interface HiltFragmentInjector {
    /**
     * Called at most once per fragment, by HiltBaseFragment.injectOnce on first attach.
     */
    void inject2(CreatedPackListFragment fragment);
}
