package com.obvizo.v2.modules.ads;

import com.obvizo.v2.modules.AbsBaseModuleManager;
import com.obvizo.v2.modules.ads.interfaces.IAdsHandler;

/**
 * The manager of the ads feature module, whose bridge is an IAdsHandler.
 */
public class AdsModuleManager extends AbsBaseModuleManager<IAdsHandler> {

    @Override
    protected String getModuleName() {
        return "ads";
    }

    @Override
    protected String getBridgeClassName() {
        // Must match AdsHandlerBridge's package and name, because the bridge is loaded by this
        // name.
        return "com.obvizo.v2.modules.ads.AdsHandlerBridge";
    }
}
