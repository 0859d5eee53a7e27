package com.obvizo.v2.ads.core;

import android.view.View;

import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;

/** Hears the outcome of the launch interstitial. */
public interface AdsSplashManagerListener
{
	/**
	 * Gets the interstitial's view and the handler that loaded it.
	 */
	void onSplashExists(View view, boolean success, boolean hasDoneClick, AbstractAdHandler handler);

	void onSplashFailed();

	void onClosedAd();
}
