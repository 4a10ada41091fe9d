/*
 * Checks the launcher as a whole. Tapping a tab must leave only that fragment's views on screen.
 * The Home tab must start WorkoutActivity and, once the activity resumes, list the workouts stored
 * through DatabaseHandler. tap is shared with the other test classes.
 */
package com.brivetix.dailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.database.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreeTabActivityTest {

    @Test
    public void startsOnHomeAndSwitchesThroughTheThreeTabs() {
        ThreeTabActivity activity = Robolectric.setupActivity(ThreeTabActivity.class);
        // button_start1 exists only in the Home fragment, so its presence shows which tab is on
        // screen.
        assertNotNull(activity.findViewById(R.id.button_start1));

        tap(activity, R.id.tab_workouts);
        // Replacing the fragment removes the previous tab's views, so Home's button is gone.
        assertNull(activity.findViewById(R.id.button_start1));
        assertEquals(12, ((ListView) activity.findViewById(R.id.list_workout)).getAdapter().getCount());

        tap(activity, R.id.tab_settings);
        assertNotNull(activity.findViewById(R.id.number_button));
        assertNull(activity.findViewById(R.id.list_workout));

        tap(activity, R.id.tab_home);
        assertNotNull(activity.findViewById(R.id.button_start1));
        assertNull(activity.findViewById(R.id.number_button));
    }

    @Test
    public void homeTabStartsTheWorkoutAndListsTheStoredWorkoutsOnReturn() {
        ActivityController<ThreeTabActivity> controller = Robolectric.buildActivity(ThreeTabActivity.class).setup();
        ThreeTabActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.list_event);
        assertEquals(0, list.getCount());

        tap(activity, R.id.button_start1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), started.getComponent().getClassName());
        // The rows are added while the activity is paused. A count of 2 after resume shows the
        // list is read again when the screen comes back.
        controller.pause();
        DatabaseHandler databaseHandler = new DatabaseHandler(activity);
        databaseHandler.opendatabase();
        // GetWorkouts orders by rowid, so row 1 of the list is the second row added.
        databaseHandler.AddWorkout("2026-12-12", "08-00", "08-07", "12122026080000");
        databaseHandler.AddWorkout("2026-12-12", "18-30", "18-37", "12122026063000");
        controller.resume();

        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Done", ((TextView) row.findViewById(R.id.textViewdone)).getText().toString());
        // The row text is date, two spaces, start, " to ", finish, as getTime joins them.
        assertEquals("2026-12-12  18-30 to 18-37", ((TextView) row.findViewById(R.id.txtworktime)).getText().toString());
    }

    /**
     * Idling the main looper runs the fragment transaction that the click only scheduled, so
     * callers can assert on the new views at once.
     */
    static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
