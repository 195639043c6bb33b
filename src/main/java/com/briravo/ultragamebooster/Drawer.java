/*
 * Main screen: a navigation drawer, a two-tab pager holding AppFragment and RootFragment, a banner
 * ad, and buttons that open the About and Function screens. onCreate sets the layout, wires the
 * drawer toggle and binds views through ButterKnife, then builds the tabs and the ad, so the later
 * steps depend on the bound fields. setLanguage stores the chosen language under My_Lang in the
 * Settings preferences and applySavedLanguage reads it back; picking a language recreates the
 * activity. While the activity is started, a broadcast receiver refreshes the adapter of any
 * RootFragment.
 */
package com.briravo.ultragamebooster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.briravo.ultragamebooster.app.AppFragment;
import com.briravo.ultragamebooster.main.MainPagerAdapter;
import com.briravo.ultragamebooster.rootbooster.RootFragment;

import java.util.Locale;

public class Drawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * pager, tabs, toolbar, activityMain and drawerOpen are filled by Drawer_ViewBinding during
     * ButterKnife.bind and stay null before it.
     */
    ViewPager pager;
    TabLayout tabs;
    Toolbar toolbar;
    CoordinatorLayout activityMain;
    ImageView drawerOpen;
    /**
     * Not bound by ButterKnife; onCreate assigns it twice, so after onCreate it refers to the
     * settings view.
     */
    ImageView optionButton;

    /**
     * The tabs and the fragments are added in the same order, so tab 0 shows AppFragment and tab 1
     * shows RootFragment.
     */
    private void setupTabs() {
        tabs.addTab(tabs.newTab().setIcon(R.drawable.main));
        tabs.addTab(tabs.newTab().setIcon(R.drawable.daimond));
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AppFragment());
        adapter.addFragment(new RootFragment());

        pager.setAdapter(adapter);

        // The two listeners keep pager and tabs in step both ways: swiping selects the tab, and
        // tapping a tab moves the pager.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }

    private void showLanguageDialog() {
        // The list order fixes the index that onClick receives; inserting a language here shifts
        // every index check below.
        final String[] listItems = {"French(Français)", "German(Deutsche)", "Italian(Italiano)", "Japanese(日本語)", "Chinese(中文)", "Russian(русский)", "Korean(한국어)", "Spanish(Español)", "English", "Português", "Turkish(Türkiye)", "Afrikaans", "Bahasa Indonesia", "Hindi(हिंदी)"};
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("Choose Language...");
        // A checked item of -1 means no entry starts out selected.
        mBuilder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Each index maps to one language code, for example i = 3 ("Japanese") gives "ja"
                // and i = 9 gives "pt"; only the matching branch runs.
                if (i == 0) {
                    //French
                    setLanguage("fr");
                    // recreate rebuilds the activity so its views reload resources under the
                    // locale just set.
                    recreate();
                }
                if (i == 1) {
                    //Germany
                    setLanguage("de");
                    recreate();
                }
                if (i == 2) {
                    //Italy
                    setLanguage("it");
                    recreate();
                }
                if (i == 3) {
                    //japan
                    setLanguage("ja");
                    recreate();
                }
                if (i == 4) {
                    //china
                    setLanguage("zh");
                    recreate();
                }
                if (i == 5) {
                    //russia
                    setLanguage("ru");
                    recreate();
                }
                if (i == 6) {
                    //korea
                    setLanguage("ko");
                    recreate();
                }
                if (i == 7) {
                    //spain
                    setLanguage("es");
                    recreate();
                }
                if (i == 8) {
                    //english
                    setLanguage("");
                    recreate();
                }
                if (i == 9) {
                    //portugal
                    setLanguage("pt");
                    recreate();
                }
                if (i == 10) {
                    //turkish
                    setLanguage("tr");
                    recreate();
                }
                if (i == 11) {
                    //afrikaans
                    setLanguage("af");
                    recreate();
                }
                if (i == 12) {
                    //indonesian
                    setLanguage("in");
                    recreate();
                }
                if (i == 13) {
                    //hindi
                    setLanguage("hi");
                    recreate();
                }
                // Runs after whichever branch matched, so the dialog closes for every choice.
                dialogInterface.dismiss();
            }
        });
        AlertDialog languageDialog = mBuilder.create();
        languageDialog.show();
    }

    /**
     * Changes the process default locale and this context's resource configuration, then saves the
     * code so applySavedLanguage can restore it.
     */
    private void setLanguage(String language) {
        Locale new_localization = new Locale(language);
        Locale.setDefault(new_localization);
        Configuration config = new Configuration();
        config.locale = new_localization;
        // Only the base context's resources are updated; views built from these resources pick up
        // the change once the activity is recreated.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor setpref = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        setpref.putString("My_Lang", language);
        // apply writes asynchronously, so a read right after this call sees the new value in
        // memory even before it reaches disk.
        setpref.apply();
    }

    /**
     * Created in onCreate and destroyed in onDestroy, so it is null before onCreate runs.
     */
    private AdView adView;

    public void applySavedLanguage() {
        SharedPreferences setpref = getSharedPreferences("Settings", MODE_PRIVATE);
        // Defaults to an empty code when no language has been saved; setLanguage then writes that
        // same value back.
        String language = setpref.getString("My_Lang", "");
        setLanguage(language);
    }

    /**
     * Applies the saved language from a Drawer made with new and never started, as MainActivity
     * does: the application context becomes its base context first.
     */
    public void init() {
        // The base context must be attached first, because getSharedPreferences and getBaseContext
        // inside applySavedLanguage go through it; App.onCreate must already have set the
        // component.
        attachBaseContext(App.getAppComponent().getContext());
        applySavedLanguage();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer consumes the back press; only a closed drawer lets the activity handle
        // it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede every findViewById and ButterKnife.bind call, which look views up in this
        // layout.
        setContentView(R.layout.activity_drawer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Fills the bound fields; setupTabs and the drawerOpen listener below dereference them, so
        // this call must stay ahead of both.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // getSupportActionBar can be null, so the title is set only when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_name_2);
        }

        setupTabs();

        // The Audience Network SDK is initialized before the AdView is created and loaded below.
        AudienceNetworkAds.initialize(this);

        // Placement id comes from string resources, and the banner is 90dp tall; it is added to
        // banner_container before loading.
        adView = new AdView(this, getString(R.string.fb_placement_id), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        optionButton = (ImageView) this.findViewById(R.id.about);
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Drawer.this, About.class);
                startActivity(i);
            }
        });


        // Reassigning the field does not detach the first listener, which stays on the about view.
        optionButton = (ImageView) this.findViewById(R.id.settings);
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Drawer.this, Function.class);
                startActivity(i);
            }
        });

        drawerOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // drawer is the local found above, captured by the anonymous listener.
                drawer.openDrawer(GravityCompat.START);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.test4u_drawer, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is reported as handled but does nothing.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On any matching broadcast, calls refreshAdapter on every RootFragment currently held by the
     * fragment manager; other fragments are ignored.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RootFragment) {
                    ((RootFragment) fragment).refreshAdapter();
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so broadcasts arrive only while the
        // activity is started; the two calls must stay paired, since unregistering a receiver that
        // is not registered throws.
        registerReceiver(refreshReceiver, new IntentFilter("com.gameboost.cglrbkyrk.CLEAR_ACTION"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch falls through to closing the drawer, and returning true marks the tapped
        // item as selected, including ids with no branch.
        int id = item.getItemId();

        if (id == R.id.ac_about) {
            Intent about = new Intent(this, About.class);
            startActivity(about);
        } else if (id == R.id.ac_modules) {
            Intent mod = new Intent(this, Mods.class);
            startActivity(mod);
        } else if (id == R.id.nav_share) {
            // A plain-text share offered through a chooser, with a fixed subject and link as the
            // text.
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Best Game Booster ");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } else if (id == R.id.ac_services) {
            Intent vs = new Intent(this, Function.class);
            startActivity(vs);
        } else if (id == R.id.ac_languages) {
            showLanguageDialog();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
