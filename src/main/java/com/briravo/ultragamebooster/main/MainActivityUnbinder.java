/*
 * Assigns the four view fields of a MainActivity from the given source, looking up each by id and
 * type through the Finder. MainActivity_ViewBinder creates it during binding.
 */
package com.briravo.ultragamebooster.main;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briravo.ultragamebooster.R;

public class MainActivityUnbinder<T extends MainActivity> implements Unbinder {

    public MainActivityUnbinder(T target, Finder finder, Object source) {
        // A required view that is missing makes the lookup throw, and the quoted text names the
        // field. The fields are package-private, so this class can assign them directly.
        target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.activityMain = finder.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", CoordinatorLayout.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Fields are not cleared, so views outlive unbind until the activity drops them.
     */
    @Override
    public void unbind() {
        // No bindings are held here to release.
    }
}
