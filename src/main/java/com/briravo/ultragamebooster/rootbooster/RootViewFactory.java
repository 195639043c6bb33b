/*
 * Hands out the RootView held by RootModule and fails with a NullPointerException when the module
 * was built with a null view. Every call returns the same module-held view, so caching in
 * RootComponent only changes how often the null check runs.
 */
package com.briravo.ultragamebooster.rootbooster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootViewFactory implements Factory<RootView> {
  private final RootModule rootModule;

  public RootViewFactory(RootModule rootModule) {
    this.rootModule = rootModule;
  }

  @Override
  public RootView get() {
    return provideRootView(rootModule);
  }

  public static RootViewFactory create(RootModule rootModule) {
    return new RootViewFactory(rootModule);
  }

  public static RootView provideRootView(RootModule instance) {
    return proxyProvideRootView(instance);
  }

  public static RootView proxyProvideRootView(RootModule instance) {
    return Preconditions.checkNotNull(
        instance.getRootView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
