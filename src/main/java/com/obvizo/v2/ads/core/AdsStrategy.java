/*
 * Keeps one shared list of ad items built from the settings' adsStrategy array, in array order.
 * The list is rebuilt when the settings hand back a different array.
 */
package com.obvizo.v2.ads.core;

import com.obvizo.v2.ads.core.providers.admob.AdmobAdItem;
import com.obvizo.v2.ads.core.providers.dfp.DfpAdItem;
import com.obvizo.v2.ads.core.providers.facebook.FacebookItem;
import com.obvizo.v2.ads.core.providers.internal.InternalAdItem;
import com.obvizo.v2.ads.core.providers.smaato.SmaatoItem;
import com.obvizo.v2.ads.core.providers.swelen.SwelenItem;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.modules.ads.data.AdItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The ad items of the settings' ad strategy, in the order in which they are tried.
 */
public class AdsStrategy
{
	private static AdsStrategy instance;

	private JSONArray mStrategy;
	private ArrayList<AdItem> mAdItems;

	public static synchronized AdsStrategy getInstance()
	{
		if (instance == null)
			instance = new AdsStrategy();
		return instance;
	}

	/** Built again when the settings were loaded again. */
	public synchronized ArrayList<AdItem> getStrategyAdItems()
	{
		JSONArray strategy = Settings.getGbsettingsAdsStrategy();
		// Compared by reference: Settings.load swaps in a new object, so a reload yields a new
		// array and a rebuild. Otherwise every caller shares the cached list.
		if (mAdItems == null || strategy != mStrategy)
		{
			mStrategy = strategy;
			mAdItems = new ArrayList<AdItem>();
			// A missing strategy gives an empty list.
			for (int i = 0; strategy != null && i < strategy.length(); i++)
				mAdItems.add(createAdItem(strategy.optJSONObject(i)));
		}
		return mAdItems;
	}

	private static AdItem createAdItem(JSONObject json)
	{
		// valueOf throws for a type that is missing or not an AdType name. FACEBOOK falls through
		// to default.
		switch (AdItem.AdType.valueOf(json.optString("type")))
		{
			case INTERNAL:
				return new InternalAdItem(json);
			case ADMOB:
				return new AdmobAdItem(json);
			case DFP:
				return new DfpAdItem(json);
			case SMAATO:
				return new SmaatoItem(json);
			case SWELEN:
				return new SwelenItem(json);
			default:
				return new FacebookItem(json);
		}
	}
}
