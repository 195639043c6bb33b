/*
 * Shows the boost mode list and two switches that start or stop the FPS and ping overlay services.
 * onCreateView binds the views, injects the presenter, event bus and mode store, and restores both
 * switches from their stored state. It then prepares an interstitial ad and asks the presenter to
 * check root and load modes; the presenter answers through showModes and showRootAvailable. Each
 * switch saves its new state when it changes, and MainActivity calls refreshAdapter when the mode
 * is cleared.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.briravo.ultragamebooster.App;
import com.briravo.ultragamebooster.R;
import com.briravo.ultragamebooster.model.Settings2;
import com.briravo.ultragamebooster.util.EventBus;
import com.briravo.ultragamebooster.util.ModeStore;
import com.briravo.ultragamebooster.fpsservice;
import com.briravo.ultragamebooster.msservice;

import java.util.List;

public class RootFragment extends Fragment implements RootView {

    RecyclerView rootModeRecyclerView;
    TextView rootErrorText;
    SwitchCompat fpssw;

    SwitchCompat mssw;


    RootPresenter presenter;
    ModeStore modeStore;
    EventBus eventBus;


    /**
     * Set only in showModes, so refreshAdapter depends on showModes having run first.
     */
    private RootAdapter adapter;


    private InterstitialAd interstitialAd;

    /**
     * The listener reloads the ad after each dismissal, so a later switch toggle can show a fresh
     * one. Errors and the other events are ignored.
     */
    private void setupInterstitialAd() {
        this.interstitialAd = new InterstitialAd(getContext(), getString(R.string.fb_placement_interstitial_id));
        this.interstitialAd.loadAd();
        this.interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                RootFragment.this.interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    public void showModes(List<Settings2> modes) {

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // The same interstitial instance is shared with the adapter, so it must exist before the
        // presenter can call here.
        adapter = new RootAdapter(modes, getActivity(), eventBus, this.interstitialAd);

        rootModeRecyclerView.setLayoutManager(llm);
        rootModeRecyclerView.setAdapter(adapter);

    }

    /**
     * The extra "fps" set to "FPS" is the start request; the switch's off branch sends this
     * service a different value. ContextCompat calls startForegroundService on API 26 and later,
     * and startService before that.
     */
    public void startFpsService() {
        Intent intent = new Intent(getContext(), fpsservice.class);
        intent.putExtra("fps", "FPS");
        android.support.v4.content.ContextCompat.startForegroundService(getContext(), intent);
    }

    /**
     * Follows the same pattern as startFpsService, keyed by "ms".
     */
    public void startMsService() {
        Intent intent = new Intent(getContext(), msservice.class);
        intent.putExtra("ms", "Ping Monitor");
        android.support.v4.content.ContextCompat.startForegroundService(getContext(), intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root, container, false);

        // The view fields used below are never assigned in this class, so they come from this
        // binding through RootFragment_ViewBinder. It must run before those fields are touched.
        ButterKnife.bind(this, view);

        // Injects presenter, eventBus and modeStore; they are used after this point.
        RootComponent.builder()
                .appComponent(App.getAppComponent())
                .rootModule(new RootModule(this))
                .build()
                .inject(this);

        // The default is false, so with nothing stored the switch starts off. State is restored
        // before the listeners are attached, so restoring starts no service.
        final SharedPreferences prefs1 = getActivity().getSharedPreferences("TOGGLE_BUTTON_1", Context.MODE_PRIVATE);
        boolean bCheck1 = prefs1.getBoolean("state", false);

        fpssw.setChecked(bCheck1);

        final SharedPreferences prefs2 = getActivity().getSharedPreferences("TOGGLE_BUTTON_2", Context.MODE_PRIVATE);
        boolean bCheck2 = prefs2.getBoolean("state", false);

        mssw.setChecked(bCheck2);

        // Must come before loadModes, since showModes passes this ad to RootAdapter.
        setupInterstitialAd();

        presenter.checkRoot();
        presenter.loadModes();

        fpssw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (fpssw.isChecked()) {
                    // From API 23 the overlay permission must be granted first. The switch is
                    // turned back off; from inside this listener that fires no second call, and
                    // nothing was started that needs stopping.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
                        Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                        RootFragment.this.startActivityForResult(myIntent, 2084);
                        fpssw.setChecked(false);
                    } else {
                        startFpsService();
                    }
                    // The ad is shown on every turn-on, including when the permission screen was
                    // opened instead, but only if an ad has already loaded.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                } else {
                    // Turning the switch off starts the service again with a different extra value
                    // instead of stopping it.
                    Intent intent = new Intent(getContext(), fpsservice.class);
                    intent.putExtra("fps", "kapat");
                    android.support.v4.content.ContextCompat.startForegroundService(getContext(), intent);
                }
                // The stored value follows the switch, also when it was turned back off above, and
                // is read again when the view is next created.
                getActivity().getSharedPreferences("TOGGLE_BUTTON_1", Context.MODE_PRIVATE).edit().putBoolean("state", fpssw.isChecked()).commit();
            }
        });

        //MS Toggle

        mssw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (mssw.isChecked()) {
                    // Same permission handling as the FPS switch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
                        Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                        RootFragment.this.startActivityForResult(myIntent, 2084);
                        mssw.setChecked(false);
                    } else {
                        startMsService();
                    }
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                } else {
                    // The off path mirrors the FPS switch, keyed by "ms".
                    Intent intent = new Intent(getContext(), msservice.class);
                    intent.putExtra("ms", "kapat");
                    android.support.v4.content.ContextCompat.startForegroundService(getContext(), intent);

                }

                // commit writes synchronously, to a preference file kept separate from the FPS
                // switch's.
                getActivity().getSharedPreferences("TOGGLE_BUTTON_2", Context.MODE_PRIVATE).edit().putBoolean("state", mssw.isChecked()).commit();
            }
        });

        return view;

    }


    @Override
    public void onDestroy() {
        // The presenter is disposed before super.onDestroy, while the fragment is still intact.
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showRootAvailable() {
        // Hiding the error text is the only change made when root is available.
        rootErrorText.setVisibility(View.GONE);
    }


    public void refreshAdapter() {
        // Redraws rows from the list passed to showModes. The list itself is not reloaded.
        this.adapter.notifyDataSetChanged();
    }
}
