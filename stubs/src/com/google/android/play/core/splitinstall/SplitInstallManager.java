package com.google.android.play.core.splitinstall;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Play's feature delivery (an app store's service, not rebuilt here): an install
 * request is accepted at once; the download ends later on the main thread, records the modules
 * as installed on this device and tells the registered listeners.
 */
public class SplitInstallManager {
    private static final Set<String> sInstalledModules = new HashSet<>();
    private final List<SplitInstallStateUpdatedListener> mListeners = new ArrayList<>();

    public Task<Integer> startInstall(final SplitInstallRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Unlike Play, no pending or downloading states come first: one INSTALLED update
                // ends the session.
                sInstalledModules.addAll(request.mModuleNames);
                SplitInstallSessionState state =
                        new SplitInstallSessionState(SplitInstallSessionStatus.INSTALLED, request.mModuleNames);
                for (SplitInstallStateUpdatedListener listener : new ArrayList<>(mListeners))
                    listener.onStateUpdate(state);
            }
        });
        return new Task<>();
    }

    public void registerListener(SplitInstallStateUpdatedListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(SplitInstallStateUpdatedListener listener) {
        mListeners.remove(listener);
    }

    public Set<String> getInstalledModules() {
        return new HashSet<>(sInstalledModules);
    }
}
