/*
 * Allows exactly one initialize call. The instance is kept in a static field, a second call throws
 * IllegalStateException, and synchronized stops two concurrent calls from both succeeding. The
 * context is not used.
 */
package com.briravo.ultragamebooster.util.analytics;

import android.content.Context;

public final class AnalyticsTrackers {

    private static AnalyticsTrackers instance;

    private AnalyticsTrackers(Context context) {
    }

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        instance = new AnalyticsTrackers(context);
    }
}
