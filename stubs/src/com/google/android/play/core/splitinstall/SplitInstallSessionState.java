package com.google.android.play.core.splitinstall;

import java.util.List;

/** Stand-in for Play's feature delivery session state: its status and its modules. */
public class SplitInstallSessionState {
    private final int mStatus;
    private final List<String> mModuleNames;

    SplitInstallSessionState(int status, List<String> moduleNames) {
        mStatus = status;
        mModuleNames = moduleNames;
    }

    public int status() {
        return mStatus;
    }

    public List<String> moduleNames() {
        return mModuleNames;
    }
}
