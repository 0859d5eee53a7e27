/*
 * Tries to show a splash ad at app launch by walking the ad items of the shared AdsStrategy list
 * in order until one provider succeeds. After construction, initManager must be called to start.
 * Each attempt builds a provider handler on a background thread, and the handler reports back
 * through didGetSplash or didFailGetSplash. A failure advances mAdIndexOnList and tries the next
 * item, and onSplashFailed is sent once the list is exhausted. Banner callbacks from handlers are
 * treated as splash results, and didClosed forwards the ad's closing to the listener.
 */
package com.obvizo.v2.ads.core;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.obvizo.v2.ads.core.providers.admob.AdmobAdItem;
import com.obvizo.v2.ads.core.providers.admob.AdmobHandler;
import com.obvizo.v2.ads.core.providers.dfp.DfpAdItem;
import com.obvizo.v2.ads.core.providers.dfp.DfpHandler;
import com.obvizo.v2.ads.core.providers.facebook.FacebookHandler;
import com.obvizo.v2.ads.core.providers.facebook.FacebookItem;
import com.obvizo.v2.ads.core.providers.internal.InternalAdItem;
import com.obvizo.v2.ads.core.providers.internal.InternalHandler;
import com.obvizo.v2.ads.core.providers.smaato.SmaatoHandler;
import com.obvizo.v2.ads.core.providers.smaato.SmaatoItem;
import com.obvizo.v2.ads.core.providers.swelen.SwelenHandler;
import com.obvizo.v2.ads.core.providers.swelen.SwelenItem;
import com.obvizo.v2.core.common.utils.GBLog;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.modules.ads.data.AdItem;
import com.obvizo.v2.modules.ads.data.GBNativeAd;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

import java.util.ArrayList;

public class AdsSplashManager implements AdsHandlerListener
{

	private static final String TAG = AdsSplashManager.class.getSimpleName();

	private AdsSplashManagerListener mListener;

	private Activity mActivity;
	private View mView;

	private ArrayList<AdItem> adItemsList = null;
	/**
	 * Index of the strategy item being tried; it only moves forward.
	 */
	private int mAdIndexOnList = 0;

	/**
	 * Constructor
	 * 
	 * @param activity
	 *            The activity for which the manager are initialized
	 * @param listener
	 *            The listener to call in order to send notification to the activity
	 */
	public AdsSplashManager(Activity activity, AdsSplashManagerListener listener)
	{
		mActivity = activity;
		mListener = listener;
		adItemsList = AdsStrategy.getInstance().getStrategyAdItems();
	}

	public void initManager()
	{
		// An empty or absent strategy list reports failure straight away, without starting any
		// handler.
		if (adItemsList == null || adItemsList.size() == 0)
			mListener.onSplashFailed();
		else
			initSplash();
	}

	/**
	 * Initialize the different providers list of request for splash and initialize
	 */
	private void initSplash()
	{
		GBLog.v(TAG, "Initializing Splash");
		if (adItemsList != null && adItemsList.size() != 0)
			showInterstitialAtLaunch(mAdIndexOnList);
	}

	private void showInterstitialAtLaunch(int itemIndexOnList)
	{
		AdItem item = getAdItemToDisplay(itemIndexOnList);

		// A null item, which comes from an index past the end, ends the attempt with no listener
		// call. So does an item type not listed in this switch.
		if (item != null)
			switch (item.getType())
			{
				case SWELEN:
				case SMAATO:
				case FACEBOOK:
					showInterstitialAds(item);
					break;
				case INTERNAL:
				case DFP:
				case ADMOB:
					// Internal, DFP and AdMob items are shown at launch only when the
					// interstitial-at-launch setting is on. Otherwise they count as failures, and
					// the next item is tried right away.
					if (Settings.getGbsettingsInterstitialAtLaunch())
						showInterstitialAds(item);
					else
						didFailGetSplash();
					break;
				default:
					break;
			}
	}

