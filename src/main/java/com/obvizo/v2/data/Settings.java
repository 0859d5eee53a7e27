package com.obvizo.v2.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app settings, read from the JSON file that ships in the assets. An id that the settings lack
 * gets a plain default.
 */
public class Settings
{
	/**
	 * Empty until load, so getters used before or without a load return defaults.
	 */
	private static JSONObject sSettings = new JSONObject();

	public static void load(String json) throws JSONException
	{
		// Assigned only after parsing succeeds. On a JSONException the previous settings stay.
		sSettings = new JSONObject(json);
	}

	private static JSONObject child(JSONObject parent, String name)
	{
		JSONObject child = parent.optJSONObject(name);
		return child != null ? child : new JSONObject();
	}

	private static JSONObject section(String sectionId)
	{
		return child(child(sSettings, "sections"), sectionId);
	}

	public static ArrayList<String> getGbsettingsSectionsIds()
	{
		ArrayList<String> ids = new ArrayList<String>();
		// In the order keys() yields. A missing sections object gives an empty list.
		for (Iterator<String> it = child(sSettings, "sections").keys(); it.hasNext();)
			ids.add(it.next());
		return ids;
	}

	public static String getGbsettingsSectionsTitle(String sectionId)
	{
		return section(sectionId).optString("title");
	}

	public static SettingsConstants.ModuleType getGbsettingsSectionsType(String sectionId)
	{
		String type = section(sectionId).optString("type");
		// An empty type gives null. Any other value must name a ModuleType, or valueOf throws.
		return type.isEmpty() ? null : SettingsConstants.ModuleType.valueOf(type);
	}

	public static boolean getGbsettingsSectionsAdsDisabled(String sectionId)
	{
		return section(sectionId).optBoolean("adsDisabled");
	}

	public static boolean getGbsettingsSectionsAdsInterstitialDisabled(String sectionId)
	{
		return section(sectionId).optBoolean("adsInterstitialDisabled");
	}

	public static boolean getGbsettingsInterstitialAtLaunch()
	{
		return sSettings.optBoolean("interstitialAtLaunch");
	}

	public static int getGbsettingsinterstitialCounterDelay()
	{
		return sSettings.optInt("interstitialCounterDelay");
	}

	/** The ad strategy: the ad items to try, in order. */
	public static JSONArray getGbsettingsAdsStrategy()
	{
		return sSettings.optJSONArray("adsStrategy");
	}

	/** The settings of the widget identified by key, as the widgets read them. */
	public static String getGbsettingsWidgetsSettings(String key)
	{
		// A missing widget gives "{}", which the widgets read as all defaults.
		return child(child(sSettings, "widgets"), key).toString();
	}
}
