/*
 * Passes the binding of a MainActivity to MainActivityUnbinder, whose constructor assigns the
 * views and which is then returned as the Unbinder.
 */
package com.briravo.ultragamebooster.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivityUnbinder<>(target, finder, source);
  }
}
