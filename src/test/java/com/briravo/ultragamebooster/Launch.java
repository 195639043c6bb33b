/*
 * Finds the launcher activity through the manifest's launch intent and builds it through its full
 * start-up. It then prints the activity's class name, every visible non-empty text and the tab
 * count, and writes a PNG of the decor view. printTexts walks the view tree depth first and drops
 * any subtree that is hidden or off screen.
 */
package com.briravo.ultragamebooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: Robolectric, the host, starts the app from its manifest (App, then the
 * launcher activity), prints the texts that the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name is taken from the launch intent's component, so the test follows
        // whichever activity the manifest marks as launcher.
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed in so the activity gets the same intent as a real start.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Idling runs posted work, such as layout passes, before the views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View screen = activity.findViewById(R.id.activity_main);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        System.out.println("Tabs: " + tabs.getTabCount() + ", selected: " + tabs.getSelectedTabPosition());

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; a decor of width or height 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the target folder must exist or
        // FileOutputStream throws.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not shown, or has no part on screen, is skipped together with all its
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out, so only words a user could see are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
