/*
 * Factory that returns the application context of the module's App through provideContext. The
 * static provide and proxyProvideContext compute the value without needing a Factory instance. A
 * null context makes checkNotNull throw NullPointerException.
 */
package com.briravo.ultragamebooster.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }

    public static Context provide(AppModule instance) {
        return proxyProvideContext(instance);
    }

    public static Context proxyProvideContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provide(module);
    }
}
