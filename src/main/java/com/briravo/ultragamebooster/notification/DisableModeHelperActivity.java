/*
 * Turns boost mode off from the notification's stop action and closes without showing a screen. It
 * clears the notification, applies mode 0, stores 0, and broadcasts the clear action so that an
 * open MainActivity refreshes its RootFragment list.
 */
package com.briravo.ultragamebooster.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.briravo.ultragamebooster.util.BoosterController;
import com.briravo.ultragamebooster.util.ModeStore;

public class DisableModeHelperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModeNotificationHelper modeNotificationHelper =
                new ModeNotificationHelper(getApplicationContext());
        modeNotificationHelper.showMode(0);

        BoosterController modeController = new BoosterController();
        modeController.applyMode(0);

        ModeStore modeStore = new ModeStore(getApplicationContext());
        // Storing 0 is what ends BoosterService: its monitor thread reads 0 on its next tick and
        // stops the service.
        modeStore.setMode(0);

        sendBroadcast(new Intent("com.gameboost.cglrbkyrk.CLEAR_ACTION"));

        // No content view is set, so finishing here leaves only the side effects above.
        finish();
    }
}
