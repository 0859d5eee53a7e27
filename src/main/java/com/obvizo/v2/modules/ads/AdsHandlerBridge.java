package com.obvizo.v2.modules.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.ads.core.AdsBannerManager;
import com.obvizo.v2.modules.ads.interfaces.AdsManagerListener;
import com.obvizo.v2.modules.ads.interfaces.IAdsHandler;

/**
 * The ads module's bridge, loaded by class name: fills a widget, the view tagged with its key, with
 * a banner from the ads core.
 */
public class AdsHandlerBridge implements IAdsHandler {

    @Override
    public void getWidgetAdContent(Activity activity, String key) {
        // Needs a ViewGroup tagged with key in the window. The same key is passed on to
        // AdsBannerManager.
        final ViewGroup widget = activity.getWindow().getDecorView().findViewWithTag(key);
        new AdsBannerManager(activity, new AdsManagerListener() {
            @Override
            public void onAdExists(View view) {
                // Clearing first keeps one ad in the widget.
                widget.removeAllViews();
                widget.addView(view);
            }

            @Override
            public void onAdFailed() {
                widget.removeAllViews();
            }
        }, key);
    }
}
