package com.obvizo.v2.ads.core.providers.dfp;

import com.obvizo.v2.ads.core.providers.admob.AdmobAdItem;

import org.json.JSONObject;

/** A DFP ad unit, served by Google's ads SDK like AdMob's. */
public class DfpAdItem extends AdmobAdItem
{
	/**
	 * Reads adUnitId through AdmobAdItem and adds nothing of its own.
	 */
	public DfpAdItem(JSONObject json)
	{
		super(json);
	}
}
