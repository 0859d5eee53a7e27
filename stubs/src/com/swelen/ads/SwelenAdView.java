package com.swelen.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for Swelen's ads SDK, an ad service that is not rebuilt here: an ad loads when its
 * slot id is set, and shows as a plain placeholder.
 */
public class SwelenAdView extends TextView {
    public SwelenAdView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFC62828);
    }

    /** Loads an ad into this view; false when no slot id is given. */
    public boolean loadAd(String slotId) {
        setText("Swelen ad " + slotId);
        return slotId != null && !slotId.isEmpty();
    }
}
