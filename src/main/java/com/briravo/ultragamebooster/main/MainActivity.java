/*
 * Hosts a two-page tab screen, a banner ad and two buttons that open other activities. onCreate
 * binds the tabs, pager, layout and toolbar views, then links tabs and pager so that each follows
 * the other, with AppFragment at position 0 and RootFragment at position 1. Between onStart and
 * onStop a receiver listens for the clear broadcast that DisableModeHelperActivity sends after
 * resetting the mode, and it asks each attached RootFragment to redraw its list.
 */
package com.briravo.ultragamebooster.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.briravo.ultragamebooster.About;
import com.briravo.ultragamebooster.Drawer;
import com.briravo.ultragamebooster.Function;
import com.briravo.ultragamebooster.R;
import com.briravo.ultragamebooster.app.AppFragment;
import com.briravo.ultragamebooster.rootbooster.RootFragment;

public class MainActivity extends AppCompatActivity {

    TabLayout tabs;
    ViewPager pager;
    CoordinatorLayout activityMain;
    Toolbar toolbar;
    ImageView navButton;
    private AdView bannerAd;


    /**
     * Broadcasts that arrive while the activity is stopped are missed, because the receiver is
     * registered only between onStart and onStop.
     */
    private BroadcastReceiver clearReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The scan covers every fragment the manager holds, not the adapter, so it finds the
            // RootFragment wherever the pager placed it. If none is attached, nothing happens.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RootFragment) {
                    ((RootFragment) fragment).refreshAdapter();
                }
            }
        }
    };

    private void initTabs() {
        // Tab order must match the addFragment order below: tab 0 pairs with AppFragment and tab 1
        // with RootFragment.
        tabs.addTab(tabs.newTab().setIcon(R.drawable.main));
        tabs.addTab(tabs.newTab().setIcon(R.drawable.daimond));

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AppFragment());
        adapter.addFragment(new RootFragment());
        pager.setAdapter(adapter);
        // These two listeners keep the views in step both ways: swiping selects the matching tab,
        // and tapping a tab moves the pager.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Drawer().init();
        setContentView(R.layout.activity_main);
        // Assigns tabs, pager, activityMain and toolbar through MainActivity_ViewBinder. It must
        // run after setContentView, so the views exist, and before setSupportActionBar(toolbar)
        // and initTabs use them.
        ButterKnife.bind(this);

        //facebook
        AudienceNetworkAds.initialize(this);
        // The banner is created, added to its container and then loaded. onDestroy destroys it.
        bannerAd = new AdView(this, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name_2);
        }

        initTabs();
        // navButton is reused for both toolbar buttons. Each listener stays on its own view after
        // the field is reassigned, so the field ends up holding the settings button.
        navButton = (ImageView) findViewById(R.id.about);
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, About.class);
                MainActivity.this.startActivity(intent);
            }
        });


        navButton = (ImageView) findViewById(R.id.settings);
        navButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Function.class);
                MainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // This action string must match the one DisableModeHelperActivity broadcasts, or refreshes
        // never arrive.
        registerReceiver(clearReceiver, new IntentFilter("com.gameboost.cglrbkyrk.CLEAR_ACTION"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each onStop unregisters what the matching onStart registered. Unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(clearReceiver);
    }


}
