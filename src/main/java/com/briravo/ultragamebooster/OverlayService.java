/*
 * Floats a small text box over other apps for services that fill it with a figure each second.
 * Every start command first posts a foreground notification. The command then either shows the
 * overlay, when it equals startCommand and none is up, or, on "kapat", removes it and stops the
 * service. While the overlay is shown, refresh runs on the main-looper handler once a second and
 * asks the subclass for nextFigure; the onOverlayShown and onOverlayRemoved hooks bracket that
 * loop. The overlay field doubles as the "shown" flag.
 */
package com.briravo.ultragamebooster;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * What fpsservice and msservice share: started by RootFragment's switches through
 * startForegroundService, the start command shows an overlay whose figure is refreshed once a
 * second, and "kapat" removes it and stops the service.
 */
public abstract class OverlayService extends Service {
    private final String extra;
    private final String startCommand;
    private final String channel;
    private final int notificationId;
    /**
     * Bound to the main looper so refresh always runs on the thread that may change the overlay
     * view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView overlay;

    /**
     * Re-posts itself, so after the first run it repeats every 1000 ms until removeOverlay removes
     * its callbacks.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            overlay.setText(nextFigure());
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * extra is the intent extra key that carries the command, startCommand is also the
     * notification title, channel is used only from Android 8, and notificationId goes to
     * startForeground.
     */
    OverlayService(String extra, String startCommand, String channel, int notificationId) {
        this.extra = extra;
        this.startCommand = startCommand;
        this.channel = channel;
        this.notificationId = notificationId;
    }

    /**
     * The text that the overlay shows for the second that has just passed.
     */
    abstract String nextFigure();

    void onOverlayShown() {
    }

    void onOverlayRemoved() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start, the stop command too, came through startForegroundService, which from
        // Android 8 requires startForeground.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, channel)
                : new Notification.Builder(this);
        startForeground(notificationId, builder.setContentTitle(startCommand)
                .setSmallIcon(R.drawable.ic_stat_my_logo_1)
                .build());
        String command = intent.getStringExtra(extra);
        // The null check makes a repeated start command do nothing instead of adding a second
        // view.
        if (startCommand.equals(command) && overlay == null) {
            showOverlay();
        } else if ("kapat".equals(command)) {
            removeOverlay();
            stopForeground(true);
            stopSelf();
        }
        // START_NOT_STICKY: a service killed with its process is not recreated, so the overlay
        // does not come back by itself.
        return START_NOT_STICKY;
    }

    private void showOverlay() {
        overlay = new TextView(this);
        overlay.setTextColor(Color.WHITE);
        // The colour is black with alpha 0xAA (170 of 255), so the white text sits on a
        // translucent dark box.
        overlay.setBackgroundColor(0xAA000000);
        overlay.setPadding(12, 6, 12, 6);
        // Not focusable and not touchable, so the box takes no input and touches reach the app
        // beneath; Android 8 and later need TYPE_APPLICATION_OVERLAY, older releases use
        // TYPE_PHONE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(overlay, params);
        // The hook runs before the first refresh so a subclass can start measuring first;
        // refresh.run() then shows a figure at once instead of after a second.
        onOverlayShown();
        refresh.run();
    }

    private void removeOverlay() {
        if (overlay != null) {
            // Callbacks go before the view does, so no refresh touches a removed view, and
            // clearing overlay lets a later start show it again.
            handler.removeCallbacks(refresh);
            onOverlayRemoved();
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlay);
            overlay = null;
        }
    }

    @Override
    public void onDestroy() {
        // Also clears the overlay when the service is destroyed without the "kapat" command.
        removeOverlay();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: returning null refuses every bind.
        return null;
    }
}
