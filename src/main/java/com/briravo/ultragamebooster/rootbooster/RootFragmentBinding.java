/*
 * Looks up the fragment's error text, mode list and two switches in the given source through
 * Finder and assigns them to the target's fields. Each lookup is required, so a missing id or a
 * wrong view type fails during construction. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briravo.ultragamebooster.R;

public class RootFragmentBinding<T extends RootFragment> implements Unbinder {
  public RootFragmentBinding(T target, Finder finder, Object source) {

    target.rootErrorText = finder.findRequiredViewAsType(source, R.id.rootErrorText, "field 'rootErrorText'",
        TextView.class);

    target.rootModeRecyclerView = finder.findRequiredViewAsType(source, R.id.rootModeRecyclerView,
        "field 'rootModeRecyclerView'", RecyclerView.class);

    target.fpssw = finder.findRequiredViewAsType(source, R.id.fpssw, "field 'fpssw'", SwitchCompat.class);

    target.mssw = finder.findRequiredViewAsType(source, R.id.mssw, "field 'mssw'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // No bindings are held here to release.
  }
}
