/*
 * Robolectric tests of AdsBannerManager, driven through a listener that records every view it is
 * given and counts failure calls. AsyncTask work runs inline and the main looper is idled after
 * each step, so assertions see the end of the ad chain. The strategy from setUp puts a Smaato item
 * with an empty ad space id ahead of an AdMob item, so the first item cannot load and the AdMob
 * view is what the manager must fall back to.
 */
package com.obvizo.v2.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.obvizo.v2.TestSettings;
import com.obvizo.v2.modules.ads.interfaces.AdsManagerListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsBannerManagerTest {

    private final List<View> mShown = new ArrayList<>();
    private int mFailed;
    private final AdsManagerListener mListener = new AdsManagerListener() {
        @Override
        public void onAdExists(View view) {
            mShown.add(view);
        }

        @Override
        public void onAdFailed() {
            mFailed++;
        }
    };
    private Activity mActivity;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask work on the calling thread, leaving only posted main-looper work for
        // idle() to flush.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        TestSettings.load(false, "[{type:SMAATO,identifier:s,adSpaceId:''},{type:ADMOB,identifier:a,adUnitId:u}]");
    }

    @Test
    public void bannerFallsToTheNextItemThenIsRefreshedAndStopped() {
        AdsBannerManager manager = new AdsBannerManager(mActivity, mListener, "news");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mShown.size());
        assertTrue(mShown.get(0) instanceof AdView);

        FrameLayout area = new FrameLayout(mActivity);
        area.addView(mShown.get(0));
        manager.refreshBanner(mActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // Re-attached first, then a refreshed banner.
        assertEquals(3, mShown.size());
        assertSame(mShown.get(0), mShown.get(1));

        area.removeAllViews();
        area.addView(mShown.get(2));
        // stopBanner must detach the current banner, which the null parent shows; nothing in this
        // flow failed, so the failure count stays zero.
        manager.stopBanner();
        assertNull(mShown.get(2).getParent());
        assertEquals(0, mFailed);
    }

    @Test
    public void noBannerForHomeOrAdsDisabledAndOneFailureWhenAllItemsFail() throws Exception {
        new AdsBannerManager(mActivity, mListener, "home");
        new AdsBannerManager(mActivity, mListener, "videos");
        shadowOf(Looper.getMainLooper()).idle();
        // Neither a shown view nor a failure: for home and videos the listener is never called.
        assertEquals(0, mShown.size() + mFailed);

        // Facebook has no banner: it fails like the Smaato item without an ad space id.
        TestSettings.load(false, "[{type:SMAATO,identifier:s},{type:FACEBOOK,identifier:f,placementId:p}]");
        // Both items fail, yet onAdFailed is counted once, after the whole chain is tried, not
        // once per item.
        new AdsBannerManager(mActivity, mListener, "news");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mShown.size());
        assertEquals(1, mFailed);
    }
}
