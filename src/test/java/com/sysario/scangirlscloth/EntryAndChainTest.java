/*
 * Robolectric tests of the app's start. The launcher resolves to SplashScreen, which moves on to
 * AActivity once, whether its ad closes, its timer fires or a failed load is retried. AActivity's
 * two buttons open BActivity, whose button opens CActivity. From there each chain screen moves to
 * the next after 10 s, ending at the categories screen, unless Back came first. The two static
 * helpers read Robolectric's started-activity queue, shared by every step, so each start must be
 * consumed before the next check.
 */
package com.sysario.scangirlscloth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import slug.AActivity;
import slug.BActivity;
import slug.CActivity;
import slug.DActivity;
import slug.EActivity;
import slug.FActivity;
import slug.GActivity;
import slug.MActivity;
import slug.NActivity;
import slug.YActivity;

/**
 * The launch, the entry screen, the second screen and the auto-advancing chain.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryAndChainTest {

    /**
     * Pops the oldest started intent not yet read and gives null when none is left, which the
     * tests use to prove that nothing moved on.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> expected, Intent started) {
        // Compares component class names; a null intent throws here, so use it only where a start
        // is expected.
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    @Test
    public void launcherSplashShowsLoadedAdThenOpensEntryScreen() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        // Resolving the launcher intent through the package manager checks that the manifest marks
        // SplashScreen as the MAIN/LAUNCHER entry.
        assertEquals(SplashScreen.class.getName(), launcher);

        // The ad loads while the screen starts; it is shown and closed, which moves on.
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        assertOpens(AActivity.class, nextStarted());
        assertTrue(splash.isFinishing());

        // Once the ad has taken the user on, the 15 s timer does nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(nextStarted());
    }

    @Test
    public void splashTimerAndFailedLoadRetryOpenEntryScreenWhileAdIsAwaited() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        // Runs the timer task directly instead of waiting 15 s.
        splash.new SplashTimerTask().run();
        assertOpens(AActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
        // The retry after the timer has already moved on must start nothing, so only the first
        // path opens AActivity.
        splash.new SplashAdListener().new AdFailedRetryTask().run();
        assertNull(nextStarted());

        splash = Robolectric.buildActivity(SplashScreen.class).create().get();
        // On a fresh splash, the retry after a failed load is enough by itself to move on.
        splash.new SplashAdListener().new AdFailedRetryTask().run();
        assertOpens(AActivity.class, nextStarted());
        assertTrue(splash.isFinishing());

        // Back while the ad loads: neither the late ad nor the 15 s timer moves on.
        ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).create();
        left.get().onBackPressed();
        // Destroyed after Back; 15 s then covers the whole timer, and any late ad must start
        // nothing.
        left.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(nextStarted());
    }

    @Test
    public void entryScreenButtonsOpenSecondScreenAndMenuHasSettings() {
        AActivity entry = Robolectric.buildActivity(AActivity.class).setup().get();
        // The root of the inflated layout is the content frame's first child; its first two
        // children are the buttons.
        ViewGroup layout = (ViewGroup) ((ViewGroup) entry.findViewById(android.R.id.content)).getChildAt(0);
        for (int button = 0; button < 2; button++) {
            // performClick returns true only when a click listener is set, so each button must
            // have one.
            assertTrue(layout.getChildAt(button).performClick());
            assertOpens(BActivity.class, nextStarted());
        }

        Menu menu = new RoboMenu(entry);
        // findItem finds the settings item only if onCreateOptionsMenu inflated it into this menu,
        // and selecting it must count as handled.
        assertTrue(entry.onCreateOptionsMenu(menu));
        assertTrue(entry.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void secondScreenButtonOpensChain() {
        BActivity second = Robolectric.buildActivity(BActivity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) second.findViewById(android.R.id.content)).getChildAt(0);
        // The second screen's button is the first child of its root layout.
        assertTrue(layout.getChildAt(0).performClick());
        assertOpens(CActivity.class, nextStarted());
    }

    @Test
    public void backOnAChainScreenStopsItMovingOn() {
        Class<?>[] chain = {CActivity.class, DActivity.class, EActivity.class, FActivity.class,
                GActivity.class, MActivity.class, NActivity.class, YActivity.class};
        for (Class<?> screen : chain) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // The full 10 s passes after Back; the assertion message names the screen if it still
            // moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertNull(screen.getName(), nextStarted());
        }
    }

    @Test
    public void chainAdvancesEveryTenSecondsToCategories() {
        Class<?>[] chain = {DActivity.class, EActivity.class, FActivity.class, GActivity.class,
                MActivity.class, NActivity.class, YActivity.class, CategoriesActivity_Kesha.class};
        // created is the uptime when the current screen was set up, and its 10 s timer counts from
        // there.
        long created = SystemClock.uptimeMillis();
        Robolectric.buildActivity(CActivity.class).setup();
        for (Class<?> next : chain) {
            shadowOf(Looper.getMainLooper()).idleFor(
                    Duration.ofMillis(created + 9999 - SystemClock.uptimeMillis()));
            assertNull(nextStarted());
            // One more millisecond reaches exactly 10000 ms, when the next screen must start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            Intent started = nextStarted();
            assertOpens(next, started);
            created = SystemClock.uptimeMillis();
            // Each screen is built from the intent the previous one started, so its 10 s timer
            // starts here; the last, CategoriesActivity_Kesha, is built too.
            Robolectric.buildActivity(next.asSubclass(Activity.class), started).setup();
        }
    }
}
