/*
 * Binds one mode row of RootAdapter: the name and detail text views and the toggle switch are
 * looked up as required views in the source and assigned to the holder's fields. A missing id or a
 * mismatched type fails at construction; unbind leaves the fields untouched.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briravo.ultragamebooster.R;

public class RootViewHolderBinding<T extends RootAdapter.ViewHolder> implements Unbinder {
  public RootViewHolderBinding(T target, Finder finder, Object source) {

    target.rootModeName = finder.findRequiredViewAsType(source, R.id.rootModeName, "field 'rootModeName'",
        TextView.class);

    target.rootModeSwitch = finder.findRequiredViewAsType(source, R.id.rootModeSwitch, "field 'rootModeSwitch'",
        SwitchCompat.class);

    target.rootModeDetail = finder.findRequiredViewAsType(source, R.id.rootModeDetail, "field 'rootModeDetail'",
        TextView.class);
  }

  @Override
  public void unbind() {
    // No bindings are held here to release.
  }
}
