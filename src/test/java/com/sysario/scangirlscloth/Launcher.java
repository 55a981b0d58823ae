/*
 * Runs the app screen by screen without a device. For each screen it sets up the activity from the
 * last started intent, prints its class, then drains ready main-looper work. It then moves the
 * clock one scheduled task at a time until the app starts another activity or no task remains. The
 * next started intent drives the next round, and null ends the loop.
 */
package com.sysario.scangirlscloth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, run with -Dtest=Launcher: does the launcher's part on Robolectric. It starts the
 * manifest's MAIN/LAUNCHER activity, lets the main looper and clock run, starts each activity the
 * app asks for and prints the class of each screen that comes to the front, until the screen in
 * front waits for a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Sets the component explicitly so every intent in the loop, this first one included,
        // carries a class name.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(screen, intent).setup();
            System.out.println(screen.getName());
            looper.idle();
            while ((intent = shadowOf(app).getNextStartedActivity()) == null
                    && !looper.getNextScheduledTaskTime().equals(Duration.ZERO)) {
                looper.runToNextTask();
            }
        }
    }
}