	public void showInterstitialAds(final AdItem item)
	{
		// Handlers are created and asked for their splash on a background thread. didGetSplash
		// passes their results to the listener on whichever thread calls it.
		new AsyncTask<Void, Void, View>()
		{
			@Override
			protected View doInBackground(Void... params)
			{
				if (item != null)
					switch (item.getType())
					{
						case INTERNAL:
							InternalHandler handler = new InternalHandler((InternalAdItem)item, AdsSplashManager.this);
							GBLog.i(TAG, "getting Internal splash");
							handler.getSplash(mActivity);
							break;
						case ADMOB:
							new AdmobHandler((AdmobAdItem)item, AdsSplashManager.this).getSplash(mActivity);
							break;
						case SWELEN:
							SwelenHandler swelenHandler = new SwelenHandler((SwelenItem)item, AdsSplashManager.this);
							GBLog.i(TAG, "getting swelen splash");
							swelenHandler.getSplash(mActivity);
							break;
						case SMAATO:
							SmaatoHandler smaatoHandler = new SmaatoHandler((SmaatoItem)item, AdsSplashManager.this);
							GBLog.i(TAG, "getting Smaato splash");
							smaatoHandler.getSplash(mActivity);
							break;
						case DFP:
							new DfpHandler((DfpAdItem)item, AdsSplashManager.this).getSplash(mActivity);
							break;
						case FACEBOOK:
							FacebookHandler facebookHandler = new FacebookHandler((FacebookItem)item, AdsSplashManager.this);
							GBLog.i(TAG, "getting Facebook splash");
							facebookHandler.getSplash(mActivity);
							break;
						default:
							GBLog.i(TAG, "unable to get splash : ad provider unknown");
							didFailGetSplash();
							break;
					}
				else
				{
					GBLog.w(TAG, "unable to get splash : item = null");
					didFailGetSplash();
				}
				return null;
			}
		}.execute();
	}

	private AdItem getAdItemToDisplay(int index)
	{
		AdItem item = null;
		// Returns null for an index at or beyond the list size.
		if (index < adItemsList.size())
		item = adItemsList.get(index);

		return item;
	}

	@Override
	public void didGetSplash(View interstitialView, boolean success, boolean hasDoneClick, AbstractAdHandler handler)
	{
		mView = interstitialView;
		GBLog.d(TAG, "didGetSplash");
		if (mListener != null)
			mListener.onSplashExists(mView, success, hasDoneClick, handler);
	}

	@Override
	public void didFailGetSplash()
	{
		mView = null;
		GBLog.d(TAG, "didFailGetSplash");

		mAdIndexOnList += 1;
		// The bound is read from the strategy list again rather than from adItemsList. With two
		// items, the first failure sets the index to 1 and tries the second; the second failure
		// sets it to 2 and reports onSplashFailed.
		if (mAdIndexOnList < AdsStrategy.getInstance().getStrategyAdItems().size())
		{
			// Off the main thread the next item is tried directly. On the main thread the attempt
			// is deferred to an AsyncTask.
			if (Looper.myLooper() != Looper.getMainLooper())
				showInterstitialAtLaunch(mAdIndexOnList);
			else
				new AsyncTask<Void, Void, View>()
				{
					@Override
					protected View doInBackground(Void... params)
					{
						showInterstitialAtLaunch(mAdIndexOnList);
						return null;
					}
				}.execute();

		}
		else
		{
			// The equality check makes onSplashFailed fire only on the failure that reaches the
			// end. It is called on whichever thread reported the failure, not posted to the UI
			// thread.
			if (mListener != null && mAdIndexOnList == AdsStrategy.getInstance().getStrategyAdItems().size())
				mListener.onSplashFailed();
		}

	}

	@Override
	public void didGetNativeAd(GBNativeAd nativeAd)
	{
	}

	@Override
	public void didGetBanner(View adView)
	{
		// A handler that delivers a banner view is reported as a splash with success and
		// hasDoneClick both false and no handler.
		didGetSplash(adView, false, false, null);
	}

	@Override
	public void didFailGetBanner()
	{
		didFailGetSplash();
	}

	@Override
	public void didClosed()
	{
		mListener.onClosedAd();
	}
}
