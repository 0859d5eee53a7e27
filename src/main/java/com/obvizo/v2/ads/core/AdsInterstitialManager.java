/*
 * Decides when to show a full-screen interstitial ad as the user interacts with the app, using one
 * process-wide instance. initManager builds one handler per distinct strategy item identifier and
 * starts their preloading. onUserAction is then called on each UI use: it counts actions and, once
 * the counter reaches the configured delay, shows the first ready handler in strategy order. A
 * successful show resets the counter and timestamp and starts preloading again. Everything stays
 * inert when interstitials are set to show at launch, because initManager then leaves
 * mIsInterstitialEnabled false.
 */
package com.obvizo.v2.ads.core;

import android.view.View;

import com.obvizo.v2.ads.core.providers.admob.AdmobAdItem;
import com.obvizo.v2.ads.core.providers.admob.AdmobHandler;
import com.obvizo.v2.ads.core.providers.dfp.DfpAdItem;
import com.obvizo.v2.ads.core.providers.dfp.DfpHandler;
import com.obvizo.v2.ads.core.providers.internal.InternalAdItem;
import com.obvizo.v2.ads.core.providers.internal.InternalHandler;
import com.obvizo.v2.core.common.utils.GBLog;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.modules.ads.data.AdItem;
import com.obvizo.v2.modules.ads.data.GBNativeAd;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.obvizo.v2.modules.ads.interfaces.AdsHandlerListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AdsInterstitialManager
{
	private static final String TAG = AdsInterstitialManager.class.getSimpleName();

	/**
	 * Handlers keyed by item identifier. This stays null until initAdsHandlers runs, which happens
	 * only when interstitials are enabled.
	 */
	private Map<String, AbsAdUserActionHandler> mMapHandler;
	private AdsHandlerListener mAdsListener;

	private static AdsInterstitialManager instance;
	// counter for displaying splash
	private int mUserActionCounter = 0;
	private boolean mIsInterstitialEnabled = false;
	/**
	 * Time of the last counter init or the last shown ad. The counter is reset once this is 24
	 * hours old.
	 */
	private long mTimestamp;

	public static AdsInterstitialManager getInstance()
	{
		return getInstance(true);
	}

	/**
	 * The instance is created lazily, without synchronization. With init false it is created
	 * without reading settings or loading ads, so initManager must be called later. Only the first
	 * call's init flag matters, since later calls return the existing instance.
	 */
	public static AdsInterstitialManager getInstance(boolean init)
	{
		if (instance == null)
		{
			instance = new AdsInterstitialManager();
			if (init)
				instance.initManager();
		}

		return instance;
	}

	private AdsInterstitialManager()
	{
	}

	public void initManager()
	{
		mIsInterstitialEnabled = !Settings.getGbsettingsInterstitialAtLaunch();
		if (mIsInterstitialEnabled)
		{
			initCounter();
			initAdsHandlers();
			initPreloadAds();
		}
	}

	private void initCounter()
	{
		// Starting the counter at the delay rather than at zero makes the first counted action
		// eligible. With a delay of 5, the counter starts at 5, the next action raises it to 6,
		// and 6 >= 5 lets an ad show if one is ready.
		mUserActionCounter = Settings.getGbsettingsinterstitialCounterDelay();
		mTimestamp = Calendar.getInstance().getTimeInMillis();
	}

	private void initPreloadAds()
	{
		// Handlers that need preloading and are not yet preloaded start it. Handlers that cannot
		// preload count as ready without it.
		for (AbsAdUserActionHandler handler : mMapHandler.values())
			if (handler.canPreload() && !handler.isPreloaded())
				handler.initPreLoad(false);
	}

	/**
	 * onUserAction
	 * <p/>
	 * Should be trigger at each use of the UI everywhere in the app
	 * <p/>
	 * Increment the counter and check if we have to display the interstitial ads
	 */
	public void onUserAction(String sectionId)
	{
		if (!mIsInterstitialEnabled)
			return;

		// Expiry is checked before the section filter, so a stale counter is reset even for
		// actions in sections without interstitials.
		if (!isCurrentCounterValid())
			initCounter();

		if (!isAdsEnabledOnSection(sectionId))
			return;

		mUserActionCounter++;

		if (shouldDisplayInterstitial())
		{
			AbsAdUserActionHandler handler = getAdReadyToShow();
			// The counter is left unchanged when no handler is ready or showInterstitial returns
			// false, so the next action tries again.
			boolean resultDisplayAds = handler != null && handler.showInterstitial();

			if (resultDisplayAds)
			{
				// After a show the counter restarts at zero. With a delay of 5, five more counted
				// actions are needed before the next ad.
				mUserActionCounter = 0;
				mTimestamp = Calendar.getInstance().getTimeInMillis();
				initPreloadAds();
			}
		}
	}

	private boolean isAdsEnabledOnSection(String sectionId)
	{
		return !Settings.getGbsettingsSectionsAdsInterstitialDisabled(sectionId) && !Settings.getGbsettingsSectionsAdsDisabled(sectionId);
	}

	/**
	 * initAdsHandlers
	 * <p/>
	 * Create the ads handlers for interstitial ads
	 */
	private void initAdsHandlers()
	{
		mMapHandler = new HashMap<String, AbsAdUserActionHandler>();
		if (AdsStrategy.getInstance().getStrategyAdItems() == null)
			return;
		for (AdItem item : AdsStrategy.getInstance().getStrategyAdItems())
		{
			if (item == null)
				continue;

			// Items sharing an identifier reuse the first handler created for it, so each
			// identifier has at most one handler.
			AbsAdUserActionHandler handler = mMapHandler.get(item.getIdentifier());
			if (handler == null)
			{
				switch (item.getType())
				{
					case INTERNAL:
						handler = new InternalHandler((InternalAdItem)item, getAdsListener());
						break;
					case ADMOB:
						handler = new AdmobHandler((AdmobAdItem)item, getAdsListener());
						break;
					case DFP:
						handler = new DfpHandler((DfpAdItem)item, getAdsListener());
						break;
					// Only internal, AdMob and DFP items get interstitial handlers. Items of other
					// providers are logged and get no handler.
					default:
						GBLog.i(TAG, "unable to get splash : ad provider unknown");
						break;
				}

				if (handler != null)
					mMapHandler.put(item.getIdentifier(), handler);
			}
		}
	}

	/**
	 * getAdReadyToShow
	 * <p/>
	 * When interstitial ads must be displayed, check who's has priority in the strategy and return it if its ready (preloaded)
	 */
	private AbsAdUserActionHandler getAdReadyToShow()
	{
		if (AdsStrategy.getInstance().getStrategyAdItems() == null || mMapHandler.isEmpty())
			return null;

		// The strategy list order is the priority order. The first item whose handler is
		// preloaded, or needs no preloading, wins, even if a later one is also ready.
		for (int i = 0; i < AdsStrategy.getInstance().getStrategyAdItems().size(); i++)
		{
			AdItem item = AdsStrategy.getInstance().getStrategyAdItems().get(i);
			if (item == null)
				continue;

			AbsAdUserActionHandler handler = mMapHandler.get(item.getIdentifier());
			if (handler != null && (handler.isPreloaded() || !handler.canPreload()))
				return handler;
		}

		return null;
	}

	private void onFailedInitInterstitial()
	{
		GBLog.d(TAG, "onFailedInitInterstitial");
	}

	/**
	 * shouldDisplayInterstitial
	 * 
	 * True when the action counter as expired and when we have at least one preloaded handler
	 */
	private boolean shouldDisplayInterstitial()
	{
		AbsAdUserActionHandler handler = getAdReadyToShow();
		// getAdReadyToShow runs here and again in onUserAction, so readiness is looked up twice
		// for each ad shown.
		return mUserActionCounter >= Settings.getGbsettingsinterstitialCounterDelay() && handler != null && (handler.isPreloaded() || !handler.canPreload());
	}

	private AdsHandlerListener getAdsListener()
	{
		// One listener is created lazily and shared by every handler. Only a splash failure has
		// any effect, and that effect is a debug log.
		if (mAdsListener != null)
			return mAdsListener;

		mAdsListener = new AdsHandlerListener()
		{

			@Override
			public void didGetSplash(View interstitialView, boolean success, boolean hasDoneClick, AbstractAdHandler handler)
			{
			}

			@Override
			public void didFailGetSplash()
			{
				onFailedInitInterstitial();
			}

			@Override
			public void didGetNativeAd(GBNativeAd nativeAd)
			{
			}

			@Override
			public void didGetBanner(View adView)
			{

			}

			@Override
			public void didFailGetBanner()
			{

			}

			@Override
			public void didClosed()
			{

			}
		};

		return mAdsListener;
	}

	/**
	 * isCurrentCounterValid
	 * <p/>
	 * Return true if the last init time is younger than 24h
	 */
	private boolean isCurrentCounterValid()
	{
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// 24 * 3600 * 1000 = 86,400,000 ms, which fits in an int before it is widened to long.
		long expDuration = 24 * 3600 * 1000;
		return currentTime - mTimestamp < expDuration;
	}
}
