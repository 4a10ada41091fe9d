/*
 * Checks the exercise screens reached from the workout lists. The Workouts tab's twelve rows open
 * WorkoutInfoActivity with the tapped position, and that screen's title, picture and texts must
 * match the exercise. getdetail gives empty text outside positions 0 to 11. WorkoutListActivity
 * numbers and colours its rows, and WorkoutDetailActivity shows the text for the position it is
 * given.
 */
package com.brivetix.dailyworkout;

import static com.brivetix.dailyworkout.Circuit.drawn;
import static com.brivetix.dailyworkout.ThreeTabActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExerciseScreensTest {

    @Test
    public void workoutsTabRowsOpenTheirExerciseDetail() {
        ThreeTabActivity tabs = Robolectric.setupActivity(ThreeTabActivity.class);
        tap(tabs, R.id.tab_workouts);
        Fragment shown = tabs.getFragmentManager().findFragmentById(R.id.tab_content);
        // Detaching and reattaching the shown fragment makes it build its view a second time, so
        // the list checked below comes from that second build.
        tabs.getFragmentManager().beginTransaction().detach(shown).commitNow();
        tabs.getFragmentManager().beginTransaction().attach(shown).commitNow();
        ListView list = tabs.findViewById(R.id.list_workout);
        assertEquals(12, list.getCount());
        int[] images = {R.drawable.jumpingjack, R.drawable.sideplank};
        String[] names = {"Jumping jacks", "Side plank"};
        int[] texts = {R.string.workout1, R.string.workout12};
        for (int n = 0; n < 2; n++) {
            // Positions 0 and 11 are the first and last rows, each paired with entry n of the
            // three arrays above.
            int pos = n * 11;
            list.getAdapter().getView(pos, null, list).performClick();
            Intent intent = shadowOf(tabs).getNextStartedActivity();
            assertEquals(pos, intent.getIntExtra("pos", -1));

            WorkoutInfoActivity info = Robolectric.buildActivity(WorkoutInfoActivity.class, intent).setup().get();
            ViewGroup collapsing = info.findViewById(R.id.collapsing_toolbar);
            // The displayed name is expected as the last child of the collapsing toolbar layout.
            TextView title = (TextView) collapsing.getChildAt(collapsing.getChildCount() - 1);
            assertEquals(names[n], title.getText().toString());
            assertEquals(images[n], drawn(info.img_mdetail.getDrawable()));
            // The preparation text must be entry pos of the workout string array, the same index
            // the row click passed.
            assertEquals(info.getResources().getStringArray(R.array.workout)[pos], info.txtpreparation.getText().toString());
            assertEquals(info.getString(texts[n]), info.txt_benifits.getText().toString());
            // Pressing the toolbar's home item must finish the info screen.
            shadowOf(info).clickMenuItem(android.R.id.home);
            assertTrue(info.isFinishing());
        }
    }

    @Test
    public void getdetailGivesNoTextOutsideTheTwelveExercises() {
        WorkoutInfoActivity info = Robolectric.setupActivity(WorkoutInfoActivity.class);
        // 12 is one past the last position and -1 one before the first, and both must give an
        // empty string.
        assertEquals("", WorkoutInfoActivity.getdetail(12, info));
        assertEquals("", WorkoutInfoActivity.getdetail(-1, info));
    }

    @Test
    public void workoutListScreenNumbersAndColoursTheTwelveExercises() {
        WorkoutListActivity activity = Robolectric.setupActivity(WorkoutListActivity.class);
        ListView list = activity.findViewById(R.id.list_workout);
        assertEquals(12, list.getCount());
        View row = list.getAdapter().getView(11, null, list);
        TextView number = row.findViewById(R.id.textView_number);
        assertEquals("12", number.getText().toString());
        // Row 11 shows the one-based number 12 on the colour at index 11 of colorlight.
        assertEquals(activity.getResources().getIntArray(R.array.colorlight)[11], ((ColorDrawable) number.getBackground()).getColor());
        row.performClick();
        assertEquals("Side plank", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void detailScreenShowsTheExerciseText() {
        // Position 11 must show workout12, because the string names count from one while positions
        // count from zero.
        Intent intent = new Intent().putExtra("pos", 11);
        WorkoutDetailActivity activity = Robolectric.buildActivity(WorkoutDetailActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.workout12), activity.textViewoneee.getText().toString());
    }
}
