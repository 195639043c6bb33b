/*
 * Checks the root tab's two mode switches, the notification and helper activity that stop a mode,
 * and the booster service and controller that send root commands. Tests read and write mode
 * numbers through ModeStore and expect 2 for Ultra, 1 for High and 0 for none. Root commands are
 * never run: RootTools.sendShell only logs each one under the tag "RootTools". The tests therefore
 * read ShadowLog for that tag to see what was sent.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.briravo.ultragamebooster.AppTestBase;
import com.briravo.ultragamebooster.Drawer;
import com.briravo.ultragamebooster.R;
import com.briravo.ultragamebooster.notification.DisableModeHelperActivity;
import com.briravo.ultragamebooster.util.BoosterController;
import com.briravo.ultragamebooster.util.ModeStore;
import com.stericson.RootTools.RootTools;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RootModesTest extends AppTestBase {
    /**
     * Recreated in setUp for each test, and used to read and set the mode that both the switches
     * and BoosterService act on.
     */
    private Context context;
    private ModeStore modeStore;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        modeStore = new ModeStore(context);
    }

    /**
     * Package-private so that OverlayTest can reach the same fragment. Returns the first
     * RootFragment among the activity's fragments, or fails the test if there is none.
     */
    static RootFragment rootFragment(Drawer drawer) {
        for (Fragment fragment : drawer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RootFragment) {
                return (RootFragment) fragment;
            }
        }
        throw new AssertionError("no RootFragment");
    }

    /** The mode rows in the list's order: Ultra, then High. */
    private static SwitchCompat modeSwitch(RootFragment fragment, int row) {
        // getChildAt sees only laid-out rows, so both rows 0 and 1 must be on screen.
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rootModeRecyclerView);
        return (SwitchCompat) list.getChildAt(row).findViewById(R.id.rootModeSwitch);
    }

    private static String rowName(RootFragment fragment, int row) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rootModeRecyclerView);
        return ((TextView) list.getChildAt(row).findViewById(R.id.rootModeName)).getText().toString();
    }

    /**
     * Advances the main looper 100 ms after selecting tab 1 so the fragment and its list are in
     * place before the tests use them.
     */
    private Drawer startDrawer() {
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        ((TabLayout) drawer.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return drawer;
    }

    @Test
    public void turningUltraOnAndOffFromTheRootTab() {
        RootFragment fragment = rootFragment(startDrawer());
        assertEquals("Ultra mode", rowName(fragment, 0));
        assertEquals("High mode", rowName(fragment, 1));

        // Turning Ultra on must store mode 2 and start BoosterService. It must also post
        // notification id 2, which is ongoing, has the text "Ultra mode" and has "Stop" as its
        // first action.
        modeSwitch(fragment, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, modeStore.getMode());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BoosterService.class.getName(), started.getComponent().getClassName());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("Ultra mode", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Stop", notification.actions[0].title.toString());
        assertTrue(modeSwitch(fragment, 0).isChecked());
        assertFalse(modeSwitch(fragment, 1).isChecked());

        // A second click turns Ultra off: the mode goes back to 0 and no notification remains.
        modeSwitch(fragment, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, modeStore.getMode());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void turningHighOnWhileUltraIsOnLeavesOnlyHighOn() {
        RootFragment fragment = rootFragment(startDrawer());
        modeSwitch(fragment, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The switches exclude each other, so turning High on while Ultra is on replaces mode 2
        // with 1 and unchecks Ultra.
        modeSwitch(fragment, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, modeStore.getMode());
        assertFalse(modeSwitch(fragment, 0).isChecked());
        assertTrue(modeSwitch(fragment, 1).isChecked());
    }

    @Test
    public void notificationStopClearsTheModeAndBothSwitches() throws Exception {
        Drawer drawer = startDrawer();
        RootFragment fragment = rootFragment(drawer);
        modeSwitch(fragment, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the Intent saved in the Stop action's PendingIntent and starts
        // DisableModeHelperActivity with it, as tapping Stop would.
        Intent stop = shadowOf(shadowOf(manager).getNotification(2).actions[0].actionIntent).getSavedIntent();

        Robolectric.buildActivity(DisableModeHelperActivity.class, stop).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, modeStore.getMode());
        assertEquals(0, shadowOf(manager).size());
        // The switches in the fragment already on screen must be unchecked as well, so the
        // helper's change has to reach the list that is already shown.
        assertFalse(modeSwitch(fragment, 0).isChecked());
        assertFalse(modeSwitch(fragment, 1).isChecked());
    }

    @Test
    public void boosterServiceAppliesUltraUntilTheModeIsZero() throws Exception {
        // Mode 2 is set before the service is created so the service finds Ultra when it starts.
        modeStore.setMode(2);
        ServiceController<BoosterService> controller = Robolectric.buildService(BoosterService.class).create();
        // The log is polled for up to five seconds because the service may send its commands after
        // create returns.
        List<String> commands = waitForRootCommands();
        // Ultra is expected to include both the cache drop and setting each CPU's governor to
        // performance.
        assertTrue(commands.toString(), commands.contains("sync; echo 3 > /proc/sys/vm/drop_caches"));
        assertTrue(commands.toString(), commands.contains(
                "for cpu in /sys/devices/system/cpu/cpu[0-9]*; do echo performance > $cpu/cpufreq/scaling_governor; done"));

        // Setting the mode to 0 in the store, without calling the service, must make the service
        // stop itself within five seconds.
        modeStore.setMode(0);
        long deadline = System.currentTimeMillis() + 5000;
        while (!shadowOf(controller.get()).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    /**
     * Polls every 20 ms until at least one "RootTools" log entry appears or five seconds pass. On
     * a timeout it returns an empty list, which the caller's asserts then reject.
     */
    private static List<String> waitForRootCommands() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        List<String> commands = new ArrayList<>();
        // Each pass reads the whole log, but the loop ends as soon as the list is non-empty, so no
        // entry is added twice.
        while (commands.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RootTools")) {
                commands.add(item.msg);
            }
        }
        return commands;
    }

    @Test
    public void boosterControllerSendsEachModesCommandsOnly() {
        // Per the asserts, mode 1 logs one command that sets the performance governor and mode 0
        // logs one that sets interactive. Mode 3 must log nothing, which gives exactly two entries
        // in that order.
        new BoosterController().applyMode(1);
        new BoosterController().applyMode(0);
        new BoosterController().applyMode(3);
        List<ShadowLog.LogItem> commands = ShadowLog.getLogsForTag("RootTools");
        assertEquals(2, commands.size());
        assertTrue(commands.get(0).msg.contains("echo performance > $cpu/cpufreq/scaling_governor"));
        assertTrue(commands.get(1).msg.contains("echo interactive > $cpu/cpufreq/scaling_governor"));
    }

    @Test
    public void rootErrorTextIsGoneWhenRootIsAvailable() {
        // Root reads as unavailable in RootTools until a test sets it. Turning it on before the
        // fragment is built means the error text is expected to start hidden.
        RootTools.setRootAvailableForTest(true);
        RootFragment fragment = rootFragment(startDrawer());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.rootErrorText).getVisibility());
    }
}
