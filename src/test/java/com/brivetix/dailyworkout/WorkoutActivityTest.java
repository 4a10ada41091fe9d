/*
 * Runs WorkoutActivity through Circuit with real timers and short durations. It checks that each
 * exercise is followed by a Rest that lasts the rest duration, that pausing or leaving the app
 * holds the timer, and that Next and Previous stay within the twelve exercises. It also checks
 * that ending the circuit stores exactly one workout row, however it ends.
 */
package com.brivetix.dailyworkout;

import static com.brivetix.dailyworkout.Circuit.comeBack;
import static com.brivetix.dailyworkout.Circuit.drawn;
import static com.brivetix.dailyworkout.Circuit.idle;
import static com.brivetix.dailyworkout.Circuit.leave;
import static com.brivetix.dailyworkout.Circuit.pausedCountdown;
import static com.brivetix.dailyworkout.Circuit.start;
import static com.brivetix.dailyworkout.Circuit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.database.DatabaseHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    /**
     * JUnit runs this after every test, including one that fails.
     */
    @After
    public void stopTimers() {
        Circuit.stopAll();
    }

    @Test
    public void runsTheCircuitWithRestsAndStoresTheWorkout() throws Exception {
        // One second of work and one of rest keep the whole circuit within a few seconds of real
        // time.
        WorkoutActivity a = start(WorkoutActivity.class, 1, 1);
        assertEquals("Jumping jacks", a.tex_workout.getText().toString());
        assertEquals(R.drawable.jumpingjack, drawn(a.imageView_work.getBackground()));

        waitFor(() -> "Rest".contentEquals(a.tex_workout.getText()), 5000);
        // The counter stays visible during Rest.
        assertEquals(View.VISIBLE, a.tex_workout_counter.getVisibility());
        waitFor(() -> !"Rest".contentEquals(a.tex_workout.getText()), 3000);
        assertEquals("Wall Sit", a.tex_workout.getText().toString());
        assertEquals(R.drawable.wallsit, drawn(a.imageView_work.getBackground()));

        // Ten taps from Wall Sit at index 1 reach index 11, the last exercise.
        for (int n = 1; n < 11; n++) {
            a.imageView_next.performClick();
        }
        assertEquals("Side plank", a.tex_workout.getText().toString());
        waitFor(() -> "Workout Done".contentEquals(a.tex_workout_counter.getText()), 6000);
        assertEquals(1, new DatabaseHandler(a).GetWorkouts().size());
    }

    @Test
    public void everyRestLastsTheRestDuration() throws Exception {
        // Each 2 s rest must take more than 1500 ms, which leaves slack for the 10 ms polling.
        // After two rests the third exercise, Push-Up, shows.
        WorkoutActivity a = start(WorkoutActivity.class, 1, 2);
        for (int rest = 0; rest < 2; rest++) {
            waitFor(() -> "Rest".contentEquals(a.tex_workout.getText()), 5000);
            long millis = waitFor(() -> !"Rest".contentEquals(a.tex_workout.getText()), 4000);
            assertTrue("rest of " + millis + " ms", millis > 1500);
        }
        assertEquals("Push-Up", a.tex_workout.getText().toString());
    }

    @Test
    public void restHoldsWhilePausedGoesOnOnReturnAndNextOnTheLastRestEndsTheWorkout() throws Exception {
        WorkoutActivity a = start(WorkoutActivity.class, 1, 2);
        waitFor(() -> "Rest".contentEquals(a.tex_workout.getText()), 5000);
        // Pausing during Rest and sleeping past its 2 s length must leave Rest still showing.
        a.imageView_pause.performClick();
        Thread.sleep(2500);
        idle();
        assertEquals("Rest", a.tex_workout.getText().toString());
        a.imageView_pause.performClick();
        waitFor(() -> "Wall Sit".contentEquals(a.tex_workout.getText()), 3000);

        waitFor(() -> "Rest".contentEquals(a.tex_workout.getText()), 5000);
        // Leaving and coming back during the second Rest must let it run out and show Push-Up.
        leave();
        comeBack();
        waitFor(() -> "Push-Up".contentEquals(a.tex_workout.getText()), 4000);

        // Eight taps from Push-Up at index 2 reach index 10. The Rest after it is the last one,
        // and Next during that Rest must end the workout.
        for (int n = 2; n < 10; n++) {
            a.imageView_next.performClick();
            idle();
        }
        waitFor(() -> "Rest".contentEquals(a.tex_workout.getText()), 5000);
        a.imageView_next.performClick();
        waitFor(() -> "Workout Done".contentEquals(a.tex_workout_counter.getText()), 2000);
        // This waits past one more rest length, then checks that ending during Rest still stores
        // just one row.
        Thread.sleep(2500);
        idle();
        assertEquals(1, new DatabaseHandler(a).GetWorkouts().size());
    }

    @Test
    public void pauseHoldsTheCountdownAndTheEndsHoldTheIndex() throws Exception {
        // A 30 s exercise leaves time to pause partway through.
        WorkoutActivity a = start(WorkoutActivity.class, 30, 1);
        waitFor(() -> a.k < 30, 2000);
        int held = pausedCountdown(a.imageView_pause, () -> a.k);
        // The pause control shows play1 while paused and pause while running.
        assertEquals(R.drawable.play1, drawn(a.imageView_pause.getBackground()));
        a.imageView_pause.performClick();
        assertEquals(R.drawable.pause, drawn(a.imageView_pause.getBackground()));
        waitFor(() -> a.k == held - 1, 2000);

        a.imageView_previous.performClick();
        assertEquals(0, a.i);
        assertEquals("Jumping jacks", a.tex_workout.getText().toString());
        // Twelve taps from index 0 go past the last exercise. The row must be stored at once, and
        // not again when Workout Done appears.
        for (int n = 0; n < 12; n++) {
            a.imageView_next.performClick();
        }
        assertEquals(1, new DatabaseHandler(a).GetWorkouts().size());
        waitFor(() -> "Workout Done".contentEquals(a.tex_workout_counter.getText()), 3000);
        assertEquals(1, new DatabaseHandler(a).GetWorkouts().size());
    }
}
