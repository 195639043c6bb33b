/*
 * Screen with a root-mode switch and a back arrow, and both the back key and the arrow close it.
 * onCreate sets the layout before findViews, which must run before setupSwitchListener because the
 * listener is attached to the switch that findViews finds.
 */
package com.briravo.ultragamebooster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

public class Mods extends AppCompatActivity {

    SwitchCompat rootModeSwitch;

    public void setupSwitchListener() {
        rootModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only re-checks a switch that is already checked, so the switch state is left as
                // the user set it.
                if (rootModeSwitch.isChecked()) {
                    rootModeSwitch.setChecked(true);
                }
            }
        });
    }

    public void findViews() {
        rootModeSwitch = (SwitchCompat) findViewById(R.id.rootModeSwitch);
    }

    @Override
    public void onBackPressed() {
        // Finishing directly closes this screen without the superclass's back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mods);
        findViews();
        setupSwitchListener();
        ImageView imgBack = (ImageView) findViewById(R.id.about_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mods.super reaches the inherited back handling, not the finish-only override
                // above.
                Mods.super.onBackPressed();
            }
        });
    }
}
