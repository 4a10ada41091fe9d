/*
 * Runs HomeActivity through Circuit with real timers and checks the fields k and i. After Next, k
 * must be back at 29 and the shown exercise must change. Setting k to 0 on the last exercise must
 * lead to a Complete toast. k must keep falling after leaving and coming back, and must stay still
 * while paused. Previous at the first exercise must change neither i nor k.
 */
package com.brivetix.dailyworkout;

import static com.brivetix.dailyworkout.Circuit.comeBack;
import static com.brivetix.dailyworkout.Circuit.drawn;
import static com.brivetix.dailyworkout.Circuit.leave;
import static com.brivetix.dailyworkout.Circuit.pausedCountdown;
import static com.brivetix.dailyworkout.Circuit.start;
import static com.brivetix.dailyworkout.Circuit.toasted;
import static com.brivetix.dailyworkout.Circuit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit runs this after every test, including one that fails.
     */
    @After
    public void stopTimers() {
        Circuit.stopAll();
    }

    @Test
    public void countsThirtyTicksAnExerciseAndCompletesAfterTheLast() throws Exception {
        HomeActivity a = start(HomeActivity.class, 5, 5);
        assertEquals("Jumping jacks", a.tex_workout.getText().toString());
        // Waits until k falls below 30, so the timer is known to be running before Next is
        // pressed.
        waitFor(() -> a.k < 30, 2000);

        a.imageView_next.performClick();
        assertEquals("Wall Sit", a.tex_workout.getText().toString());
        assertEquals(R.drawable.wallsit, drawn(a.imageView_work.getBackground()));
        // Waits until k reads 29 again after Next.
        waitFor(() -> a.k == 29, 2000);
        // Ten more taps after Wall Sit at index 1 reach index 11, Side plank.
        for (int n = 1; n < 11; n++) {
            a.imageView_next.performClick();
        }
        assertEquals("Side plank", a.tex_workout.getText().toString());
        waitFor(() -> a.k < 29, 3000);
        assertFalse(toasted("Complete"));
        // k is set to 0 by hand instead of waiting out the count. The next tick on the last
        // exercise must then bring the toast.
        a.k = 0;
        waitFor(() -> toasted("Complete"), 3000);
    }

    @Test
    public void countdownGoesOnOnReturnAndPauseHoldsItAndPreviousStopsAtTheFirst() throws Exception {
        HomeActivity a = start(HomeActivity.class, 5, 5);
        waitFor(() -> a.k < 30, 2000);
        leave();
        // This is the value at leaving. After coming back, k must drop below it.
        int left = a.k;
        comeBack();
        waitFor(() -> a.k < left, 3000);
        int held = pausedCountdown(a.imageView_pause, () -> a.k);
        // A second tap resumes. The first tick must then bring k to exactly one below the held
        // value.
        a.imageView_pause.performClick();
        waitFor(() -> a.k == held - 1, 2000);

        a.imageView_previous.performClick();
        assertEquals(0, a.i);
        assertEquals(held - 1, a.k);
    }
}
