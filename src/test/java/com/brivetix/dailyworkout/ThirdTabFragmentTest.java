/*
 * Drives the Settings tab inside ThreeTabActivity. It checks that its controls save
 * SavedSharedPrefrence values the workout screen then reads, that the rate, share and feedback
 * rows start outside intents, and that the duration controls stop at their limits. It also checks
 * that the reminder checkbox and time picker schedule or cancel a daily alarm. The helpers treat
 * each number button as three children: child 0 lowers the value, child 1 shows it and child 2
 * raises it.
 */
package com.brivetix.dailyworkout;

import static com.brivetix.dailyworkout.ThreeTabActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.utils.SavedSharedPrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdTabFragmentTest {

    /**
     * Each test builds a fresh activity with the Settings fragment shown.
     */
    private ThreeTabActivity settings() {
        ThreeTabActivity activity = Robolectric.setupActivity(ThreeTabActivity.class);
        tap(activity, R.id.tab_settings);
        return activity;
    }

    private static void press(ThreeTabActivity activity, int numberButton, int child) {
        ((ViewGroup) activity.findViewById(numberButton)).getChildAt(child).performClick();
    }

    private static String number(ThreeTabActivity activity, int numberButton) {
        // Child 1 is the text between the two step controls.
        return ((TextView) ((ViewGroup) activity.findViewById(numberButton)).getChildAt(1)).getText().toString();
    }

    private static List<ScheduledAlarm> alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void controlsSaveWhatTheWorkoutScreensUseAndOpenTheirLinks() {
        ThreeTabActivity activity = settings();
        assertEquals("30", number(activity, R.id.number_button));
        // Child 2 raises the workout duration from 30 to 31, and child 0 lowers the rest duration
        // to 9.
        press(activity, R.id.number_button, 2);
        press(activity, R.id.button_resttime, 0);
        assertEquals(31, SavedSharedPrefrence.get_workoutduration(activity));
        assertEquals(9, SavedSharedPrefrence.get_restduration(activity));
        tap(activity, R.id.checkboxmusic);
        tap(activity, R.id.checkbox_worksound);
        assertEquals("0", SavedSharedPrefrence.getstatus_music(activity));
        assertEquals("0", SavedSharedPrefrence.getstatus_workoutmusic(activity));
        // A new WorkoutActivity must pick up the saved durations and sound setting on creation.
        ActivityController<WorkoutActivity> workout = Robolectric.buildActivity(WorkoutActivity.class).setup();
        assertEquals(31, workout.get().workoutduration);
        assertEquals(9, workout.get().restduration);
        assertEquals("0", workout.get().status_workoutmusic);
        // The workout is stopped so its timer stops posting to the looper.
        workout.pause().stop();

        tap(activity, R.id.rl_rateus);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("https://play.google.com/store/apps/details"));
        tap(activity, R.id.share);
        // Share and feedback go through a chooser, so the intent to check is the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi I have downloaded"));
        tap(activity, R.id.feedback);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
    }

    @Test
    public void numberButtonsStayWithinTheirRanges() {
        // These values are saved before the tab is built, putting workout at 120 and rest at 1,
        // which the test treats as the limits.
        ThreeTabActivity saved = Robolectric.buildActivity(ThreeTabActivity.class).get();
        SavedSharedPrefrence.savestatus_workoutduration(saved, 120);
        SavedSharedPrefrence.savestatus_restduration(saved, 1);
        ThreeTabActivity activity = settings();
        // Raising at 120 and lowering at 1 must leave both values unchanged, while lowering from
        // 120 gives 119.
        press(activity, R.id.number_button, 2);
        press(activity, R.id.button_resttime, 0);
        assertEquals("120", number(activity, R.id.number_button));
        assertEquals("1", number(activity, R.id.button_resttime));
        press(activity, R.id.number_button, 0);
        assertEquals(119, SavedSharedPrefrence.get_workoutduration(activity));
    }

    @Test
    public void reminderOffCancelsTheAlarmAndOnSetsItDailyAtTheSavedTime() {
        ThreeTabActivity activity = settings();
        CheckBox reminder = activity.findViewById(R.id.checkBox_reminder);
        assertTrue(reminder.isChecked());
        // A reminder notification is posted first, so the later turn-off can be seen to clear it.
        new SampleAlarmReceiver().onReceive(activity, new Intent());

        tap(activity, R.id.checkBox_reminder);
        assertEquals("0", SavedSharedPrefrence.getstatus_reminder(activity));
        assertTrue(alarms(activity).isEmpty());

        // Turning the reminder on schedules exactly one alarm. Turning it off again cancels the
        // alarm, removes the notification and unchecks the box.
        tap(activity, R.id.checkBox_reminder);
        assertEquals(1, alarms(activity).size());
        tap(activity, R.id.checkBox_reminder);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(alarms(activity).isEmpty());
        assertFalse(reminder.isChecked());

        // With no time picked, the alarm repeats daily at 07:30, the default shown.
        tap(activity, R.id.checkBox_reminder);
        ScheduledAlarm alarm = alarms(activity).get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    @Test
    public void pickedReminderTimeIsShownSavedAndScheduled() {
        ThreeTabActivity activity = settings();
        assertEquals("07:30", ((TextView) activity.findViewById(R.id.textView_remindertime)).getText().toString());
        tap(activity, R.id.rl_settings);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The time picked as 6 and 5 is shown and saved as 6:5, without the zero padding of the
        // default 07:30.
        assertEquals("6:5", ((TextView) activity.findViewById(R.id.textView_remindertime)).getText().toString());
        assertEquals("6:5", SavedSharedPrefrence.getremindertime(activity));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms(activity).get(0).getTriggerAtMs());
        assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));

        // With the reminder off, picking 8:00 must still save the time but schedule nothing.
        tap(activity, R.id.checkBox_reminder);
        tap(activity, R.id.rl_settings);
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("8:0", SavedSharedPrefrence.getremindertime(activity));
        assertTrue(alarms(activity).isEmpty());
    }
}
