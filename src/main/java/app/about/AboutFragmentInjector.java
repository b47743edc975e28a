package app.about;

import com.zenranor.id.sticker.module.about.AboutFragment;

// Hilt fragment injector for AboutFragment
public interface AboutFragmentInjector {
    /**
     * Called at most once per fragment, by HiltAboutFragment.injectOnce on first attach.
     */
    void inject(AboutFragment fragment);
}
