/*
 * Creates a new TaskQueue on each get(); AppComponent wraps this factory in DoubleCheck and shares
 * queueProvider with several other factories.
 */
package app.wiring.graph;

import app.wiring.inject.Lazy;
import app.wiring.inject.DoubleCheck;
import app.wiring.inject.Provider;

import java.util.concurrent.Executor;

public final class QueueFactory implements Provider {
    public final Provider<Config> configProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<Executor> executorProvider;

    public QueueFactory(Provider<Config> configProvider, Provider<Settings> settingsProvider, Provider<Cache> cacheProvider, Provider<Executor> executorProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Config and cache are fetched now, while settings and executor are passed as Lazy
        // wrappers without calling get(), so building a queue does not itself fetch settings or
        // the executor.
        Object config = configProvider.get();
        Lazy settings = DoubleCheck.lazy(settingsProvider);
        Object cache = cacheProvider.get();
        Lazy executor = DoubleCheck.lazy(executorProvider);
        return new TaskQueue((Config) config, settings, (Cache) cache, executor);
    }
}
