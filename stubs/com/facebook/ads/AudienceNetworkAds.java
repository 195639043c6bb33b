/*
 * Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: no ad ever
 * loads, so nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
