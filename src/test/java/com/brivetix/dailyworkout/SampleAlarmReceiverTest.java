/*
 * Checks SampleAlarmReceiver without any screen. onReceive must post a notification titled for the
 * app whose tap opens ThreeTabActivity. setAlarm must schedule a single wake-up alarm counted in
 * elapsed time, and cancelAlarm must remove it only for the matching request code.
 */
package com.brivetix.dailyworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SampleAlarmReceiverTest {

    @Test
    public void firedAlarmPostsTheReminderThatOpensTheApp() {
        Application context = RuntimeEnvironment.getApplication();
        // The receiver is called directly with an empty intent, and no alarm is fired.
        new SampleAlarmReceiver().onReceive(context, new Intent());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(12121);
        assertEquals("7 Min Workout", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent unwraps the PendingIntent to the intent it launches, so its component
        // shows which screen opens.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ThreeTabActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void setAlarmSetsAOneOffAlarmThatOnlyItsRequestCodeCancels() {
        Application context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        SampleAlarmReceiver receiver = new SampleAlarmReceiver();
        receiver.setAlarm(context, 60000);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Robolectric's clock does not move unless advanced, so elapsedRealtime still equals its
        // value at setAlarm. The trigger is therefore exactly 60000 ms later.
        assertEquals(SystemClock.elapsedRealtime() + 60000, alarm.getTriggerAtMs());
        // An interval of 0 marks a one-off alarm, not a repeating one.
        assertEquals(0, alarm.getIntervalMs());

        // Request code 5 leaves the alarm in place, and only code 0 removes it.
        receiver.cancelAlarm(context, 5);
        assertEquals(1, alarms.getScheduledAlarms().size());
        receiver.cancelAlarm(context, 0);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
