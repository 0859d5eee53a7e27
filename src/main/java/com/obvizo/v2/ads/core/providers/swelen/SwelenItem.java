/*
 * A strategy entry that also keeps its slotId value, or an empty string when the key is absent.
 */
package com.obvizo.v2.ads.core.providers.swelen;

import com.obvizo.v2.modules.ads.data.AdItem;

import org.json.JSONObject;

public class SwelenItem extends AdItem
{
	private final String mSlotId;

	public SwelenItem(JSONObject json)
	{
		super(json);
		mSlotId = json.optString("slotId");
	}

	public String getSlotId()
	{
		return mSlotId;
	}
}
