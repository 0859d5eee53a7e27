/*
 * Shows one banner ad for a section by walking the ad items of the shared AdsStrategy list in
 * order until a provider delivers a view. The constructor starts the first attempt off the main
 * thread. getBanner builds a provider handler for the current index, and that handler reports back
 * through didGetBanner or didFailGetBanner, which either stores the view or advances
 * mAdIndexOnList and tries the next item. The listener receives onAdExists with the view, or
 * onAdFailed once every item has failed. refreshBanner reuses the stored view and handler, so it
 * has an effect only after a banner has been delivered.
 */
package com.obvizo.v2.ads.core;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.v2.ads.core.providers.admob.AdmobAdItem;
import com.obvizo.v2.ads.core.providers.admob.AdmobHandler;
import com.obvizo.v2.ads.core.providers.dfp.DfpAdItem;
import com.obvizo.v2.ads.core.providers.dfp.DfpHandler;
import com.obvizo.v2.ads.core.providers.internal.InternalAdItem;
import com.obvizo.v2.ads.core.providers.internal.InternalHandler;
import com.obvizo.v2.ads.core.providers.smaato.SmaatoHandler;
import com.obvizo.v2.ads.core.providers.smaato.SmaatoItem;
import com.obvizo.v2.ads.core.providers.swelen.SwelenHandler;
import com.obvizo.v2.ads.core.providers.swelen.SwelenItem;
import com.obvizo.v2.core.common.utils.GBLog;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;
import com.obvizo.v2.modules.ads.data.AdItem;
import com.obvizo.v2.modules.ads.data.GBNativeAd;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;
import com.obvizo.v2.modules.ads.interfaces.AdsManagerListener;
import com.obvizo.v2.modules.ads.interfaces.IAdsBannerManager;

import java.util.ArrayList;

public class AdsBannerManager implements AdsHandlerListener, IAdsBannerManager
{
	private static final String TAG = AdsBannerManager.class.getSimpleName();

	private AdsManagerListener mListener;

	private String mSectionId;
	private Activity mActivity;
	private View mView;

	/**
	 * Handler of the provider currently serving the banner. It is replaced on each attempt,
	 * cleared on failure, and used by stopBanner and refreshBanner.
	 */
	private AbstractAdHandler currentHandler;

	private ArrayList<AdItem> adItemsList = null;
	/**
	 * Position in adItemsList of the provider being tried. It only moves forward, so a manager
	 * never retries an earlier provider.
	 */
	private int mAdIndexOnList = 0;

	public AdsBannerManager(Activity context, AdsManagerListener listener, String sectionId)
	{
		mActivity = context;
		mListener = listener;
		mSectionId = sectionId;
		adItemsList = AdsStrategy.getInstance().getStrategyAdItems();

		// With no strategy items the listener is told of failure at once, on the constructing
		// thread, and no handler is ever created.
		if (adItemsList == null || adItemsList.size() == 0)
			mListener.onAdFailed();
		else
		{
			// The first request runs on a background thread, so handler callbacks can arrive off
			// the UI thread. This is why didGetBanner and didFailGetBanner post their listener
			// calls with runOnUiThread.
			new AsyncTask<Void, Void, View>()
			{
				@Override
				protected View doInBackground(Void... params)
				{
					initBanner();
					return null;
				}
			}.execute();
		}
	}

	private void initBanner()
	{
		GBLog.v(TAG, "Initializing Banner");
		if (adItemsList != null && adItemsList.size() != 0)
			getBanner(mAdIndexOnList);
	}

	public void stopBanner()
	{
		if (currentHandler != null)
			currentHandler.stop();
	}

