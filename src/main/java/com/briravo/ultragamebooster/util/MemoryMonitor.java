/*
 * Kills background apps through TaskKiller, then returns MemoryUtil's used-memory figure in
 * megabytes and keeps it in memoryMb. Any failure while measuring is logged through Timber and
 * reported as zero.
 */
package com.briravo.ultragamebooster.util;

import android.content.Context;

public class MemoryMonitor {

    private Context context;
    private int memoryMb;

    public MemoryMonitor(Context context) {
        this.context = context;
    }

    public int cleanMemory() {
        TaskKiller.getInstance().killBackgroundApps(context);
        try {
            memoryMb = (int) MemoryUtil.getUsedMemory(context.getApplicationContext());
        } catch (Throwable throwable) {
            memoryMb = 0;
            timber.log.Timber.e(throwable);
        }
        return memoryMb;
    }
}
