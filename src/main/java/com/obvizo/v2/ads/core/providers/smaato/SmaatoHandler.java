/*
 * Fetches ads for one Smaato item through the base handler's banner and splash paths. loadAdView
 * returns null when loading the item's ad space id fails.
 */
package com.obvizo.v2.ads.core.providers.smaato;

import android.content.Context;
import android.view.View;

import com.smaato.soma.BannerView;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

public class SmaatoHandler extends AbstractAdHandler
{
	private final SmaatoItem mItem;

	public SmaatoHandler(SmaatoItem item, AdsHandlerListener listener)
	{
		super(listener);
		mItem = item;
	}

	@Override
	protected View loadAdView(Context context)
	{
		BannerView adView = new BannerView(context);
		return adView.loadAd(mItem.getAdSpaceId()) ? adView : null;
	}
}
