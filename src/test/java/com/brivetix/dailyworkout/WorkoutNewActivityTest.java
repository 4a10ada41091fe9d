package com.brivetix.dailyworkout;

import static com.brivetix.dailyworkout.Circuit.drawn;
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

@RunWith(RobolectricTestRunner.class)
public class WorkoutNewActivityTest {

    @After
    public void stopTimers() {
        Circuit.stopAll();
    }

    @Test
    public void pacesExerciseAndRestFromSettingsAndRunsTheExercisesInOrder() throws Exception {
        WorkoutNewActivity a = start(WorkoutNewActivity.class, 1, 2);
        assertEquals("Jumping jacks", a.tex_workout.getText().toString());
        waitFor(() -> toasted("Rest Start"), 3000);
        long rest = waitFor(() -> toasted("Rest finish"), 4000);
        assertTrue("rest of " + rest + " ms", rest > 1500);
        assertEquals(R.drawable.wallsit, drawn(a.imageView_work.getBackground()));

        for (int n = 1; n < 9; n++) {
            a.imageView_next.performClick();
        }
        assertEquals(R.drawable.lunges3, drawn(a.imageView_work.getBackground()));
        waitFor(() -> toasted("Rest Start"), 3000);
        waitFor(() -> toasted("Rest finish"), 4000);
        assertEquals(R.drawable.pushuprotation, drawn(a.imageView_work.getBackground()));
        waitFor(() -> toasted("Complete"), 3000);
    }

    @Test
    public void pauseHoldsTheCountdownAndTheEndsHoldTheIndex() throws Exception {
        WorkoutNewActivity a = start(WorkoutNewActivity.class, 30, 7);
        waitFor(() -> a.k < 30, 2000);
        pausedCountdown(a.imageView_pause, () -> a.k);

        a.imageView_previous.performClick();
        assertEquals(0, a.i);
        for (int n = 0; n < 12; n++) {
            a.imageView_next.performClick();
        }
        assertEquals(11, a.i);
        assertTrue(toasted("Complete"));
    }
}
