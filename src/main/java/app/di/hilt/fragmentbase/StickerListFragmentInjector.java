package app.di.hilt.fragmentbase;

// Hilt fragment injector for StickerListFragment
public interface StickerListFragmentInjector {
    /**
     * Called at most once per fragment, by HiltStickerListFragment.injectOnce on first attach.
     */
    void inject(StickerListFragment fragment);
}
