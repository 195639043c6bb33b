/*
 * Asks the system to kill the background processes of packages found in three places: the first
 * 100 running tasks, this app's own AppTasks on Android M and later, and running processes whose
 * importanceReasonComponent names a package. It then requests finalisation and garbage collection
 * in this process. One lazily created instance is shared through getInstance.
 */
package com.briravo.ultragamebooster.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class TaskKiller {
    private static TaskKiller instance;

    public static TaskKiller getInstance() {
        // Creation is lazy and has no locking. TaskKiller has no fields, so any instance behaves
        // the same.
        if (instance == null) instance = new TaskKiller();
        return instance;
    }

    public void killBackgroundApps(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This covers at most 100 tasks. Tasks without a top activity are skipped.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTask : runningTasks) {
            if (runningTask.topActivity != null)
                activityManager.killBackgroundProcesses(runningTask.topActivity.getPackageName());
        }
        // The list is fetched from Lollipop on, but it is only walked from M on, so on API 21 and
        // 22 no package from it is killed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                for (ActivityManager.AppTask appTask : appTasks) {
                    if (appTask.getTaskInfo().topActivity != null)
                        activityManager.killBackgroundProcesses(appTask.getTaskInfo().topActivity.getPackageName());
                }
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // A process counts only if it has an importanceReasonComponent with a package name.
            // Processes without one are left alone.
            if (appProcess.importanceReasonComponent != null) {
                if (appProcess.importanceReasonComponent.getPackageName() != null) {
                    activityManager.killBackgroundProcesses(appProcess.importanceReasonComponent.getPackageName());
                }
            }
        }
        // Runs pending finalisers, then requests collection through both Runtime and System. This
        // affects only this app's own heap.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
