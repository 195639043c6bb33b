/*
 * Factory that hands out the App held by an AppModule. get() goes through provide and
 * proxyProvideApp, which call provideApp. If the module holds null, for example when AppModule was
 * built with a null App, checkNotNull throws NullPointerException with the fixed message.
 */
package com.briravo.ultragamebooster.di.module;

import com.briravo.ultragamebooster.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppProvider implements Factory<App> {
    private final AppModule module;

    public AppProvider(AppModule module) {
        this.module = module;
    }

    public static AppProvider create(AppModule module) {
        return new AppProvider(module);
    }

    public static App provide(AppModule instance) {
        return proxyProvideApp(instance);
    }

    public static App proxyProvideApp(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public App get() {
        return provide(module);
    }
}
