/*
 * Fetches ads for one AdMob item. As a user-action handler it can preload, and loadAdView returns
 * the SDK view only when loading the item's ad unit id succeeds.
 */
package com.obvizo.v2.ads.core.providers.admob;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.obvizo.v2.ads.core.AbsAdUserActionHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

public class AdmobHandler extends AbsAdUserActionHandler
{
	private final AdmobAdItem mItem;

	public AdmobHandler(AdmobAdItem item, AdsHandlerListener listener)
	{
		super(listener);
		mItem = item;
	}

	@Override
	protected View loadAdView(Context context)
	{
		AdView adView = new AdView(context);
		return adView.loadAd(mItem.getAdUnitId()) ? adView : null;
	}
}
