/*
 * A strategy entry that also keeps its adSpaceId value, or an empty string when the key is absent.
 */
package com.obvizo.v2.ads.core.providers.smaato;

import com.obvizo.v2.modules.ads.data.AdItem;

import org.json.JSONObject;

public class SmaatoItem extends AdItem
{
	private final String mAdSpaceId;

	public SmaatoItem(JSONObject json)
	{
		super(json);
		mAdSpaceId = json.optString("adSpaceId");
	}

	public String getAdSpaceId()
	{
		return mAdSpaceId;
	}
}
