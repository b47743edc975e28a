/*
 * Builds a RequestService from a Context, a Cache and a StateListener, reading each from its
 * provider on every get call; AppComponent wraps this factory in DoubleCheck, so the graph shares
 * one instance.
 */
package app.wiring.graph;

import android.content.Context;

import app.wiring.inject.Provider;

public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Cache> cacheProvider;
    /**
     * Holds the StateListener that is handed to RequestService.
     */
    public final Provider<StateListener> listenerProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<Cache> cacheProvider, Provider<StateListener> listenerProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        // The context provider must be a ContextProvider, or this cast throws ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        Object cache = cacheProvider.get();
        Object listener = listenerProvider.get();
        return new RequestService(context, (Cache) cache, (StateListener) listener);
    }
}
