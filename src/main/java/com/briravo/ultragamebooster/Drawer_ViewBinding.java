package com.briravo.ultragamebooster;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.Unbinder;

/**
 * Writes Drawer's fields directly, so they must stay non-private. optionButton is not bound here
 * and gets its value in onCreate.
 */
public class Drawer_ViewBinding<T extends Drawer> implements Unbinder {
    public Drawer_ViewBinding(final T target, butterknife.a.a_2 finder, Object source) {
        target.tabs = finder.a(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = finder.a(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.activityMain = finder.a(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
        target.toolbar = finder.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawerOpen = finder.a(source, R.id.drawer_open, "field 'drawerOpen'", ImageView.class);
    }
}
