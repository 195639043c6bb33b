/*
 * Wires the root booster screen's objects by combining a RootModule with an AppComponent; inject
 * fills a RootFragment's presenter, ModeStore and EventBus fields. Builder.build checks that both
 * inputs are set before construction, so initialize can read them without null checks.
 * Module-backed providers are wrapped in DoubleCheck, so RootView, ModeStore, BoosterController
 * and ModeNotificationHelper are each created once per component and shared. Values from
 * AppComponent are fetched anew on each access and null-checked every time.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.content.Context;
import android.content.SharedPreferences;

import com.briravo.ultragamebooster.di.component.AppComponent;
import com.briravo.ultragamebooster.notification.ModeNotificationHelper;
import com.briravo.ultragamebooster.util.BoosterController;
import com.briravo.ultragamebooster.util.EventBus;
import com.briravo.ultragamebooster.util.ModeStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RootComponent implements RootFragmentInjector {
  private Provider<RootView> rootViewProvider;

  private PreferencesProvider preferencesProvider;

  private EditorProvider editorProvider;

  /**
   * Cached ModeStore; the same instance goes to both the presenter and the fragment's modeStore
   * field.
   */
  private Provider<ModeStore> settingsProvider;

  private AppComponent appComponent;

  private Provider<BoosterController> boosterControllerProvider;

  private ContextProvider contextProvider;

  private Provider<ModeNotificationHelper> notificationHelperProvider;

  private RootComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view is read from the module lazily on the first get() and then cached.
    this.rootViewProvider = DoubleCheck.provider(RootViewFactory.create(builder.rootModule));

    this.preferencesProvider = new PreferencesProvider(builder.appComponent);

    this.editorProvider = new EditorProvider(builder.appComponent);

    // preferencesProvider and editorProvider must be assigned before this line because the factory
    // captures them; they are only called when the store is first requested.
    this.settingsProvider =
        DoubleCheck.provider(
            SettingsStoreFactory.create(
                builder.rootModule, preferencesProvider, editorProvider));

    // Kept directly because getCache() is called on each injection rather than through a provider.
    this.appComponent = builder.appComponent;

    this.boosterControllerProvider = DoubleCheck.provider(RootSettingsFactory.create(builder.rootModule));

    this.contextProvider = new ContextProvider(builder.appComponent);

    this.notificationHelperProvider =
        DoubleCheck.provider(NotificationHelperFactory.create(builder.rootModule, contextProvider));
  }

  @Override
  public void inject(RootFragment instance) {
    injectFragment(instance);
  }

  private RootFragment injectFragment(RootFragment instance) {
    // createPresenter runs first. It and injectSettings both call settingsProvider.get(), which
    // returns the same cached ModeStore, so the fragment and the presenter share one store.
    RootFragmentMembersInjector.injectPresenter(instance, createPresenter());

    RootFragmentMembersInjector.injectSettings(instance, settingsProvider.get());

    // EventBus is not cached here, so each call goes back to AppComponent. A null result aborts
    // injection with a NullPointerException after the presenter and settings fields are already
    // set.
    EventBus eventBus = appComponent.getCache();
    if (eventBus == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    RootFragmentMembersInjector.injectEventBus(
        instance, eventBus);

    return instance;
  }

  /**
   * Builds a fresh RootPresenter on each injection from the cached scoped objects plus the
   * app-level EventBus. Injecting twice gives two presenters that share one view, store,
   * controller and helper.
   */
  private RootPresenter createPresenter() {
    RootView rootView = rootViewProvider.get();

    ModeStore modeStore = settingsProvider.get();

    EventBus eventBus = appComponent.getCache();
    if (eventBus == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }

    BoosterController boosterController = boosterControllerProvider.get();

    ModeNotificationHelper modeNotificationHelper =
        notificationHelperProvider.get();

    return new RootPresenter(
        rootView,
        modeStore,
        eventBus,
        boosterController,
        modeNotificationHelper);
  }

  /**
   * Adapts AppComponent.getPreferences to a Provider and enforces a non-null result on every call;
   * the editor and context adapters below follow the same pattern.
   */
  private static class PreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences preferences = appComponent.getPreferences();
      if (preferences == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return preferences;
    }
  }

  private static class EditorProvider implements Provider<SharedPreferences.Editor> {
    private final AppComponent appComponent;

    EditorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences.Editor get() {
      SharedPreferences.Editor editor = appComponent.getEditor();
      if (editor == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return editor;
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context context = appComponent.getContext();
      if (context == null) {
        throw new NullPointerException(
            "Cannot return null from a non-@Nullable component method");
      }
      return context;
    }
  }

  /**
   * Both setters reject null at once through checkNotNull, and build rejects an unset field with
   * an IllegalStateException naming the missing type. A component therefore only exists with both
   * dependencies present.
   */
  public static final class Builder {
    private RootModule rootModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type, so callers see only inject.
     */
    public RootFragmentInjector build() {
      if (rootModule == null) {
        throw new IllegalStateException(RootModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new RootComponent(this);
    }

    public Builder rootModule(RootModule rootModule) {
      this.rootModule = Preconditions.checkNotNull(rootModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
