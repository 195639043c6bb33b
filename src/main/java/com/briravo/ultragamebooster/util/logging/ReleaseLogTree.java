package com.briravo.ultragamebooster.util.logging;

/**
 * Release logging tree whose log hook drops every message.
 */
public class ReleaseLogTree extends e.a.a_2.b_2 {
    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        // Every priority, tag, message and throwable is discarded.
        return;
    }
}
