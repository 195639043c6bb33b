package com.briravo.ultragamebooster.util;

import com.stericson.RootTools.RootTools;

/**
 * Sets the phone's CPU through the root shell: 1 (High) runs every core at the performance
 * governor, 2 (Ultra) also keeps every core online and drops the page cache, and 0 puts the
 * governor back to interactive. Any other mode sends nothing.
 */
public class BoosterController {
    /**
     * cpu[0-9]* matches cpu0, cpu1 and so on, but not cpufreq or cpuidle.
     */
    private static final String EACH_CORE = "for cpu in /sys/devices/system/cpu/cpu[0-9]*; do ";
    private static final String GOVERNOR = " > $cpu/cpufreq/scaling_governor; done";

    public void applyMode(int mode) {
        switch (mode) {
            case 0:
                RootTools.sendShell(EACH_CORE + "echo interactive" + GOVERNOR);
                break;
            case 1:
                RootTools.sendShell(EACH_CORE + "echo performance" + GOVERNOR);
                break;
            case 2:
                // Cores are brought online first, since an offline core has no cpufreq governor.
                RootTools.sendShell(EACH_CORE + "echo 1 > $cpu/online; done",
                        EACH_CORE + "echo performance" + GOVERNOR,
                        "sync; echo 3 > /proc/sys/vm/drop_caches");
                // Any other mode falls through without a case, so nothing is sent.
                break;
        }
    }
}
