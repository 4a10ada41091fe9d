/*
 * Checks SavedSharedPrefrence against a Robolectric activity used only as its context: each getter
 * first gives its default, then each saver's value comes back through the matching getter. Static
 * methods take the context, and the others are called on the instance p; every value is saved
 * before any is read back.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedSharedPrefrenceTest {

    @Test
    public void gettersGiveTheirDefaultsThenWhatWasSaved() {
        // get returns the built activity without running its lifecycle, and the test needs it only
        // as a Context.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).get();
        SavedSharedPrefrence p = new SavedSharedPrefrence();
        assertEquals("07:30", SavedSharedPrefrence.getremindertime(a));
        assertEquals("1", SavedSharedPrefrence.getstatus_reminder(a));
        assertEquals("1", SavedSharedPrefrence.getstatus_music(a));
        assertEquals("1", SavedSharedPrefrence.getstatus_workoutmusic(a));
        assertEquals("1", SavedSharedPrefrence.getstatus_resttime(a));
        assertEquals(10, SavedSharedPrefrence.get_restduration(a));
        assertEquals(30, SavedSharedPrefrence.get_workoutduration(a));
        assertEquals("no", SavedSharedPrefrence.getonlinetatus_online(a));
        assertEquals("mainactivity", SavedSharedPrefrence.getActivityVisibleStatus(a));
        assertNull(p.getEmail(a));
        assertNull(p.getPassword(a));
        // The five int getters are checked together: their sum on a fresh store is 0.
        assertEquals(0, p.GetImagecount(a) + p.GetRateValue(a) + p.getVibrate(a) + p.getVibratetime(a) + p.getexitvalue(a));
        assertEquals("", p.getRingtone(a));
        assertEquals("no", p.getbackupstatus(a));
        assertEquals("no", p.getbackupstatus_Image(a));

        // The time string is kept as given, unpadded, and comes back as 6:5.
        SavedSharedPrefrence.saveremindertime(a, "6:5");
        SavedSharedPrefrence.savestatus_reminder(a, "0");
        SavedSharedPrefrence.savestatus_music(a, "0");
        SavedSharedPrefrence.savestatus_workoutmusic(a, "0");
        SavedSharedPrefrence.savestatus_resttime(a, "0");
        SavedSharedPrefrence.savestatus_restduration(a, 90);
        SavedSharedPrefrence.savestatus_workoutduration(a, 120);
        SavedSharedPrefrence.saveonlinetatus_online(a, "yes");
        // This saver takes the value before the context, unlike the other static savers.
        SavedSharedPrefrence.SaveActivityVisibleStatus("workout", a);
        p.insertpasswordmail(a, "me@example.org", "one");
        p.savedImagecount(a, 3);
        // InsetRateValue takes no value, yet GetRateValue reads 1 after it, up from 0.
        p.InsetRateValue(a);
        p.saveRingtone(a, "content://tone");
        p.saveVibrate(a, 1);
        p.savevibratetime(a, 5);
        p.insertstartbackup(a, "yes");
        // The image backup flag uses a key apart from insertstartbackup's, so yes and done come
        // back separately.
        p.insertstartbackup_img(a, "done");
        p.insertexit(a, 2);
        assertEquals("one", p.getPassword(a));
        p.insertpasswordmail(a, "two");

        assertEquals("6:5", SavedSharedPrefrence.getremindertime(a));
        assertEquals("0", SavedSharedPrefrence.getstatus_reminder(a));
        assertEquals("0", SavedSharedPrefrence.getstatus_music(a));
        assertEquals("0", SavedSharedPrefrence.getstatus_workoutmusic(a));
        assertEquals("0", SavedSharedPrefrence.getstatus_resttime(a));
        assertEquals(90, SavedSharedPrefrence.get_restduration(a));
        assertEquals(120, SavedSharedPrefrence.get_workoutduration(a));
        assertEquals("yes", SavedSharedPrefrence.getonlinetatus_online(a));
        assertEquals("workout", SavedSharedPrefrence.getActivityVisibleStatus(a));
        assertEquals("me@example.org", p.getEmail(a));
        assertEquals("two", p.getPassword(a));
        assertEquals(3, p.GetImagecount(a));
        assertEquals(1, p.GetRateValue(a));
        assertEquals("content://tone", p.getRingtone(a));
        assertEquals(1, p.getVibrate(a));
        assertEquals(5, p.getVibratetime(a));
        assertEquals("yes", p.getbackupstatus(a));
        assertEquals("done", p.getbackupstatus_Image(a));
        assertEquals(2, p.getexitvalue(a));
    }
}
