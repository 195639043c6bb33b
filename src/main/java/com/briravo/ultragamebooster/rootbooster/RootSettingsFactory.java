/*
 * Produces a BoosterController by calling RootModule.createRootSettings and rejecting a null
 * result. RootComponent wraps this factory in DoubleCheck, so one controller is shared per
 * component.
 */
package com.briravo.ultragamebooster.rootbooster;

import com.briravo.ultragamebooster.util.BoosterController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootSettingsFactory implements Factory<BoosterController> {
  private final RootModule rootModule;

  public RootSettingsFactory(RootModule rootModule) {
    this.rootModule = rootModule;
  }

  @Override
  public BoosterController get() {
    return provideRootSettings(rootModule);
  }

  public static RootSettingsFactory create(RootModule rootModule) {
    return new RootSettingsFactory(rootModule);
  }

  public static BoosterController provideRootSettings(RootModule instance) {
    return proxyProvideRootSettings(instance);
  }

  /**
   * On its own, every call builds a new controller because the module constructs one per call.
   */
  public static BoosterController proxyProvideRootSettings(RootModule instance) {
    return Preconditions.checkNotNull(
        instance.createRootSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
