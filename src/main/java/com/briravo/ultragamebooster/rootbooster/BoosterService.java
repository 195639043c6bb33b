/*
 * Keeps the stored mode applied. onCreate starts a thread that reads ModeStore every 150 ms and
 * applies mode 1 or 2 through BoosterController. When the thread reads 0, it clears the running
 * flag and stops the service.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.briravo.ultragamebooster.util.BoosterController;
import com.briravo.ultragamebooster.util.ModeStore;

public class BoosterService extends Service {

    BoosterController modeController;
    ModeStore modeStore;
    boolean running = true;

    public Thread createMonitorThread() {
        return new Thread() {
            @Override
            public void run() {
                // A stored value other than 0, 1 or 2 does nothing, and the loop keeps polling.
                while (running) {
                    try {
                        Thread.sleep(150);
                        switch (modeStore.getMode()) {
                            case 1:
                                modeController.applyMode(1);
                                break;
                            case 2:
                                modeController.applyMode(2);
                                break;
                            case 0:
                                // Stopping depends only on the stored value, which
                                // DisableModeHelperActivity sets to 0.
                                running = false;
                                stopSelf();
                                break;
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread without stopping the service.
                        return;
                    }
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        modeStore = new ModeStore(getApplicationContext());
        modeController = new BoosterController();
        Thread monitorThread = createMonitorThread();
        monitorThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. The new
        // instance's onCreate then starts a fresh monitor thread.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
