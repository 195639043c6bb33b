/*
 * Lets ButterKnife create a Drawer_ViewBinding, which fills the Drawer's view fields from the
 * given source.
 */
package com.briravo.ultragamebooster;

import butterknife.Unbinder;

public final class Drawer_ViewBinder implements butterknife.internal.ViewBinder<Drawer> {
    @Override public Unbinder bind(butterknife.internal.Finder finder, Drawer target, Object source) {
        return new Drawer_ViewBinding<>(target, finder, source);
    }
}
