package com.google.android.play.core.splitinstall;

import android.content.Context;

/** Stand-in for Play's feature delivery (an app store's service, not rebuilt here). */
public class SplitInstallManagerFactory {
    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager();
    }
}
