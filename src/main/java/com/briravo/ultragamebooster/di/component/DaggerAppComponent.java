/*
 * Builds the app's object graph from one AppModule: the Builder takes the module, build() makes
 * the component, and the constructor wires five providers. Each provider is wrapped in
 * DoubleCheck, so each value is made once per component and then reused, and getEditor hands back
 * the same editor that inject puts into App. The preferences provider reads the App provider, and
 * the editor provider reads the preferences provider. inject(App) writes the preferences and the
 * editor into an App through AppInjector.
 */
package com.briravo.ultragamebooster.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.briravo.ultragamebooster.App;
import com.briravo.ultragamebooster.AppInjector;
import com.briravo.ultragamebooster.di.module.AppModule;
import com.briravo.ultragamebooster.di.module.AppProvider;
import com.briravo.ultragamebooster.di.module.CacheProvider;
import com.briravo.ultragamebooster.di.module.ContextProvider;
import com.briravo.ultragamebooster.di.module.EditorProvider;
import com.briravo.ultragamebooster.di.module.PreferencesProvider;
import com.briravo.ultragamebooster.util.EventBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<App> appProvider;

    private Provider<SharedPreferences> preferencesProvider;

    private Provider<EventBus> cacheProvider;

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences.Editor> editorProvider;

    /**
     * The order matters because preferencesProvider takes appProvider and editorProvider takes
     * preferencesProvider. Each must be assigned before the provider that receives it, or create
     * would get null and the first get() would fail.
     */
    private void initialize(final Builder builder) {
        this.appProvider = DoubleCheck.provider(AppProvider.create(builder.module));
        this.preferencesProvider = DoubleCheck.provider(PreferencesProvider.create(builder.module, appProvider));
        this.cacheProvider = DoubleCheck.provider(CacheProvider.create(builder.module));
        this.contextProvider = DoubleCheck.provider(ContextProvider.create(builder.module));
        this.editorProvider = DoubleCheck.provider(EditorProvider.create(builder.module, preferencesProvider));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SharedPreferences.Editor getEditor() {
        return editorProvider.get();
    }

    @Override
    public EventBus getCache() {
        return cacheProvider.get();
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferencesProvider.get();
    }

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Both values come from the cached providers, so every App injected by this component gets the
     * same preferences object and the same editor.
     */
    private App injectApp(App instance) {
        AppInjector.injectPreferences(instance, preferencesProvider.get());
        AppInjector.injectEditor(instance, editorProvider.get());
        return instance;
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public void inject(App app) {
        injectApp(app);
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public AppComponent build() {
            // Fails at once if appModule was never called, because every provider reads the
            // module.
            if (module == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule module) {
            // A null module is rejected at once, so build() can only fail if appModule was never
            // called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
