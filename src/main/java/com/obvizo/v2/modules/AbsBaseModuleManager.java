/*
 * Tracks one dynamic feature module through Play Core split install and returns a bridge object
 * from that module, created by reflection. The constructor checks the module and starts a download
 * if it is absent and still installable. A state listener and a completion callback then refresh
 * two LiveData flags, installed and installable. Once an install ends either way, installable is
 * set to the installed result, so a failed module is not requested again by this instance and
 * isModuleActivated then reports false.
 */
package com.obvizo.v2.modules;

import androidx.lifecycle.MutableLiveData;

import com.obvizo.v2.GBApplication;
import com.obvizo.v2.core.common.utils.GBLog;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallSessionStatus;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Set;

public abstract class AbsBaseModuleManager<T> {

    private static final String TAG = AbsBaseModuleManager.class.getSimpleName();

    /**
     * This field is static, so all instances share one manager, and each constructor replaces it
     * with a new one built from the application context.
     */
    private static SplitInstallManager splitInstallManager;
    /**
     * The bridge object is created on the first successful reflection and reused afterwards.
     */
    private T mBridgeImplementationInstance;

    private MutableLiveData<Boolean> mIsInstalled;
    private MutableLiveData<Boolean> mIsInstallable;

    protected abstract String getModuleName();

    protected abstract String getBridgeClassName();

    /**
     * The constructor reaches the abstract getters through installModule, so subclasses must
     * answer them without their own fields, which are not yet assigned. LiveData setValue also
     * requires this to run on the main thread.
     */
    protected AbsBaseModuleManager() {
        initializeModule();
    }

    private void initializeModule() {
        mIsInstalled = new MutableLiveData<>();
        mIsInstalled.setValue(false);

        mIsInstallable = new MutableLiveData<>();
        mIsInstallable.setValue(true);

        splitInstallManager = SplitInstallManagerFactory.create(GBApplication.getAppContext());
        installModule();
    }

    public void installModule() {
        mIsInstalled.setValue(isModuleInstalled());
        if (!mIsInstalled.getValue() && mIsInstallable.getValue()) {

            SplitInstallRequest request =
                    SplitInstallRequest
                            .newBuilder()
                            .addModule(getModuleName())
                            .build();

            splitInstallManager.registerListener(new SplitInstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(SplitInstallSessionState state) {
                    // Only INSTALLED or FAILED for this module ends the wait, and the listener
                    // then removes itself.
                    if (state.moduleNames().contains(getModuleName())
                            && (state.status() == SplitInstallSessionStatus.INSTALLED
                            || state.status() == SplitInstallSessionStatus.FAILED)) {
                        splitInstallManager.unregisterListener(this);
                        mIsInstalled.setValue(isModuleInstalled());
                        mIsInstallable.setValue(isModuleInstalled());
                    }
                }
            });
            splitInstallManager.
                    startInstall(request)
                    .addOnCompleteListener(new OnCompleteListener<Integer>() {
                        @Override
                        public void onComplete(Task<Integer> task) {
                            // The task ends when the request is accepted; the listener above
                            // updates the flags when the download ends.
                            if (!task.isSuccessful()) {
                                mIsInstalled.setValue(isModuleInstalled());
                                mIsInstallable.setValue(isModuleInstalled());
                            }
                        }
                    });
        }
    }

    /**
     * Installed split names are matched case-insensitively; otherwise the module counts as present
     * if its bridge class can be instantiated, for example when that class is already on the
     * classpath.
     */
    private boolean isModuleInstalled() {
        Set<String> installed = splitInstallManager.getInstalledModules();
        for (String name : installed) {
            if (name.equalsIgnoreCase(getModuleName()))
                return true;
        }
        return getBridgeImplementation() != null;
    }

    /**
     * Returns null instead of throwing, and logs the cause, when the class is missing or cannot be
     * created.
     */
    public T getBridgeImplementation() {
        T delegate = null;
        try {
            delegate = instantiateBridgeImplementation();
        } catch (Exception e) {
            GBLog.e(TAG, e.getMessage(), e);
        }
        return delegate;
    }

    private T instantiateBridgeImplementation() throws Exception {
        if (mBridgeImplementationInstance == null)
            mBridgeImplementationInstance = (T) (Class.forName(getBridgeClassName()).newInstance());
        return mBridgeImplementationInstance;
    }

    public boolean isModuleActivated() {
        if (mIsInstallable != null && mIsInstallable.getValue() != null && mIsInstallable.getValue()) {
            try {
                // Activation needs both a true installable flag and a bridge instance; a null or
                // false flag skips the reflection entirely.
                return instantiateBridgeImplementation() != null;
            } catch (Exception e) {
                GBLog.e(TAG, e.getMessage(), e);
            }
        }
        return false;
    }
}
