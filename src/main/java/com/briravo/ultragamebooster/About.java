/*
 * Fills the about screen's version line from the package manager's record of this app, and ends
 * the screen when the back image is tapped.
 */
package com.briravo.ultragamebooster;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the app's name and version; the back image closes it.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView versionText = (TextView) findViewById(R.id.aboutVersion);
        try {
            // Flags 0 ask for no extra package details; the version name is formatted into
            // R.string.version, and if the lookup throws, the text keeps whatever the layout set.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // This app's own package is always installed.
            timber.log.Timber.e(e);
        }
        ImageView imgBack = (ImageView) findViewById(R.id.about_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish ends only this activity, so the screen below it in the task shows again.
                finish();
            }
        });
    }
}
