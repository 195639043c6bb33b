package com.briravo.ultragamebooster.rootbooster;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding to RootViewHolderBinding, which fills the row's three views; ButterKnife finds it
 * by the holder's class name.
 */
public final class RootAdapter$ViewHolder_ViewBinder implements ViewBinder<RootAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, RootAdapter.ViewHolder target, Object source) {
        // A new binding for each holder, so every row's views fill their own holder.
        return new RootViewHolderBinding<>(target, finder, source);
    }
}
