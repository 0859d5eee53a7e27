package com.obvizo.v2.ads.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.GBApplication;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

/**
 * A handler that can show an interstitial on a user action, over the activity that the app is
 * showing.
 */
public abstract class AbsAdUserActionHandler extends AbstractAdHandler
{
	private View mPreloadedView;

	protected AbsAdUserActionHandler(AdsHandlerListener listener)
	{
		super(listener);
	}

	public boolean canPreload()
	{
		return true;
	}

	public boolean isPreloaded()
	{
		return mPreloadedView != null;
	}

	public void initPreLoad(boolean force)
	{
		// Loads on the main looper with the application context, because no activity may be
		// showing yet.
		new Handler(Looper.getMainLooper()).post(() -> {
			mPreloadedView = loadAdView(GBApplication.getAppContext());
			// A failed preload is reported as a failed splash.
			if (mPreloadedView == null)
				mListener.didFailGetSplash();
		});
	}

	/** Shows the interstitial, preloaded or loaded now; false when there is none to show. */
	public boolean showInterstitial()
	{
		// Null until an activity has set itself as current.
		final Activity activity = GBApplication.getCurrentActivity();
		if (activity == null)
			return false;
		final View view = canPreload() ? mPreloadedView : loadAdView(activity);
		// The preloaded view is used once at most, so the next interstitial needs a new preload.
		mPreloadedView = null;
		if (view == null)
			return false;

		final ViewGroup content = activity.findViewById(android.R.id.content);
		// Covers the whole content. A tap removes it and reports the close.
		content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.setOnClickListener(v -> {
			content.removeView(view);
			mListener.didClosed();
		});
		return true;
	}
}
