/*
 * Injects DeepLinkActivity through the component from generatedComponent() before the inherited
 * StartActivity creation runs.
 */
package app.deeplink;

import android.os.Bundle;

import com.zenranor.id.sticker.module.deep_link.DeepLinkActivity;
import com.zenranor.id.sticker.module.start.StartActivity;

public abstract class HiltDeepLinkActivity extends StartActivity {
    public boolean injected = false;

    @Override public void inject() {
        if (!injected) {
            injected = true;
            ((DeepLinkActivityInjector) generatedComponent()).inject((DeepLinkActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so injected fields are set first; the injected flag turns any
        // later inject call into a no-op.
        inject();
        super.onCreate(savedInstanceState);
    }
}
