/*
 * Turns a strategy entry's text into a plain coloured text view that serves as the ad.
 */
package com.obvizo.v2.ads.core.providers.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obvizo.v2.ads.core.AbsAdUserActionHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

/** The app's own ads: the view is built from the item; nothing to preload. */
public class InternalHandler extends AbsAdUserActionHandler
{
	private final InternalAdItem mItem;

	public InternalHandler(InternalAdItem item, AdsHandlerListener listener)
	{
		super(listener);
		mItem = item;
	}

	@Override
	public boolean canPreload()
	{
		// Without preloading, showInterstitial builds the view on demand over the current
		// activity.
		return false;
	}

	@Override
	protected View loadAdView(Context context)
	{
		// No text means no ad, so the caller reports a failure.
		if (mItem.getText().isEmpty())
			return null;
		TextView view = new TextView(context);
		view.setText(mItem.getText());
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xFF6A1B9A);
		return view;
	}
}
