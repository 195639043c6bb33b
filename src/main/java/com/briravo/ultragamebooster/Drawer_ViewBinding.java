/*
 * Copies five views from the source into Drawer's package-visible fields when constructed, looking
 * each one up by id and casting it through the finder. The fields must therefore not be private,
 * and the layout must contain every id. unbind does nothing, so the fields keep their views.
 */
package com.briravo.ultragamebooster;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import butterknife.Unbinder;

public class Drawer_ViewBinding<T extends Drawer> implements Unbinder {
    /**
     * The layout must already be set on the source; findRequiredViewAsType fails with the quoted
     * field name in its message when an id is missing or has the wrong type.
     */
    public Drawer_ViewBinding(final T target, butterknife.internal.Finder finder, Object source) {
        target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.activityMain = finder.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawerOpen = finder.findRequiredViewAsType(source, R.id.drawer_open, "field 'drawerOpen'", ImageView.class);
    }

    /**
     * Fields are not cleared, so views outlive unbind until the activity drops them.
     */
    @Override
    public void unbind() {
        // No bindings are held here to release.
    }
}
