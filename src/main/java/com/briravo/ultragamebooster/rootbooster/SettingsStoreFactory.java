/*
 * Creates the ModeStore through RootModule.createSettings from SharedPreferences and an editor
 * supplied by AppComponent-backed providers. Both providers are called on every get(), preferences
 * first and then the editor. Each one throws if AppComponent returns null, so a failure surfaces
 * when the store is first requested rather than when the factory is made. RootComponent caches the
 * result with DoubleCheck.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.content.SharedPreferences;

import com.briravo.ultragamebooster.util.ModeStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<ModeStore> {
  private final RootModule rootModule;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public SettingsStoreFactory(
      RootModule rootModule,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.rootModule = rootModule;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public ModeStore get() {
    return provideSettingsStore(rootModule, preferencesProvider, editorProvider);
  }

  public static SettingsStoreFactory create(
      RootModule rootModule,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new SettingsStoreFactory(rootModule, preferencesProvider, editorProvider);
  }

  public static ModeStore provideSettingsStore(
      RootModule instance,
      Provider<SharedPreferences> preferences,
      Provider<SharedPreferences.Editor> editor) {
    // Resolves both values here, which keeps proxyProvideSettingsStore usable with values already
    // in hand.
    return proxyProvideSettingsStore(instance, preferences.get(), editor.get());
  }

  public static ModeStore proxyProvideSettingsStore(
      RootModule instance,
      SharedPreferences preferences,
      SharedPreferences.Editor editor) {
    return Preconditions.checkNotNull(
        instance.createSettings(preferences, editor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
