/*
 * Supplies the name AppModule.getName derives from the context; contextProvider must be a
 * ContextProvider, or the cast in get() throws ClassCastException.
 */
package app.wiring.graph;

import android.content.Context;

import app.wiring.inject.Provider;

public final class AppContextFactory implements Provider {
    public final Provider<Context> contextProvider;

    public AppContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) contextProvider).getContext();
        return AppModule.getName(context);
    }
}