	private void getBanner(int itemIndexOnList)
	{
		// Home sections and sections with ads disabled get no banner. This return fires neither
		// listener callback, so the listener hears nothing for this attempt.
		if (Settings.getGbsettingsSectionsType(mSectionId) == SettingsConstants.ModuleType.HOME || Settings.getGbsettingsSectionsAdsDisabled(mSectionId))
			return;

		// An index past the end yields null, which is handled below as a failure.
		AdItem item = getAdItemToDisplay(itemIndexOnList);

		if (item != null)
			switch (item.getType())
			{
				case INTERNAL:
					currentHandler = new InternalHandler((InternalAdItem)item, this);
					currentHandler.getBanner(mActivity);
					break;
				case ADMOB:
					currentHandler = new AdmobHandler((AdmobAdItem)item, this);
					GBLog.i(TAG, "getting admob banner");
					currentHandler.getBanner(mActivity);
					break;
				case SWELEN:
					currentHandler = new SwelenHandler((SwelenItem)item, this);
					GBLog.i(TAG, "getting swelen banner");
					currentHandler.getBanner(mActivity);
					break;
				case DFP:
					currentHandler = new DfpHandler((DfpAdItem)item, this);
					GBLog.i(TAG, "getting DFP banner");
					currentHandler.getBanner(mActivity);
					break;
				case SMAATO:
					currentHandler = new SmaatoHandler((SmaatoItem)item, this);
					GBLog.i(TAG, "getting Smaato banner");
					currentHandler.getBanner(mActivity);
					break;
				// An item type without a case here counts as a failed provider, so the next
				// strategy item is tried.
				default:
					GBLog.w(TAG, "unable to get banner : ad provider unknown");
					didFailGetBanner();
					break;
			}
		else
		{
			GBLog.w(TAG, "unable to get banner : item = null");
			didFailGetBanner();
		}

	}

	/**
	 * Returns null instead of throwing when the index is at or beyond the list size; for example,
	 * index 3 on a list of 3 items.
	 */
	private AdItem getAdItemToDisplay(int index)
	{
		AdItem item = null;
		if (index < adItemsList.size())
			item = adItemsList.get(index);

		return item;
	}

	public void refreshBanner(Activity activity)
	{
		//Avoid adding the ads if it is disabled for this section
	    if(Settings.getGbsettingsSectionsAdsDisabled(mSectionId))
	        return;

		mActivity = activity;
		// Nothing is refreshed until didGetBanner has stored a view. After didFailGetBanner both
		// fields are null again.
		if (currentHandler != null && mView != null)
		{
			if (mListener != null)
			{
				ViewGroup oldParentView = (ViewGroup)mView.getParent();
				if (oldParentView != null)
				{
					// The old parent is emptied of all its children, not only mView. The view can
					// then be handed to the listener again to be attached elsewhere.
					oldParentView.removeAllViews();
					mListener.onAdExists(mView);
				}
			}
			new AsyncTask<Void, Void, Void>()
			{

				@Override
				protected Void doInBackground(Void... params)
				{
					if (currentHandler != null)
						currentHandler.refreshAdViewBanner(mActivity);
					return null;
				}
			}.execute();
		}
	}

	@Override
	public void didGetBanner(View adView)
	{
	    //Avoid adding the ads if it is disabled for this section
        if(Settings.getGbsettingsSectionsAdsDisabled(mSectionId))
            return;

		mView = adView;
		GBLog.d(TAG, "didGetBanner");
		if (mListener != null && mView != null)
			mActivity.runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{
					mListener.onAdExists(mView);
				}
			});
	}

	@Override
	public void didGetSplash(View view, boolean success, boolean hasDoneClick, AbstractAdHandler handler)
	{
	}

	@Override
	public void didFailGetSplash()
	{
	}

	@Override
	public void didGetNativeAd(GBNativeAd nativeAd)
	{
	}

	@Override
	public void didFailGetBanner()
	{
		// Clearing the view and handler first keeps refreshBanner from reusing anything from the
		// provider that failed.
		mView = null;
		currentHandler = null;
		GBLog.d(TAG, "didFailGetBanner");
		mAdIndexOnList += 1;
		// The bound is read from the strategy list again rather than from adItemsList. With three
		// items, the first two failures move the index to 1 and 2 and retry; the third makes it 3
		// and takes the else branch.
		if (mAdIndexOnList < AdsStrategy.getInstance().getStrategyAdItems().size())
		{
			// Off the main thread the next provider is requested directly. On the main thread the
			// request is moved to an AsyncTask.
			if (Looper.myLooper() != Looper.getMainLooper())
				getBanner(mAdIndexOnList);
			else
				new AsyncTask<Void, Void, View>()
				{
					@Override
					protected View doInBackground(Void... params)
					{
						getBanner(mAdIndexOnList);
						return null;
					}
				}.execute();

		}
		else
		{
			// The equality check makes onAdFailed fire only on the failure that reaches the end of
			// the list, not on any later failure that pushes the index beyond it.
			if (mListener != null && mAdIndexOnList == AdsStrategy.getInstance().getStrategyAdItems().size())
				mActivity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						mListener.onAdFailed();

					}
				});
		}
	}

	@Override
	public void didClosed()
	{

	}
}
