/*
 * Loads and shows a Facebook Audience Network interstitial ad. loadAd initialises the SDK,
 * replaces the ad passed to the constructor with a new ad for the placement ID in resources,
 * requests it, and sets a listener. showAd shows whichever ad the field holds, and only once that
 * ad reports it has loaded.
 */
package com.briravo.ultragamebooster.util;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.briravo.ultragamebooster.R;

public class AdManager  {

    Context context;
    public InterstitialAd interstitialAd;

    public AdManager(Context context, InterstitialAd interstitialAd) {
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    public void loadAd() {
        AudienceNetworkAds.initialize(context);
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_placement_interstitial_id));

        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
        }

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Requests another ad as soon as the shown one closes, so a later showAd can find
                // one ready. The listener reads the field, so it loads whatever ad the field holds
                // at that moment.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        });
    }

    public void showAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

}
