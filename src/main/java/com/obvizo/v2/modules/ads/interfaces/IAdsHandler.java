/*
 * Contract for loading a widget's ad content, identified by key.
 */
package com.obvizo.v2.modules.ads.interfaces;

import android.app.Activity;

public interface IAdsHandler {
    public void getWidgetAdContent(Activity activity, String key);
}
