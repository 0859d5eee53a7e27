package com.obvizo.v2.modules.ads.data;

import org.json.JSONObject;

/** One entry of the ad strategy: its provider and its identifier. */
public abstract class AdItem
{
	public enum AdType
	{
		INTERNAL, ADMOB, SWELEN, DFP, SMAATO, FACEBOOK
	}

	private final AdType mType;
	private final String mIdentifier;

	protected AdItem(JSONObject json)
	{
		// valueOf throws when type is missing or names no AdType. AdsStrategy relies on the same
		// rule.
		mType = AdType.valueOf(json.optString("type"));
		mIdentifier = json.optString("identifier");
	}

	public AdType getType()
	{
		return mType;
	}

	public String getIdentifier()
	{
		return mIdentifier;
	}
}
