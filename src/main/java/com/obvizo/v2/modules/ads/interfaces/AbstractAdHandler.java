package com.obvizo.v2.modules.ads.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gets banners and launch interstitials from one ad provider and answers its listener. Callers may
 * be off the main thread: views are created and touched on the UI thread.
 */
public abstract class AbstractAdHandler
{
	protected final AdsHandlerListener mListener;
	private View mBannerView;

	protected AbstractAdHandler(AdsHandlerListener listener)
	{
		mListener = listener;
	}

	/** Loads an ad from the provider, on the UI thread: its view, or null when none loaded. */
	protected abstract View loadAdView(Context context);

	public void getBanner(final Activity activity)
	{
		activity.runOnUiThread(() -> {
			// Kept so stop can remove it. A refresh replaces it, so stop removes only the latest
			// banner.
			mBannerView = loadAdView(activity);
			if (mBannerView != null)
				mListener.didGetBanner(mBannerView);
			else
				mListener.didFailGetBanner();
		});
	}

	/** The interstitial's view goes to the listener; a click on it closes it. */
	public void getSplash(final Activity activity)
	{
		activity.runOnUiThread(() -> {
			View view = loadAdView(activity);
			if (view == null)
			{
				mListener.didFailGetSplash();
				return;
			}
			// Tapping the interstitial closes it. Here success is always true and hasDoneClick
			// false.
			view.setOnClickListener(v -> mListener.didClosed());
			mListener.didGetSplash(view, true, false, this);
		});
	}

	/** Loads a new banner, handed to the listener like the first. */
	public void refreshAdViewBanner(Activity activity)
	{
		getBanner(activity);
	}

	/** Takes the banner off the screen. */
	public void stop()
	{
		// Does nothing for a banner that never loaded or is already off screen.
		if (mBannerView != null && mBannerView.getParent() != null)
			((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
	}
}
