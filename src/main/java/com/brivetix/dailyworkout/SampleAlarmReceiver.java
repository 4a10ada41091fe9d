/*
 * Schedules a one-shot wake-up alarm that broadcasts back to this receiver, which then posts a
 * workout reminder notification that opens ThreeTabActivity when tapped. setAlarm registers the
 * broadcast, onReceive turns each delivery into the notification, and cancelAlarm removes a
 * pending alarm matched by request code.
 */
package com.brivetix.dailyworkout;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class SampleAlarmReceiver extends BroadcastReceiver {
    public static final String PREFS_FLAG = "MyPrefsFlag";
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    public static final int NOTIFICATION_ID = 1;
    int idn;
    String id;
    SharedPreferences prefs;
    SharedPreferences.Editor editorflag;
    int count=0;
    PendingIntent contentIntent;
    NotificationCompat.Builder mBuilder;
    String name;
    String datetime;
    String category;
    String content;
    String audio;
    int emoji;
    @Override
    public void onReceive(Context context, Intent intent) {
        sendNotification("Its Your Workout Time Start Now ", context);
    }

    private void sendNotification(String msg, Context context) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        name="Add New Secret";
        Intent intent = new Intent(context, ThreeTabActivity.class);
        id ="12121";
        // The fixed id parses to 12121 and serves as both the request code and the notification
        // id, so each new reminder replaces the one still showing.
        idn = Integer.parseInt(id);
        contentIntent = PendingIntent.getActivity(context, idn, intent, 0);

        // Build the notification and issue it.
        mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.home24)
                .setContentTitle("7 Min Workout")
                .setContentText(msg)
                .setAutoCancel(true);
        // Tapping opens ThreeTabActivity, and setAutoCancel removes the notification at that
        // point.
        mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(idn, mBuilder.build());

    }
    public void setAlarm(Context context, long starttime) {
        Log.d("time", "AA  " + starttime);
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SampleAlarmReceiver.class);
        // Request code 0 with no flags makes a later setAlarm reuse the same PendingIntent, so the
        // new time replaces any alarm still pending.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Elapsed realtime counts from boot and this type wakes the device, so starttime is a
        // delay in milliseconds from now; 60000 fires one minute later.
        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + starttime, alarmIntent);
        Log.d("set", "set");
    }

    public void cancelAlarm(Context context, int notifyId) {
        Log.e("AlarmDev", "Cancel Alarm");
        try {
            Intent intent = new Intent(context, SampleAlarmReceiver.class);
            // PendingIntent matching includes the request code, so this removes the alarm set by
            // setAlarm only when notifyId is 0.
            PendingIntent sender = PendingIntent.getBroadcast(context, notifyId, intent, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(sender);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


}
