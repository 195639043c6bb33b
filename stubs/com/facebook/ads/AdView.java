/*
 * Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here: no ad ever
 * loads, so nothing is shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A View, so that a layout can hold it; it stays empty and takes no room.
 */
public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad loads, so the banner takes no room.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }
}
