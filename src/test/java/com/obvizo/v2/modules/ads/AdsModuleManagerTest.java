/*
 * Tests how a module manager becomes active. AdsModuleManager is active right away and its bridge
 * fills a widget found by tag with an ad view. A manager whose bridge class name depends on the
 * reader module being installed starts inactive and turns active once the split-install download,
 * finished by idling the main looper, records that module.
 */
package com.obvizo.v2.modules.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.obvizo.v2.modules.AbsBaseModuleManager;
import com.obvizo.v2.modules.ads.interfaces.IAdsHandler;
import com.swelen.ads.SwelenAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AdsModuleManagerTest {

    @Test
    public void activatedModuleBridgePutsAnAdIntoTheWidget() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout widget = new FrameLayout(activity);
        // getWidgetAdContent gets this tag, and the ad view is expected as this widget's first
        // child.
        widget.setTag("ads_widget");
        activity.setContentView(widget);

        AdsModuleManager manager = new AdsModuleManager();
        // Active straight after construction, with no looper idling.
        assertTrue(manager.isModuleActivated());
        manager.getBridgeImplementation().getWidgetAdContent(activity, "ads_widget");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(widget.getChildAt(0) instanceof SwelenAdView);
    }

    @Test
    public void moduleMissingAtStartIsActivatedWhenItsDownloadEnds() {
        AbsBaseModuleManager<IAdsHandler> manager = new AbsBaseModuleManager<IAdsHandler>() {
            @Override
            protected String getModuleName() {
                return "reader";
            }

            @Override
            protected String getBridgeClassName() {
                // The bridge class arrives with the module's download.
                boolean installed = SplitInstallManagerFactory.create(RuntimeEnvironment.getApplication())
                        .getInstalledModules().contains("reader");
                // The name returned changes once reader is installed, so activation hinges on the
                // install having been recorded.
                return installed ? AdsHandlerBridge.class.getName() : "com.obvizo.v2.modules.reader.ReaderBridge";
            }
        };
        assertFalse(manager.isModuleActivated());
        // Idling runs the posted end of the download, which records reader and notifies listeners,
        // so the manager turns active.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isModuleActivated());
    }
}
