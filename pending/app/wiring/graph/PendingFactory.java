/*
 * Creates a PendingOperation from the current config and a Lazy wrapper over settingsProvider;
 * unlike config, settings are not fetched during get().
 */
package app.wiring.graph;

import app.wiring.inject.DoubleCheck;
import app.wiring.inject.Lazy;
import app.wiring.inject.Provider;

public final class PendingFactory implements Provider {
    public final Provider<Config> configProvider;
    public final Provider<Settings> settingsProvider;

    public PendingFactory(Provider<Config> configProvider, Provider<Settings> settingsProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        Object config = configProvider.get();
        Lazy settings = DoubleCheck.lazy(settingsProvider);
        return new PendingOperation((Config) config, settings);
    }
}
