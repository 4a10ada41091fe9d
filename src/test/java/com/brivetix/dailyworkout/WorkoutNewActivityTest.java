/*
 * Drives WorkoutNewActivity under Robolectric with the Circuit helpers: start opens it, waitFor
 * polls a condition such as a shown toast within a limit, and drawn gives what is compared with
 * R.drawable ids. The tests cover the order of exercises and rests, a rest held while paused or
 * away and ended by next, and the paused countdown with the index held at both ends.
 */
package com.brivetix.dailyworkout;

import static com.brivetix.dailyworkout.Circuit.comeBack;
import static com.brivetix.dailyworkout.Circuit.drawn;
import static com.brivetix.dailyworkout.Circuit.idle;
import static com.brivetix.dailyworkout.Circuit.leave;
import static com.brivetix.dailyworkout.Circuit.pausedCountdown;
import static com.brivetix.dailyworkout.Circuit.start;
import static com.brivetix.dailyworkout.Circuit.toasted;
import static com.brivetix.dailyworkout.Circuit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkoutNewActivityTest {

    @After
    public void stopTimers() {
        // Runs after every test, failed ones too, so Circuit.stopAll is reached each time.
        Circuit.stopAll();
    }

    @Test
    public void pacesExerciseAndRestFromSettingsAndRunsTheExercisesInOrder() throws Exception {
        WorkoutNewActivity a = start(WorkoutNewActivity.class, 1, 2);
        assertEquals("Jumping jacks", a.tex_workout.getText().toString());
        waitFor(() -> toasted("Rest Start"), 3000);
        long rest = waitFor(() -> toasted("Rest finish"), 4000);
        // The long from waitFor is read as milliseconds, as the message says, and the rest must
        // last more than 1500 of them.
        assertTrue("rest of " + rest + " ms", rest > 1500);
        assertEquals(R.drawable.wallsit, drawn(a.imageView_work.getBackground()));

        // Eight clicks, n from 1 to 8, go from wallsit to lunges3; two more rests then reach
        // sideplank, so the following wait expects Complete rather than another rest.
        for (int n = 1; n < 9; n++) {
            a.imageView_next.performClick();
        }
        assertEquals(R.drawable.lunges3, drawn(a.imageView_work.getBackground()));
        waitFor(() -> toasted("Rest Start"), 3000);
        waitFor(() -> toasted("Rest finish"), 4000);
        assertEquals(R.drawable.pushuprotation, drawn(a.imageView_work.getBackground()));
        waitFor(() -> toasted("Rest Start"), 3000);
        waitFor(() -> toasted("Rest finish"), 4000);
        assertEquals(R.drawable.sideplank, drawn(a.imageView_work.getBackground()));
        waitFor(() -> toasted("Complete"), 3000);
    }

    @Test
    public void restHoldsWhilePausedOrHiddenGoesOnOnReturnAndEndsOnNext() throws Exception {
        WorkoutNewActivity a = start(WorkoutNewActivity.class, 1, 2);
        waitFor(() -> toasted("Rest Start"), 3000);
        // The count taken once the rest has started must not grow while paused, so no toast, Rest
        // finish included, may be shown in those 2.5 s.
        int shown = ShadowToast.shownToastCount();
        a.imageView_pause.performClick();
        Thread.sleep(2500);
        idle();
        assertEquals(shown, ShadowToast.shownToastCount());
        a.imageView_pause.performClick();
        waitFor(() -> toasted("Rest finish"), 4000);

        waitFor(() -> toasted("Rest Start"), 3000);
        shown = ShadowToast.shownToastCount();
        leave();
        Thread.sleep(2500);
        idle();
        assertEquals(shown, ShadowToast.shownToastCount());
        comeBack();
        waitFor(() -> toasted("Rest finish"), 4000);
        assertEquals(R.drawable.pushup, drawn(a.imageView_work.getBackground()));

        // Waits for a rest that has begun, with flagrest above 0, so the click lands inside it and
        // must bring flagrest to 0.
        waitFor(() -> toasted("Rest Start") && a.flagrest > 0, 3000);
        a.imageView_next.performClick();
        Thread.sleep(500);
        idle();
        assertEquals(0, a.flagrest);
    }

    @Test
    public void pauseHoldsTheCountdownAndTheEndsHoldTheIndex() throws Exception {
        WorkoutNewActivity a = start(WorkoutNewActivity.class, 30, 7);
        waitFor(() -> a.k < 30, 2000);
        pausedCountdown(a.imageView_pause, () -> a.k);

        // At the first exercise previous keeps i at 0; twelve next clicks then stop at 11, with
        // Complete shown.
        a.imageView_previous.performClick();
        assertEquals(0, a.i);
        for (int n = 0; n < 12; n++) {
            a.imageView_next.performClick();
        }
        assertEquals(11, a.i);
        assertTrue(toasted("Complete"));
    }
}
