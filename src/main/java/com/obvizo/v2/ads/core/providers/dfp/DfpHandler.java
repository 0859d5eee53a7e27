package com.obvizo.v2.ads.core.providers.dfp;

import com.obvizo.v2.ads.core.providers.admob.AdmobHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

/** DFP's ads come through Google's ads SDK, as AdMob's do. */
public class DfpHandler extends AdmobHandler
{
	/**
	 * Inherits AdmobHandler's loading and its preloading for user-action interstitials.
	 */
	public DfpHandler(DfpAdItem item, AdsHandlerListener listener)
	{
		super(item, listener);
	}
}
