/*
 * Display contract the presenter drives: a signal that root is available and the list of modes
 * with the active one enabled.
 */
package com.briravo.ultragamebooster.rootbooster;

import java.util.List;

import com.briravo.ultragamebooster.model.Settings2;

public interface RootView  {
    void showRootAvailable();

    void showModes(List<Settings2> settings);
}
