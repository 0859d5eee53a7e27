package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for Google's ads SDK, an ad service that is not rebuilt here: an ad loads when its
 * ad unit id is set, and shows as a plain placeholder.
 */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF1565C0);
    }

    /** Loads an ad into this view; false when no ad unit id is given. */
    public boolean loadAd(String adUnitId) {
        // Unlike the real SDK, loading is synchronous and returns its result.
        setText("Google ad " + adUnitId);
        return adUnitId != null && !adUnitId.isEmpty();
    }
}
