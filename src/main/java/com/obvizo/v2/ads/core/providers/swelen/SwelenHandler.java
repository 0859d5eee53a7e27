/*
 * Fetches ads for one Swelen item through the base handler's banner and splash paths. loadAdView
 * returns null when loading the item's slot id fails.
 */
package com.obvizo.v2.ads.core.providers.swelen;

import android.content.Context;
import android.view.View;

import com.swelen.ads.SwelenAdView;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

public class SwelenHandler extends AbstractAdHandler
{
	private final SwelenItem mItem;

	public SwelenHandler(SwelenItem item, AdsHandlerListener listener)
	{
		super(listener);
		mItem = item;
	}

	@Override
	protected View loadAdView(Context context)
	{
		SwelenAdView adView = new SwelenAdView(context);
		return adView.loadAd(mItem.getSlotId()) ? adView : null;
	}
}
