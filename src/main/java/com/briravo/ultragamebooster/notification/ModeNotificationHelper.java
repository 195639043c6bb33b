/*
 * Shows one ongoing notification for the current boost mode, or removes it for mode 0. Each
 * notification carries a stop action that opens DisableModeHelperActivity, which calls back here
 * with 0.
 */
package com.briravo.ultragamebooster.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.briravo.ultragamebooster.R;

public class ModeNotificationHelper {

    private NotificationManager notificationManager;
    private Context context;

    public ModeNotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showMode(int mode) {
        String title = context.getString(R.string.notification_title);
        String text = "";
        // Each known mode first cancels all of this app's notifications, so switching between
        // modes 1 and 2 never leaves two shown. A mode outside 0 to 2 cancels nothing and posts a
        // notification with empty text.
        switch (mode) {
            case 0:
                notificationManager.cancelAll();
                break;
            case 1:
                notificationManager.cancelAll();
                text = context.getString(R.string.high_mode);
                break;
            case 2:
                notificationManager.cancelAll();
                text = context.getString(R.string.ultra_mode);
        }
        if (mode != 0) {
            // The mode doubles as the notification id: mode 1 posts id 1 and mode 2 posts id 2.
            // setOngoing stops the user from swiping the notification away.
            notificationManager.notify(mode, new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.drawable.ic_stat_my_logo_1)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOngoing(true)
                    .addAction(R.drawable.ic_clear_black_24dp,
                            context.getString(R.string.stop),
                            PendingIntent.getActivity(context, 1,
                                    new Intent(context, DisableModeHelperActivity.class),
                                    PendingIntent.FLAG_UPDATE_CURRENT))
                    .build());
        }
    }
}
