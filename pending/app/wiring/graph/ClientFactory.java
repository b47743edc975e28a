/*
 * Builds a new Client on each get() from the context, config, batch processor and status reporter,
 * resolving all four eagerly in that order.
 */
package app.wiring.graph;

import android.content.Context;

import app.wiring.inject.Provider;

public final class ClientFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Config> configProvider;
    public final Provider<BatchProcessor> batchProvider;
    public final Provider<StatusReporter> statusProvider;

    public ClientFactory(Provider<Context> contextProvider, Provider<Config> configProvider, Provider<BatchProcessor> batchProvider, Provider<StatusReporter> statusProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.batchProvider = batchProvider;
        this.statusProvider = statusProvider;
    }

    @Override
    public final Object get() {
        // The cast requires the unwrapped ContextProvider that AppComponent passes; a
        // DoubleCheck-wrapped provider would fail here.
        Context context = ((ContextProvider) contextProvider).getContext();
        Object config = configProvider.get();
        Object batch = batchProvider.get();
        Object status = statusProvider.get();
        return new Client(context, (Config) config, (BatchProcessor) batch, (StatusReporter) status);
    }
}
