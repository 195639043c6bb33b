/*
 * Reads system memory through ActivityManager.MemoryInfo. Available memory is returned in
 * mebibytes, but total memory is returned in raw bytes, so the two must be converted before they
 * are compared. A null context gives zero from both methods.
 */
package com.briravo.ultragamebooster.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class MemoryHelper {
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static long getAvailableMemory(final Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            // 1048576 is 1024 * 1024, so 3,221,225,472 bytes available becomes 3072.
            return mi.availMem / 1048576L;
        }
        return 0L;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static long getTotalMemory(final Context context) {
        long mTotal = 0L;

        if (context != null) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Total memory
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // This value is not scaled: a device with 4 GiB reports 4,294,967,296 here.
            mTotal = memoryInfo.totalMem;
        }
        return mTotal;
    }
}
