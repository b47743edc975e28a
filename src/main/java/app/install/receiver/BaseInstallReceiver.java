/*
 * On the first broadcast it receives, registers itself with the listener registry of the
 * Hilt-generated application component, using a volatile flag and a double-checked lock so that
 * registration runs once. Subclasses must implement InstallListener, since this is cast to it.
 */
package app.install.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenranor.id.sticker.receiver.InstallListener;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInstallReceiver extends BroadcastReceiver {

    /**
     * Volatile, so a thread that skips the lock still sees a true written by another thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    // Injects the receiver once, on the first broadcast it gets.
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    Application application = (Application) context.getApplicationContext();
                    if (application instanceof GeneratedComponentManager) {
                        ((InstallListenerRegistry) ((GeneratedComponentManager<?>) application).generatedComponent()).register((InstallListener) this);
                        injected = true;
                    } else {
                        // The application context holds no generated component, so nothing is
                        // registered and injected stays false.
                        throw new IllegalArgumentException(
                            String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", application.getClass()));
                    }
                }
            }
        }
    }
}
