package com.obvizo.v2.modules.ads.interfaces;

import android.view.View;

import com.obvizo.v2.modules.ads.data.GBNativeAd;

/** Hears what an ad handler got from its provider. */
public interface AdsHandlerListener
{
	void didGetBanner(View adView);

	void didFailGetBanner();

	/**
	 * handler is the one that loaded the view. getSplash always passes success true.
	 */
	void didGetSplash(View view, boolean success, boolean hasDoneClick, AbstractAdHandler handler);

	void didFailGetSplash();

	void didGetNativeAd(GBNativeAd nativeAd);

	void didClosed();
}
