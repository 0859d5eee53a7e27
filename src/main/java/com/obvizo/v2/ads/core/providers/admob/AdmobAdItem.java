/*
 * A strategy entry that also keeps its adUnitId value, or an empty string when the key is absent.
 */
package com.obvizo.v2.ads.core.providers.admob;

import com.obvizo.v2.modules.ads.data.AdItem;

import org.json.JSONObject;

public class AdmobAdItem extends AdItem
{
	private final String mAdUnitId;

	public AdmobAdItem(JSONObject json)
	{
		super(json);
		mAdUnitId = json.optString("adUnitId");
	}

	public String getAdUnitId()
	{
		return mAdUnitId;
	}
}
