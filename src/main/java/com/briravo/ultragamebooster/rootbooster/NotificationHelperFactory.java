/*
 * Supplies a ModeNotificationHelper built by RootModule.createNotificationHelper from a Context
 * taken out of the given Provider. A null result from the module fails at once with a
 * NullPointerException. RootComponent wraps this factory in DoubleCheck, so the helper is built
 * once per component.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.content.Context;

import com.briravo.ultragamebooster.notification.ModeNotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<ModeNotificationHelper> {
  private final RootModule rootModule;

  private final Provider<Context> contextProvider;

  public NotificationHelperFactory(RootModule rootModule, Provider<Context> contextProvider) {
    this.rootModule = rootModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public ModeNotificationHelper get() {
    return provideNotificationHelper(rootModule, contextProvider);
  }

  public static NotificationHelperFactory create(
      RootModule rootModule, Provider<Context> contextProvider) {
    return new NotificationHelperFactory(rootModule, contextProvider);
  }

  /**
   * Resolves the Context at call time, so contextProvider.get() runs on every get() of this
   * unwrapped factory; caching is left to the caller.
   */
  public static ModeNotificationHelper provideNotificationHelper(RootModule instance,
      Provider<Context> context) {
    return proxyProvideNotificationHelper(instance, context.get());
  }

  public static ModeNotificationHelper proxyProvideNotificationHelper(RootModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.createNotificationHelper(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
