/*
 * Launches the app the way the launcher would, under Robolectric against the shop server, and
 * prints the text on the screen that follows the splash. start looks up the launcher activity,
 * runs it until it starts another activity, builds that activity from the same intent and lets it
 * load, then print walks its view tree.
 */
package com.dalmetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Starts the app as a person would (README: mvn -q test -Dtest=AppStart): the manifest's launcher
 * activity against the server stand-in, the splash passes, and what the main screen shows is
 * printed. Not part of the test run.
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Asks the package manager which activity answers a launcher intent in this package, and
        // takes the first match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dalmetec.app");
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // Up to 100 rounds of 100 ms of looper time, about ten seconds for the splash, with a
        // short real sleep each round so answers from the server's thread can arrive.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Fifty rounds, about five seconds of looper time, so the main screen's requests come back
        // before printing.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("== " + main.getClass().getSimpleName() + " shows:");
        print(main.getWindow().getDecorView(), "");
    }

    /**
     * Prints the non-empty text of each visible TextView, depth first. An invisible view hides its
     * whole subtree, and each AdapterView level adds two spaces of indent so list rows stand out.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof android.widget.AdapterView ? "  " : ""));
            }
        }
    }
}
