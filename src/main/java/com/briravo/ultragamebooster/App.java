/*
 * Sets up the application once per process start. It registers two notification channels on
 * Android O and later, configures and starts OneSignal, and builds the Dagger component, which
 * injects preferences and editor into this object. It then initializes analytics, writes a ROOT
 * flag and plants a release logging tree. The component is kept in a static field for
 * getAppComponent, so that field stays null until onCreate has run.
 */
package com.briravo.ultragamebooster;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import com.onesignal.OneSignal;
import com.briravo.ultragamebooster.di.component.AppComponent;
import com.briravo.ultragamebooster.di.component.DaggerAppComponent;
import com.briravo.ultragamebooster.di.module.AppModule;
import com.briravo.ultragamebooster.util.analytics.AnalyticsTrackers;
import com.briravo.ultragamebooster.util.logging.ReleaseLogTree;

public class App extends Application {
    private static AppComponent appComponent;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    private void createFpsNotificationChannel() {
        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // "fpschn" is the id that notifications posted to this channel must use; creating a
            // channel whose id already exists does not add a second one.
            NotificationChannel fpsNotificationChannel = new NotificationChannel("fpschn", "FPS", NotificationManager.IMPORTANCE_DEFAULT);
            final NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(fpsNotificationChannel);
        }
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    private void createPingNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same pattern as the FPS channel, under the separate id "mschn".
            NotificationChannel pingNotificationChannel = new NotificationChannel("mschn", "PING", NotificationManager.IMPORTANCE_DEFAULT);
            final NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(pingNotificationChannel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createFpsNotificationChannel();
        createPingNotificationChannel();
        OneSignal.Builder notificationBuilder = OneSignal.startInit(this);
        notificationBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        notificationBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        notificationBuilder.init();
        /**
         * Initialize dagger
         */
        appComponent = DaggerAppComponent
                .builder()
                .appModule(new AppModule(this))
                .build();

        // Must run before preferences and editor are read below, because both fields are null
        // until the injector sets them.
        appComponent.inject(this);

        AnalyticsTrackers.initialize(this);

        // ROOT defaults to false, so the first start writes true and every later start skips the
        // write.
        if (!preferences.getBoolean("ROOT", false)) {
            editor.putBoolean("ROOT", true);
            editor.apply();
        }

        timber.log.Timber.plant(new ReleaseLogTree());
    }
}
