/*
 * Drives the app's screens in Robolectric and checks where each tap leads. The tests click drawer
 * menu items, the main screen's buttons and the back images, then read the next started activity
 * intent or the finishing flag. The language tests read the saved preference and the default
 * Locale. The boost test gives the shadow ActivityManager set memory figures before it reads the
 * memory text on the screen.
 */
package com.briravo.ultragamebooster;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.briravo.ultragamebooster.main.MainActivity;
import com.briravo.ultragamebooster.util.MemoryMonitor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestBase {

    /**
     * Opens the drawer with its button, fires the menu item by id, then checks that the drawer
     * ended up closed. getNextStartedActivity also removes the intent it returns, so each call on
     * the same drawer sees only the intent from its own item.
     */
    private static Intent selectDrawerItem(Drawer drawer, int itemId) {
        DrawerLayout drawerLayout = (DrawerLayout) drawer.findViewById(R.id.drawer_layout);
        drawer.findViewById(R.id.drawer_open).performClick();
        // Called after the open click and again after the item action, once for each drawer move,
        // before the open state is read.
        DrawerTest.slideDrawer(drawerLayout);
        NavigationView navigationView = (NavigationView) drawer.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        DrawerTest.slideDrawer(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        return shadowOf(drawer).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        // One drawer is reused for all four items, so the asserts must follow the order of the
        // selections.
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        assertEquals(About.class.getName(), selectDrawerItem(drawer, R.id.ac_about).getComponent().getClassName());
        assertEquals(Mods.class.getName(), selectDrawerItem(drawer, R.id.ac_modules).getComponent().getClassName());
        assertEquals(Function.class.getName(), selectDrawerItem(drawer, R.id.ac_services).getComponent().getClassName());

        // The share item starts a chooser, and the actual share intent is inside it under
        // EXTRA_INTENT.
        Intent chooser = selectDrawerItem(drawer, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://"));
    }

    @Test
    public void choosingALanguageSavesItAndRecreatesTheScreen() {
        // The controller is kept because recreation replaces the activity it holds, and
        // assertNotSame compares the old instance with the new one.
        ActivityController<Drawer> controller = Robolectric.buildActivity(Drawer.class).setup();
        Drawer drawer = controller.get();
        selectDrawerItem(drawer, R.id.ac_languages);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the second row, index 1, of the language list, which the asserts expect to be
        // "de". idle then runs the posted work so the save and the recreation finish before the
        // checks.
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Reads through the old instance, because preferences with the same name are shared across
        // the application and hold what the dialog wrote.
        String saved = drawer.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("My_Lang", null);
        assertEquals("de", saved);
        assertEquals("de", Locale.getDefault().getLanguage());
        assertNotSame(drawer, controller.get());
    }

    @Test
    public void mainActivityAppliesTheSavedLanguageAndOpensAboutAndFunction() {
        // Uses commit rather than apply so the value is written before MainActivity reads it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Context.MODE_PRIVATE)
                .edit().putString("My_Lang", "it").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("it", Locale.getDefault().getLanguage());

        // Each click's intent is taken before the next click, so the second assert sees only the
        // settings button's intent.
        main.findViewById(R.id.about).performClick();
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.settings).performClick();
        assertEquals(Function.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void modsBackImageClosesIt() {
        Mods mods = Robolectric.buildActivity(Mods.class).setup().get();
        mods.findViewById(R.id.about_back).performClick();
        assertTrue(mods.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndItsBackImageClosesIt() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void functionBoostShowsTheFigureThatCleanMemoryReturns() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Sets 512 MB free of 2048 MB, at 1048576 bytes per MB, while the screen is created. The
        // free figure then becomes 1024 MB before the click, so the boost reads the second
        // figures. The 2048 in the expected text comes from totalMem.
        memoryInfo.availMem = 512L * 1048576L;
        memoryInfo.totalMem = 2048L * 1048576L;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        Function function = Robolectric.buildActivity(Function.class).setup().get();
        memoryInfo.availMem = 1024L * 1048576L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        // A running task may have no top activity; the boost goes on past it.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(new ActivityManager.RunningTaskInfo()));

        function.findViewById(R.id.boostButton).performClick();
        // The button's call and this call read the same shadowed memory info, so the expected
        // figure comes from cleanMemory itself rather than being written out.
        int used = new MemoryMonitor(context).cleanMemory();
        assertEquals("Used memory: " + used + " MB of 2048 MB",
                ((TextView) function.findViewById(R.id.memoryText)).getText().toString());
    }
}
