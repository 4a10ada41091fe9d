/*
 * Checks that a second DatabaseHandler on the same context, after createdatabase runs again, still
 * sees the first one's rows, and that adding twice under one workout id keeps a single row: three
 * adds give two rows.
 */
package com.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void keepsItsRowsOnALaterStartAndOneRowAWorkoutId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHandler first = new DatabaseHandler(context);
        first.createdatabase();
        first.opendatabase();
        first.AddWorkout("2026-12-12", "08-00", "08-07", "12122026080000");
        first.AddWorkout("2026-12-12", "08-00", "08-09", "12122026080000");
        first.close();

        DatabaseHandler later = new DatabaseHandler(context);
        later.createdatabase();
        later.opendatabase();
        later.AddWorkout("2026-12-12", "18-30", "18-37", "12122026063000");
        ArrayList<Show_My_Event_Entity> rows = later.GetWorkouts();
        assertEquals(2, rows.size());
        // A row's time joins date, two spaces, start, "to" and end; 08-07 rather than 08-09 shows
        // that the first add under the id is the one kept.
        assertEquals("2026-12-12  08-00 to 08-07", rows.get(0).getTime());
        assertEquals("2026-12-12  18-30 to 18-37", rows.get(1).getTime());
    }
}
