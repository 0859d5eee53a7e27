package com.google.android.play.core.splitinstall;

/** Stand-in for Play's feature delivery session statuses that the app reads. */
public interface SplitInstallSessionStatus {
    int INSTALLED = 5;
    int FAILED = 6;
}
