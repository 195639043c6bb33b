package com.briravo.ultragamebooster;

import com.briravo.ultragamebooster.util.analytics.AnalyticsTrackers;
import com.stericson.RootTools.RootTools;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Robolectric keeps static fields between tests while App.onCreate runs for each one, so the
 * statics that a test leaves behind are reset after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Captured when the class loads, before any test changes the default locale.
     */
    private static final Locale START_LOCALE = Locale.getDefault();

    @After
    public void resetStatics() throws Exception {
        Field instance = AnalyticsTrackers.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field, so the target is null; the next test's App.onCreate then starts from no
        // instance.
        instance.set(null, null);
        // Root is reported as unavailable unless a test turns it on.
        RootTools.setRootAvailableForTest(false);
        Locale.setDefault(START_LOCALE);
    }
}
