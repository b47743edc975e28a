package app.deeplink;

import com.zenranor.id.sticker.module.deep_link.DeepLinkActivity;

// Hilt injector for DeepLinkActivity
public interface DeepLinkActivityInjector {
    /**
     * Called at most once per activity, by HiltDeepLinkActivity.inject.
     */
    void inject(DeepLinkActivity activity);
}
