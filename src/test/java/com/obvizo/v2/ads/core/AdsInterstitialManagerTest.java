/*
 * Tests AdsInterstitialManager's counting: user actions on pages count toward the shipped delay,
 * and reaching it shows an interstitial as a child of the current activity's content view, which a
 * click removes.
 */
package com.obvizo.v2.ads.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.obvizo.v2.GBApplication;
import com.obvizo.v2.TestSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsInterstitialManagerTest {

    @Test
    public void interstitialShowsWhenTheCountReachesTheDelayThenCountsAgain() throws Exception {
        // The shipped delay is 2; home has interstitials disabled, videos all ads.
        TestSettings.load(false, "[{type:SMAATO,identifier:s},{type:ADMOB,identifier:a,adUnitId:u}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test reads the interstitial from this activity's content view.
        GBApplication.setCurrentActivity(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdsInterstitialManager manager = AdsInterstitialManager.getInstance(false);
        manager.initManager();
        shadowOf(Looper.getMainLooper()).idle();

        // The count starts at the delay.
        manager.onUserAction("news");
        assertEquals(1, content.getChildCount());
        content.getChildAt(0).performClick();
        assertEquals(0, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();

        // Counting again from zero: home and videos add nothing, so the first news makes 1 of 2
        // and nothing shows; the second news reaches 2.
        manager.onUserAction("home");
        manager.onUserAction("videos");
        manager.onUserAction("news");
        assertEquals(0, content.getChildCount());
        manager.onUserAction("news");
        assertEquals(1, content.getChildCount());
    }
}
