package app.di.hilt.fragmentbase;

// Hilt fragment injector for StickerListFragment
public interface FragmentBaseInjector {
    /**
     * Called at most once per fragment, by HiltBaseFragmentLegacy.injectOnce on first attach.
     */
    void inject(StickerListFragment fragment);
}
