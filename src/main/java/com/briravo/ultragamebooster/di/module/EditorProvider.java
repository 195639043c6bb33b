/*
 * Factory for a SharedPreferences.Editor. It first resolves the preferences through the given
 * provider, then asks the module to call edit() on them. In DaggerAppComponent that provider is
 * the cached one, so the editor works on the same preferences object that App receives.
 */
package com.briravo.ultragamebooster.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditorProvider implements Factory<SharedPreferences.Editor> {
    private final AppModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    public EditorProvider(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static EditorProvider create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        return new EditorProvider(module, preferencesProvider);
    }

    /**
     * The preferences are read again on every call. edit() makes a new Editor each time, so only
     * the outer DoubleCheck keeps later calls from returning different editors whose pending edits
     * are not shared.
     */
    public static SharedPreferences.Editor provide(AppModule instance, Provider<SharedPreferences> preferencesProvider) {
        return proxyProvideEditor(instance, preferencesProvider.get());
    }

    public static SharedPreferences.Editor proxyProvideEditor(AppModule instance, SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences.Editor get() {
        return provide(module, preferencesProvider);
    }
}
