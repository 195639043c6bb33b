/*
 * A Timber tree whose log method drops every message, so any log routed to it produces no output.
 */
package com.briravo.ultragamebooster.util.logging;

public class ReleaseLogTree extends timber.log.Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        return;
    }
}
