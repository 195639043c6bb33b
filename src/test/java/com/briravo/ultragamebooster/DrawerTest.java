/*
 * Robolectric tests of app start-up and the Drawer activity. They check that App creates both
 * overlay notification channels and sets the ROOT preference, and that its component hands out
 * App's own preferences and editor. Other tests check that the tab strip and the pager follow each
 * other, and that back closes an open drawer before it finishes the screen. Each Drawer test
 * builds a fresh activity with setup(), which runs create, start and resume.
 */
package com.briravo.ultragamebooster;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import java.time.Duration;

public class DrawerTest extends AppTestBase {

    @Test
    public void appStartCreatesChannelsAndSetsRootFlag() {
        // The runner has already started App for this test, so the channels and the flag exist
        // without any explicit call.
        App app = (App) RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("fpschn"));
        assertNotNull(manager.getNotificationChannel("mschn"));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(preferences.getBoolean("ROOT", false));
        // assertSame checks identity: the component must return the very objects App holds, not
        // equal copies.
        assertSame(App.getAppComponent().getPreferences(), app.preferences);
        assertSame(App.getAppComponent().getEditor(), app.editor);
    }

    @Test
    public void drawerShowsTitleAndKeepsTabsAndPagerInStep() {
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        Toolbar toolbar = (Toolbar) drawer.findViewById(R.id.toolbar);
        assertEquals("Ultra Game Booster", toolbar.getTitle().toString());
        TabLayout tabs = (TabLayout) drawer.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) drawer.findViewById(R.id.pager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, pager.getAdapter().getCount());

        tabs.getTabAt(1).select();
        // The switch is carried out by posted work, so the main looper is idled before the pager
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    /**
     * Robolectric draws no frames, so the drawer's slide is driven by the calls a draw would make.
     */
    static void slideDrawer(DrawerLayout drawerLayout) {
        // 30 steps of 20 ms give 600 ms of simulated time, enough for the slide to settle.
        for (int frame = 0; frame < 30; frame++) {
            drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        DrawerLayout drawerLayout = (DrawerLayout) drawer.findViewById(R.id.drawer_layout);
        drawer.findViewById(R.id.drawer_open).performClick();
        slideDrawer(drawerLayout);
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));

        // The first back only closes the drawer; the activity must not be finishing.
        drawer.onBackPressed();
        slideDrawer(drawerLayout);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(drawer.isFinishing());

        // With the drawer now closed, the second back finishes the activity.
        drawer.onBackPressed();
        assertTrue(drawer.isFinishing());
    }
}
