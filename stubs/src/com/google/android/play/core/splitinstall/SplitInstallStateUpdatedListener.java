package com.google.android.play.core.splitinstall;

/** Stand-in for Play's feature delivery listener (an app store's service, not rebuilt here). */
public interface SplitInstallStateUpdatedListener {
    void onStateUpdate(SplitInstallSessionState state);
}
