/*
 * Returns a RootFragmentBinding built from the fragment, finder and source. ButterKnife.bind in
 * RootFragment reaches it through this binder.
 */
package com.briravo.ultragamebooster.rootbooster;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RootFragment_ViewBinder implements ViewBinder<RootFragment> {
    @Override
    public Unbinder bind(Finder finder, RootFragment target, Object source) {
        return new RootFragmentBinding<>(target, finder, source);
    }
}
