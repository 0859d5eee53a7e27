/*
 * A strategy entry that also keeps its text value, or an empty string when the key is absent.
 */
package com.obvizo.v2.ads.core.providers.internal;

import com.obvizo.v2.modules.ads.data.AdItem;

import org.json.JSONObject;

public class InternalAdItem extends AdItem
{
	private final String mText;

	public InternalAdItem(JSONObject json)
	{
		super(json);
		mText = json.optString("text");
	}

	public String getText()
	{
		return mText;
	}
}
