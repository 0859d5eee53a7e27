package com.obvizo.v2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the host here, and prints what the launcher shows, section by
 * section as a user opens them: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        GBMainActivity activity = Robolectric.buildActivity(GBMainActivity.class).setup().get();
        run();
        System.out.println("== Misterlo started");
        print(activity.getWindow().getDecorView(), "");
        ViewGroup splash = activity.findViewById(com.obvizo.misterlo.R.id.main_splash);
        // Closes the launch interstitial if one loaded, so it does not stay over the sections.
        if (splash.getChildCount() > 0)
            splash.getChildAt(0).performClick();
        run();
        ViewGroup sections = activity.findViewById(com.obvizo.misterlo.R.id.main_sections);
        for (int i = 0; i < sections.getChildCount(); i++) {
            Button section = (Button) sections.getChildAt(i);
            System.out.println("== the user opens " + section.getText());
            section.performClick();
            run();
            print(activity.getWindow().getDecorView(), "");
            // An interstitial on the user's action covers the content until the user taps it.
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Child 0 is the activity's layout. A second child is the interstitial added over it.
            if (content.getChildCount() > 1)
                content.getChildAt(1).performClick();
        }
    }

    // Lets the background work and the main looper run for a moment.
    private static void run() throws InterruptedException {
        // About one second: 20 rounds of idling the main looper, each followed by a 50 ms sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // An invisible view's whole subtree is skipped too.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // getId() > 0 leaves out views without an id.
        String name = view.getId() > 0 ? " [" + view.getResources().getResourceEntryName(view.getId()) + "]" : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Prints only views with an id or text, but walks every visible child.
        if (!name.isEmpty() || !text.isEmpty())
            System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
