package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for Facebook's ads SDK, an ad service that is not rebuilt here: an ad loads when its
 * placement id is set, and shows as a plain placeholder.
 */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF37474F);
    }

    /** Loads an ad into this view; false when no placement id is given. */
    public boolean loadAd(String placementId) {
        // Unlike the real SDK, loading is synchronous and returns its result.
        setText("Facebook ad " + placementId);
        return placementId != null && !placementId.isEmpty();
    }
}
