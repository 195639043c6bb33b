package com.briravo.ultragamebooster;

import butterknife.Unbinder;

public final class Drawer_ViewBinder implements butterknife.a.b_2<Drawer> {
    /**
     * Returns a Drawer_ViewBinding, whose constructor assigns the fields immediately.
     */
    @Override public Unbinder a(butterknife.a.a_2 finder, Drawer target, Object source) {
        return new Drawer_ViewBinding<>(target, finder, source);
    }
}
