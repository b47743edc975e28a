/*
 * Single entry point for handing an InstallListener to the registry.
 */
package app.install.receiver;

import com.zenranor.id.sticker.receiver.InstallListener;

public interface InstallListenerRegistry {
    void register(InstallListener installListener);
}
