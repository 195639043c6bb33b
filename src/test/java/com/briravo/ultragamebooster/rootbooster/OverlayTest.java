/*
 * Checks the overlay switches on the root tab and the two overlay services they start. The switch
 * tests select tab 1 of the drawer and find RootFragment through RootModesTest. They click a
 * switch and read the service or activity it started, plus the switch state saved in preferences.
 * The service tests start fpsservice or msservice directly with their extra, read the overlay
 * views held by the shadow WindowManager, advance the main looper clock and then stop the service.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.briravo.ultragamebooster.AppTestBase;
import com.briravo.ultragamebooster.Drawer;
import com.briravo.ultragamebooster.R;
import com.briravo.ultragamebooster.fpsservice;
import com.briravo.ultragamebooster.msservice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OverlayTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Selecting tab 1 and then idling the looper lets the root tab's fragment attach before
     * callers look it up.
     */
    private Drawer startDrawerOnRootTab() {
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        ((TabLayout) drawer.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    /**
     * The fps switch state is stored as "state" in the preferences named "TOGGLE_BUTTON_1". It
     * reads false when nothing has been saved.
     */
    private boolean fpsSwitchSaved() {
        return context.getSharedPreferences("TOGGLE_BUTTON_1", Context.MODE_PRIVATE).getBoolean("state", false);
    }

    @Test
    public void fpsSwitchStartsTheOverlayWhenAllowed() {
        // With the overlay permission granted, the click is expected to start fpsservice with the
        // extra "fps" set to "FPS" and to save the switch as on.
        ShadowSettings.setCanDrawOverlays(true);
        Drawer drawer = startDrawerOnRootTab();
        RootModesTest.rootFragment(drawer).getView().findViewById(R.id.fpssw).performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(fpsservice.class.getName(), started.getComponent().getClassName());
        assertEquals("FPS", started.getStringExtra("fps"));
        assertTrue(fpsSwitchSaved());
    }

    @Test
    public void overlaySwitchesAskForThePermissionAndGoBackOff() {
        // The asserts below expect overlay drawing to be disallowed here, so the click leads to
        // the permission screen.
        Drawer drawer = startDrawerOnRootTab();
        SwitchCompat fpssw = (SwitchCompat) RootModesTest.rootFragment(drawer).getView().findViewById(R.id.fpssw);
        fpssw.performClick();

        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(drawer).getNextStartedActivity().getAction());
        // Without the permission, the switch has to turn back off and save false, so it never
        // shows as on for an overlay that did not start.
        assertFalse(fpssw.isChecked());
        assertFalse(fpsSwitchSaved());

        // The ms switch follows the same rule, with its state saved in "TOGGLE_BUTTON_2".
        SwitchCompat mssw = (SwitchCompat) RootModesTest.rootFragment(drawer).getView().findViewById(R.id.mssw);
        mssw.performClick();
        assertFalse(mssw.isChecked());
        assertFalse(context.getSharedPreferences("TOGGLE_BUTTON_2", Context.MODE_PRIVATE).getBoolean("state", false));
    }

    /**
     * Returns every view added through this context's WindowManager, which is how the overlays are
     * counted and found.
     */
    private List<View> overlays() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(context.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    @Test
    public void fpsOverlayCountsFramesAndStops() {
        // Frames come at 60 a second as the clock advances, as on a phone.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused and a 16 ms frame delay, frame callbacks fire only as
        // idleFor moves the clock forward, so one second gives about 62 frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Intent start = new Intent(context, fpsservice.class).putExtra("fps", "FPS");
        ServiceController<fpsservice> controller = Robolectric.buildService(fpsservice.class, start).create().startCommand(0, 1);
        // Starting with "FPS" is expected to add exactly one overlay view, a TextView.
        assertEquals(1, overlays().size());
        TextView overlay = (TextView) overlays().get(0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String figure = overlay.getText().toString();
        // The text must be digits followed by " FPS" and must not be zero, which shows that frames
        // were counted during the second.
        assertTrue(figure, figure.matches("\\d+ FPS") && !figure.equals("0 FPS"));

        // A second start command with "kapat" in the same extra must remove the overlay view and
        // make the service stop itself.
        controller.withIntent(new Intent(context, fpsservice.class).putExtra("fps", "kapat")).startCommand(0, 2);
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void pingOverlayShowsTheRoundTripInMilliseconds() throws Exception {
        // Points the ping at the loopback address so the round trip does not depend on any outside
        // network.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("PING_HOST", "127.0.0.1").commit();
        Intent start = new Intent(context, msservice.class).putExtra("ms", "Ping Monitor");
        ServiceController<msservice> controller = Robolectric.buildService(msservice.class, start).create().startCommand(0, 1);
        TextView overlay = (TextView) overlays().get(0);
        // Each round sleeps for real time and then moves the looper clock forward a second to run
        // posted updates. The loop gives up after 50 rounds, about five seconds of sleep, and the
        // assert then reports the last text it saw.
        for (int second = 0; second < 50 && !overlay.getText().toString().matches("\\d+ ms"); second++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(overlay.getText().toString(), overlay.getText().toString().matches("\\d+ ms"));
        // Destroying the service, rather than sending a stop extra, must also remove the overlay.
        controller.destroy();
        assertTrue(overlays().isEmpty());
    }
}
