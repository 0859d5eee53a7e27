/*
 * Tests which launch ad AdsSplashManager picks from the loaded strategy and how it reports the
 * outcome to a listener that keeps the shown view and counts failures and closes. Each showSplash
 * call loads settings, starts a fresh manager and idles the main looper, so results can be read
 * right after it.
 */
package com.obvizo.v2.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.obvizo.v2.TestSettings;
import com.obvizo.v2.modules.ads.interfaces.AbstractAdHandler;
import com.swelen.ads.SwelenAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AdsSplashManagerTest {

    private View mSplash;
    private int mFailed;
    private int mClosed;
    private final AdsSplashManagerListener mListener = new AdsSplashManagerListener() {
        @Override
        public void onSplashExists(View view, boolean success, boolean hasDoneClick, AbstractAdHandler handler) {
            mSplash = view;
        }

        @Override
        public void onSplashFailed() {
            mFailed++;
        }

        @Override
        public void onClosedAd() {
            mClosed++;
        }
    };
    private Activity mActivity;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * mSplash and the counters are never reset, so later calls add to them; the second test relies
     * on its first call leaving mSplash null.
     */
    private void showSplash(boolean interstitialAtLaunch, String strategy) throws Exception {
        TestSettings.load(interstitialAtLaunch, strategy);
        new AdsSplashManager(mActivity, mListener).initManager();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchInterstitialFallsToTheNextItemAndCloses() throws Exception {
        // The Smaato item has no ad space id and fails, so the Swelen item with a slot id is
        // shown.
        showSplash(false, "[{type:SMAATO,identifier:s},{type:SWELEN,identifier:w,slotId:w1}]");
        assertTrue(mSplash instanceof SwelenAdView);
        // A click on the shown view closes it, giving one close and no failure.
        mSplash.performClick();
        assertEquals(1, mClosed);
        assertEquals(0, mFailed);
    }

    @Test
    public void launchOnlyProvidersNeedInterstitialsAtLaunch() throws Exception {
        String strategy = "[{type:ADMOB,identifier:a,adUnitId:u},{type:INTERNAL,identifier:i,text:t}]";
        // With interstitialAtLaunch false neither the AdMob nor the internal item serves as a
        // launch ad, so no view shows and one failure is reported.
        showSplash(false, strategy);
        assertNull(mSplash);
        assertEquals(1, mFailed);

        // With the flag true the same strategy yields AdMob's view.
        showSplash(true, strategy);
        assertTrue(mSplash instanceof AdView);
    }
}
