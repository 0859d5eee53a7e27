/*
 * Reads settings.json from the test application's assets as UTF-8, overwrites only its
 * interstitialAtLaunch flag and adsStrategy array, and passes the edited text to Settings.load, so
 * tests vary just these two keys over the shipped file.
 */
package com.obvizo.v2;

import com.obvizo.v2.data.Settings;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** Loads the shipped settings with another ad strategy and interstitial-at-launch flag. */
public class TestSettings {
    public static void load(boolean interstitialAtLaunch, String strategy) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("settings.json")) {
            JSONObject settings = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            // strategy must be JSON array text; org.json's lenient parser accepts the unquoted
            // keys and single-quoted strings the tests pass, and malformed text throws out of
            // load.
            settings.put("interstitialAtLaunch", interstitialAtLaunch).put("adsStrategy", new JSONArray(strategy));
            Settings.load(settings.toString());
        }
    }
}
