/*
 * Factory for the app's default SharedPreferences. It resolves the App through appProvider and
 * passes it to providePreferences, which opens PreferenceManager's default file for that App. A
 * null result throws NullPointerException through checkNotNull.
 */
package com.briravo.ultragamebooster.di.module;

import android.content.SharedPreferences;

import com.briravo.ultragamebooster.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesProvider implements Factory<SharedPreferences> {
    private final AppModule module;

    private final Provider<App> appProvider;

    public PreferencesProvider(AppModule module, Provider<App> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static PreferencesProvider create(AppModule module, Provider<App> appProvider) {
        return new PreferencesProvider(module, appProvider);
    }

    /**
     * The App is fetched on each call, not stored. This lets the factory be built before
     * appProvider has made any value.
     */
    public static SharedPreferences provide(AppModule instance, Provider<App> appProvider) {
        return proxyProvidePreferences(instance, appProvider.get());
    }

    public static SharedPreferences proxyProvidePreferences(AppModule instance, App app) {
        return Preconditions.checkNotNull(instance.providePreferences(app), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return provide(module, appProvider);
    }
}
