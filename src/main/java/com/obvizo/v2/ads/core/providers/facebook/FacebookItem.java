/*
 * A strategy entry that also keeps its placementId value, or an empty string when the key is
 * absent.
 */
package com.obvizo.v2.ads.core.providers.facebook;

import com.obvizo.v2.modules.ads.data.AdItem;

import org.json.JSONObject;

public class FacebookItem extends AdItem
{
	private final String mPlacementId;

	public FacebookItem(JSONObject json)
	{
		super(json);
		mPlacementId = json.optString("placementId");
	}

	public String getPlacementId()
	{
		return mPlacementId;
	}
}
