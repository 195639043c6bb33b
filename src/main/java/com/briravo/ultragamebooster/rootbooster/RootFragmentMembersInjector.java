/*
 * Static setters that write a presenter, a ModeStore and an EventBus straight into RootFragment's
 * fields; RootComponent calls them one by one during injection. injectMembers sets nothing itself,
 * so only these static methods populate the fragment.
 */
package com.briravo.ultragamebooster.rootbooster;

import com.briravo.ultragamebooster.util.EventBus;
import com.briravo.ultragamebooster.util.ModeStore;

import dagger.MembersInjector;

public final class RootFragmentMembersInjector implements MembersInjector<RootFragment> {

  @Override
  public void injectMembers(RootFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(RootFragment instance, RootPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(RootFragment instance, ModeStore settings) {
    instance.modeStore = settings;
  }

  public static void injectEventBus(RootFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
