package com.obvizo.v2.core.widgets;

import android.content.res.Resources;
import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a widget's settings, the JSON object that the app settings hold for it.
 */
public class WidgetsSettings {

    /**
     * Malformed settings give an empty object, so each getter returns its default. Every call
     * parses the string again.
     */
    private static JSONObject parse(String settings) {
        try {
            return new JSONObject(settings);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static int getGbsettingsWidgetsWidgetbackgroundcolor(String settings) {
        // parseColor throws on a colour string it cannot read.
        return Color.parseColor(parse(settings).optString("backgroundColor", "#FFFFFF"));
    }

    /** A percentage, from 0 (transparent) to 100 (opaque). */
    public static int getGbsettingsWidgetsWidgetbackgroundopacity(String settings) {
        return parse(settings).optInt("backgroundOpacity", 100);
    }

    public static int getGbsettingsWidgetsBordercolor(String settings) {
        // The default's alpha is 00, which makes the border transparent by default.
        return Color.parseColor(parse(settings).optString("borderColor", "#00000000"));
    }

    public static int getGbsettingsWidgetsMarginTop(String settings, boolean inPixels) {
        return getMargin(settings, "marginTop", inPixels);
    }

    public static int getGbsettingsWidgetsMarginBottom(String settings, boolean inPixels) {
        return getMargin(settings, "marginBottom", inPixels);
    }

    /** The links of a social widget, each with its title and url. */
    public static JSONArray getGbsettingsWidgetsLinks(String settings) {
        JSONArray links = parse(settings).optJSONArray("links");
        return links != null ? links : new JSONArray();
    }

    // Margins are set in dp; inPixels converts them for the screen.
    private static int getMargin(String settings, String name, boolean inPixels) {
        // A missing margin gives 0. Uses the system's display metrics: 8 dp at density 2.75 is 22
        // px.
        int margin = parse(settings).optInt(name);
        return inPixels ? Math.round(margin * Resources.getSystem().getDisplayMetrics().density) : margin;
    }
}
