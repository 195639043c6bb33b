/*
 * Checks the drawer's apps tab against a set list of packages. Three packages are installed in the
 * shadow PackageManager before the drawer starts: a launchable user app, a user app with no
 * launcher entry and a launchable system app. The tests read the labels of the laid-out
 * RecyclerView rows and click a row. They then check the activity that was started or the latest
 * toast.
 */
package com.briravo.ultragamebooster.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briravo.ultragamebooster.AppTestBase;
import com.briravo.ultragamebooster.Drawer;
import com.briravo.ultragamebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppsTabTest extends AppTestBase {
    private Drawer drawer;

    /**
     * Registers a package with a label and flags. When launchable is true, it also adds a resolve
     * entry for a MAIN/LAUNCHER intent limited to that package, which is what a launch-intent
     * lookup for the package matches. When launchable is false there is no such entry, so the
     * package has no launch intent.
     */
    private static void install(String packageName, String label, int flags, boolean launchable) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        packageManager.installPackage(info);
        if (launchable) {
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = packageName;
            // The activity name is the package plus ".Main", for example "com.example.racer.Main".
            launcher.activityInfo.name = packageName + ".Main";
            packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
        }
    }

    @Before
    public void setUp() {
        install("com.example.racer", "Racer", 0, true);
        install("com.example.notes", "Notes", 0, false);
        // FLAG_SYSTEM marks this package as a system app, so the list is expected to leave it out
        // even though it can be launched.
        install("com.example.system", "System Thing", ApplicationInfo.FLAG_SYSTEM, true);
        drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        // Runs any work queued on the main looper before the tests read the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only sees the children the RecyclerView has laid out, so a row that is off screen would be
     * missing. Each label comes from the row's appLabel view.
     */
    private List<TextView> rows() {
        RecyclerView list = (RecyclerView) drawer.findViewById(R.id.appList);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i).findViewById(R.id.appLabel));
        }
        return rows;
    }

    /**
     * Matches on the exact label text. A label that is not found fails the test with an
     * AssertionError that names it.
     */
    private TextView row(String label) {
        for (TextView row : rows()) {
            if (row.getText().toString().equals(label)) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void listsTheInstalledAppsThatAreNotSystemApps() {
        List<String> labels = new ArrayList<>();
        for (TextView row : rows()) {
            labels.add(row.getText().toString());
        }
        // Uses the list of labels as the failure message so that a failure shows what was listed.
        assertTrue(labels.toString(), labels.contains("Racer") && labels.contains("Notes"));
        assertFalse(labels.contains("System Thing"));
    }

    @Test
    public void tappingAnAppBoostsAndOpensIt() {
        ((android.view.View) row("Racer").getParent()).performClick();
        Intent started = shadowOf(drawer).getNextStartedActivity();
        assertEquals("com.example.racer", started.getComponent().getPackageName());
    }

    @Test
    public void anAppWithoutALaunchIntentGetsAMessage() {
        ((android.view.View) row("Notes").getParent()).performClick();
        // An app with no launch intent must start nothing and show exactly this toast text.
        assertNull(shadowOf(drawer).getNextStartedActivity());
        assertEquals("This app can't be opened", ShadowToast.getTextOfLatestToast());
    }
}
