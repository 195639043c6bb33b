/*
 * Factory for the EventBus. Each get() calls provideCache, which builds a new bus. Code that
 * subscribes and code that posts only share one bus because DaggerAppComponent wraps this factory
 * in DoubleCheck. A null result is rejected by checkNotNull.
 */
package com.briravo.ultragamebooster.di.module;

import com.briravo.ultragamebooster.util.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheProvider implements Factory<EventBus> {
    private final AppModule module;

    public CacheProvider(AppModule module) {
        this.module = module;
    }

    public static CacheProvider create(AppModule module) {
        return new CacheProvider(module);
    }

    public static EventBus provide(AppModule instance) {
        return proxyProvideCache(instance);
    }

    public static EventBus proxyProvideCache(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EventBus get() {
        return provide(module);
    }
}
