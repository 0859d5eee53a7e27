/*
 * Fetches ads for one Facebook item through the base handler's banner and splash paths only, since
 * it is not a user-action handler. A failed load gives null.
 */
package com.obvizo.v2.ads.core.providers.facebook;

import android.content.Context;
import android.view.View;

import com.facebook.ads.AdView;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

public class FacebookHandler extends AbstractAdHandler
{
	private final FacebookItem mItem;

	public FacebookHandler(FacebookItem item, AdsHandlerListener listener)
	{
		super(listener);
		mItem = item;
	}

	@Override
	protected View loadAdView(Context context)
	{
		AdView adView = new AdView(context);
		return adView.loadAd(mItem.getPlacementId()) ? adView : null;
	}
}
