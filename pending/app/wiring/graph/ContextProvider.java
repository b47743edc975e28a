/*
 * Supplies the Context held by an AppModule, reading module.context on every call, so it must be
 * set before first use; a null context makes both methods throw NullPointerException with the
 * given message.
 */
package app.wiring.graph;

import android.content.Context;

import app.wiring.inject.Provider;

import java.util.Objects;

public final class ContextProvider implements Provider {
    public final AppModule module;

    /**
     * Typed variant of get(), used by factories that cast to ContextProvider.
     */
    public final Context getContext() {
        Context context = this.module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        Context context = this.module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
