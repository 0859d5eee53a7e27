package com.google.android.play.core.splitinstall;

import com.google.android.play.core.tasks.Task;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Play's feature delivery (an app store's service, not rebuilt here): an install
 * records the requested modules as installed on this device, then completes its task.
 */
public class SplitInstallManager {
    private static final Set<String> sInstalledModules = new HashSet<>();

    public Task<Integer> startInstall(SplitInstallRequest request) {
        sInstalledModules.addAll(request.mModuleNames);
        return new Task<>();
    }

    public Set<String> getInstalledModules() {
        return new HashSet<>(sInstalledModules);
    }
}
