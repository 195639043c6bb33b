/*
 * Estimates used RAM in megabytes as the MemTotal figure from /proc/meminfo minus
 * ActivityManager's available memory. Every path subtracts the available figure before returning.
 */
package com.briravo.ultragamebooster.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MemoryUtil {

    public static long getUsedMemory(Context context) throws Throwable {
        long memoryTotal = 0L;
        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile("/proc/meminfo", "r");
            try {
                // First line of /proc/meminfo is the total RAM in kB
                String memTotalLine = randomAccessFile.readLine();
                // Strips every non-digit, so "MemTotal: 3891796 kB" becomes 3891796, and integer
                // division by 1024 gives 3800. A line with no digits makes parseLong throw
                // NumberFormatException, which reaches the caller.
                memoryTotal = Long.parseLong(memTotalLine.replaceAll("\\D+", "")) / 1024L;
            } catch (IOException e) {
                // On a read error memoryTotal is still 0, so the result is the available memory
                // negated, for example -1200.
                memoryTotal -= getAvailableMemory(context);
                return memoryTotal;
            } finally {
                randomAccessFile.close();
            }

        } catch (IOException e) {
            memoryTotal -= getAvailableMemory(context);
            return memoryTotal;
        }
        memoryTotal -= getAvailableMemory(context);
        return memoryTotal;
    }

    public static long getAvailableMemory(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem / 1048576L;
    }
}
