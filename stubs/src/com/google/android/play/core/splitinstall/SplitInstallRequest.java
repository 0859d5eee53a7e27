/*
 * Unlike Play's class, this stub has no getModuleNames(); its install manager reads the field.
 */
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play's feature delivery request: the modules to install. */
public class SplitInstallRequest {
    final List<String> mModuleNames = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SplitInstallRequest mRequest = new SplitInstallRequest();

        public Builder addModule(String moduleName) {
            mRequest.mModuleNames.add(moduleName);
            return this;
        }

        public SplitInstallRequest build() {
            return mRequest;
        }
    }
}
