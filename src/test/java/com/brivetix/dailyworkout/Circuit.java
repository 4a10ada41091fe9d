package com.brivetix.dailyworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.utils.SavedSharedPrefrence;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/** Starts a workout screen with the given Settings durations and follows its real timers. */
class Circuit {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> T start(Class<T> screen, int workoutSeconds, int restSeconds) {
        // Every sound reports 50 ms with no preparation delay, so the screens' MediaPlayer calls
        // succeed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        // Saved before setup so onCreate reads them. Saving after setup would leave the defaults
        // in force. The activity is only used as a Context here.
        SavedSharedPrefrence.savestatus_workoutduration(controller.get(), workoutSeconds);
        SavedSharedPrefrence.savestatus_restduration(controller.get(), restSeconds);
        // Kept so stopAll can stop it after the test.
        started.add(controller);
        return controller.setup().get();
    }

    /** Stops the started screens, whose onStop cancels their timers, so no later test gets their ticks. */
    static void stopAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop();
        }
        started.clear();
    }

    /** Sends the last started screen to the background, as switching to another app does. */
    static void leave() {
        // start must have been called first. With nothing started this throws
        // IndexOutOfBoundsException.
        started.get(started.size() - 1).pause().stop();
    }

    /** Brings the last started screen back to the front. */
    static void comeBack() {
        started.get(started.size() - 1).restart().resume();
    }

    /** Runs the main looper as the timers post to it until done holds; returns the milliseconds. */
    static long waitFor(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long start = System.nanoTime();
        idle();
        while (!done.getAsBoolean()) {
            // Wall-clock time, because the timers tick in real time. Going past timeoutMs fails
            // the test.
            if ((System.nanoTime() - start) / 1_000_000 > timeoutMs) {
                throw new AssertionError("not done after " + timeoutMs + " ms");
            }
            // The timers post to the main looper from real time, so the test sleeps and then runs
            // what they posted.
            Thread.sleep(10);
            idle();
        }
        // Elapsed milliseconds, including the first idle, e.g. to check that a rest lasted over
        // 1.5 s.
        return (System.nanoTime() - start) / 1_000_000;
    }

    /** Runs what the timers have posted so far. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses through the pause control; the countdown holds for 1.5 s. Returns where it holds. */
    static int pausedCountdown(View pause, IntSupplier k) throws InterruptedException {
        pause.performClick();
        idle();
        int held = k.getAsInt();
        // 1.5 s is more than one tick, so a countdown still running would have changed k.
        Thread.sleep(1500);
        idle();
        assertEquals(held, k.getAsInt());
        return held;
    }

    static boolean toasted(String text) {
        // Only the latest toast is compared. A matching toast followed by another one does not
        // count.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static int drawn(Drawable drawable) {
        // The resource id the drawable was created from.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
