/*
 * Starts the launcher under Robolectric, waits for the launch interstitial, closes it with a
 * click, then opens the second section and waits for its banner.
 */
package com.obvizo.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.misterlo.R;
import com.swelen.ads.SwelenAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithTheLaunchInterstitialAndASectionBanner() throws Exception {
        // setup drives the activity through create, start and resume, so onResume has run.
        GBMainActivity activity = Robolectric.buildActivity(GBMainActivity.class).setup().get();
        ViewGroup splash = activity.findViewById(R.id.main_splash);
        waitFor(() -> splash.getChildCount() > 0);
        // The shipped strategy's Smaato item has no ad space id: Swelen's comes next.
        assertTrue(splash.getChildAt(0) instanceof SwelenAdView);
        // The click must leave the splash hidden.
        splash.getChildAt(0).performClick();
        assertEquals(View.GONE, splash.getVisibility());

        ((ViewGroup) activity.findViewById(R.id.main_sections)).getChildAt(1).performClick();
        ViewGroup banner = activity.findViewById(R.id.main_banner);
        waitFor(() -> banner.getChildCount() > 0);
        assertTrue(banner.getChildAt(0) instanceof SwelenAdView);
    }

    // The managers' background work runs on real threads; the main looper runs here.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows 10 s, polling every 20 ms, so about 500 rounds. On timeout the loop just ends and
        // the next assertion fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Runs the tasks posted to the main looper, where the handlers create their views.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
