package com.brivetix.dailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreeTabActivityTest {

    @Test
    public void startsOnHomeAndSwitchesThroughTheThreeTabs() {
        ThreeTabActivity activity = Robolectric.setupActivity(ThreeTabActivity.class);
        assertNotNull(activity.findViewById(R.id.button_start1));

        tap(activity, R.id.tab_workouts);
        assertNull(activity.findViewById(R.id.button_start1));
        assertEquals(12, ((ListView) activity.findViewById(R.id.list_workout)).getAdapter().getCount());

        tap(activity, R.id.tab_settings);
        assertNotNull(activity.findViewById(R.id.number_button));
        assertNull(activity.findViewById(R.id.list_workout));

        tap(activity, R.id.tab_home);
        assertNotNull(activity.findViewById(R.id.button_start1));
        assertNull(activity.findViewById(R.id.number_button));
    }

    static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
