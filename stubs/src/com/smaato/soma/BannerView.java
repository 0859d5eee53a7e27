package com.smaato.soma;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for Smaato's ads SDK, an ad service that is not rebuilt here: an ad loads when its
 * ad space id is set, and shows as a plain placeholder.
 */
public class BannerView extends TextView {
    public BannerView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF2E7D32);
    }

    /** Loads an ad into this view; false when no ad space id is given. */
    public boolean loadAd(String adSpaceId) {
        setText("Smaato ad " + adSpaceId);
        return adSpaceId != null && !adSpaceId.isEmpty();
    }
}
