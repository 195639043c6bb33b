/*
 * Stand-in for RootTools, root access on a rooted phone, which this machine is not. Root is
 * unavailable unless a test's own call says otherwise, and the root shell only logs each command
 * under the tag RootTools, so that nothing runs as root here.
 */
package com.stericson.RootTools;

import android.util.Log;

public final class RootTools {
    private static boolean rootAvailable;

    private RootTools() {
    }

    public static boolean isRootAvailable() {
        return rootAvailable;
    }

    /**
     * For tests only: no start, setting or code path of the app calls this.
     */
    public static void setRootAvailableForTest(boolean available) {
        rootAvailable = available;
    }

    public static void sendShell(String... commands) {
        for (String command : commands) {
            Log.i("RootTools", command);
        }
    }
}
