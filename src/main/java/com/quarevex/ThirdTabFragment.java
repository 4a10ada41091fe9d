/*
 * Runs the settings tab. It edits values kept in SavedSharedPrefrence: workout and rest durations
 * through two number buttons, music, workout-sound and daily-reminder flags through check boxes,
 * and rows that open rating, sharing and feedback screens. onActivityCreated loads each stored
 * value into its widget before attaching that widget's listener, so restoring state never writes
 * back or reschedules. Reminder scheduling shares one AlarmManager and one broadcast PendingIntent
 * between the check box listener, onTimeSet and SetReMinder, so each new schedule replaces the
 * last and cancel removes it. Flags are stored as the strings "1" and "0", and the reminder time
 * as "hour:minute".
 */
package com.quarevex;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetix.dailyworkout.R;
import com.brivetix.dailyworkout.SampleAlarmReceiver;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.utils.SavedSharedPrefrence;

import java.util.Calendar;

/**
 * Registers itself as the picker's OnTimeSetListener, so a chosen time arrives in onTimeSet below.
 */
public class ThirdTabFragment extends Fragment implements TimePickerDialog.OnTimeSetListener {

    ElegantNumberButton button,button_resttime;
    CheckBox checkboxmusic,checkbox_worksound,checkboxrest,checkBox_reminder;

    TextView textViewwrateus,textViewwtm,textViewonee,textViewmusic,
            textworkoutmusic,textremind,textViewwshare,textViewwfeedback,textViewwrt,textView_remindertime;

    public static final String TIMEPICKER_TAG = "timepicker";

    RelativeLayout rl_rateus,share,feedback;


    /**
     * Both are created in onActivityCreated before any listener can fire, and every schedule and
     * cancel call in this class uses them.
     */
    AlarmManager objAlarmManager;
    PendingIntent alarmPendingIntent;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.third_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the current hour and minute are read from this, as the picker's starting position;
        // the stored reminder time is not used for it.
        Calendar calendar = Calendar.getInstance();
        button=getActivity().findViewById(R.id.number_button);
        button.setNumber(""+ SavedSharedPrefrence.get_workoutduration(getActivity()));
        // Limits the stepper to 1 through 120. Each change is saved at once by the listener below,
        // so leaving the tab needs no save step.
        button.setRange(1,120);
        /**
         * Set callback to get a notification when the value changes
         */
        button.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {
                Log.d("TAG", String.format("oldValue: %d   newValue: %d", oldValue, newValue));
                SavedSharedPrefrence.savestatus_workoutduration(getActivity(),newValue);
            }
        });

        button_resttime=getActivity().findViewById(R.id.button_resttime);
        button_resttime.setNumber(""+ SavedSharedPrefrence.get_restduration(getActivity()));
        // Rest duration is limited to 1 through 90 and is saved the same way on every change.
        button_resttime.setRange(1,90);

        // Applies the regular font to the labels and the demi-bold font to the reminder time. It
        // runs before the reminder row is filled in below.
        InitUi();

        button_resttime.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {
                Log.d("TAG", String.format("oldValue: %d   newValue: %d", oldValue, newValue));
                SavedSharedPrefrence.savestatus_restduration(getActivity(),newValue);

            }
        });

       rl_rateus=getActivity().findViewById(R.id.rl_rateus);
        share=getActivity().findViewById(R.id.share);
        feedback=getActivity().findViewById(R.id.feedback);
        RelativeLayout rl_settings=getActivity().findViewById(R.id.rl_settings);

        textremind=getActivity().findViewById(R.id.textremind);
        textView_remindertime=getActivity().findViewById(R.id.textView_remindertime);

        // Shows the stored string as it is. onTimeSet saves it without padding, so 07:05 appears
        // as "7:5".
        textView_remindertime.setText(SavedSharedPrefrence.getremindertime(getActivity()));

        checkBox_reminder=getActivity().findViewById(R.id.checkBox_reminder);
        checkboxmusic=getActivity().findViewById(R.id.checkboxmusic);
        checkbox_worksound=getActivity().findViewById(R.id.checkbox_worksound);

        // InitAction attaches click listeners to rl_rateus, share and feedback, so it must run
        // after those three are found above.
        InitAction();
        // Built once, so every tap on rl_settings reopens this same dialog, starting from the time
        // the tab was created.
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);


        Intent alamShowIntent = new Intent(getActivity(), SampleAlarmReceiver.class);
        alamShowIntent.putExtra("category", "daily_remind");
        objAlarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // Request code 12121 and flags 0 with the same receiver intent give the same PendingIntent
        // on each call. That is what lets cancel below remove an alarm scheduled earlier.
        alarmPendingIntent = PendingIntent.getBroadcast(getActivity(), 12121, alamShowIntent, 0);
        // Set before the listener is attached, so restoring the saved state neither schedules nor
        // cancels the alarm.
        if(SavedSharedPrefrence.getstatus_reminder(getActivity()).equals("1")) {
            checkBox_reminder.setChecked(true);
        } else {
            checkBox_reminder.setChecked(false);
        }

        checkBox_reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    String times= SavedSharedPrefrence.getremindertime(getActivity());
                    // Example: a stored "18:30" splits into hour 18 and min 30; "7:5" gives 7 and
                    // 5.
                    int hour=Integer.parseInt(times.split(":")[0]);
                    int min=Integer.parseInt(times.split(":")[1]);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, min);
                    calendar.set(Calendar.SECOND, 0);
                    // A time that has already passed today first fires tomorrow, then every 24 hours.
                    if(calendar.getTimeInMillis() < System.currentTimeMillis()) {
                        calendar.add(Calendar.DATE, 1);
                    }
                    // This repeats SetReMinder's scheduling steps, so a change to when the
                    // reminder fires has to be made in both places.
                    objAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);

                    // Saved after scheduling. onTimeSet reads this flag to decide whether a newly
                    // picked time must reschedule the alarm.
                    SavedSharedPrefrence.savestatus_reminder(getActivity(),"1");
                } else {

                    // Unchecking clears the shown notification with id 12121 and cancels the
                    // repeating alarm set above.
                    CancelNotification(getActivity(), 12121);
                    objAlarmManager.cancel(alarmPendingIntent);
                    SavedSharedPrefrence.savestatus_reminder(getActivity(),"0");
                }
            }
        });

        // Same pattern as the reminder: the saved flag is restored first, then the listener writes
        // "1" or "0" on every toggle.
        if(SavedSharedPrefrence.getstatus_music(getActivity()).equals("1")) {
            checkboxmusic.setChecked(true);
        } else {
            checkboxmusic.setChecked(false);
        }
        checkboxmusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    SavedSharedPrefrence.savestatus_music(getActivity(),"1");
                } else {
                    SavedSharedPrefrence.savestatus_music(getActivity(),"0");
                }
            }
        });

        // The workout-sound check box is backed by the workoutmusic status key.
        if(SavedSharedPrefrence.getstatus_workoutmusic(getActivity()).equals("1")) {
            checkbox_worksound.setChecked(true);
        } else {
            checkbox_worksound.setChecked(false);
        }
        checkbox_worksound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    SavedSharedPrefrence.savestatus_workoutmusic(getActivity(),"1");
                } else {
                    SavedSharedPrefrence.savestatus_workoutmusic(getActivity(),"0");
                }
            }
        });

        rl_settings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both helpers return true, so the dialog vibrates and closes as soon as a minute
                // is tapped.
                timePickerDialog.setVibrate(isVibrate());
                timePickerDialog.setCloseOnSingleTapMinute(isCloseOnSingleTapMinute());
                // Shown through the child fragment manager under TIMEPICKER_TAG. The chosen time
                // comes back through onTimeSet.
                timePickerDialog.show(getChildFragmentManager(), TIMEPICKER_TAG);

            }
        });
    }

    private void InitUi() {
        textViewonee=getActivity().findViewById(R.id.textViewonee);
        textViewmusic=getActivity().findViewById(R.id.textViewmusic);

        textworkoutmusic=getActivity().findViewById(R.id.textworkoutmusic);
        textViewwtm=getActivity().findViewById(R.id.textViewwtm);
        textViewwrt=getActivity().findViewById(R.id.textViewwrt);
        textViewwrateus=getActivity().findViewById(R.id.textViewwrateus);
        textViewwshare=getActivity().findViewById(R.id.textViewwshare);
        textViewwfeedback=getActivity().findViewById(R.id.textViewwfeedback);
        textremind=getActivity().findViewById(R.id.textremind);
        textView_remindertime=getActivity().findViewById(R.id.textView_remindertime);

        // createFromAsset throws if either font file is missing from assets. The fonts are loaded
        // again on every call.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "AvenirNextLTPro-Regular.otf");
        Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "AvenirNextLTPro-Demi.otf");

        textremind.setTypeface(tf);
        textView_remindertime.setTypeface(tfBold);
        textViewonee.setTypeface(tf);
        textViewmusic.setTypeface(tf);
        textworkoutmusic.setTypeface(tf);
        textViewwtm.setTypeface(tf);
        textViewwrt.setTypeface(tf);
        textViewwrateus.setTypeface(tf);
        textViewwshare.setTypeface(tf);
        textViewwfeedback.setTypeface(tf);
    }

    private void InitAction() {

        rl_rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentn = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with a web URI lets the system choose the handler, such as a browser
                // or store app.
                intentn.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.sevenmin.workout"));
                startActivity(intentn);
            }

        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Makes the share target's activity be dropped from this task when the task is
                // reset from the launcher.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                intent.putExtra(Intent.EXTRA_SUBJECT, "About 7 Minute Workout");
                intent.putExtra(Intent.EXTRA_TEXT, "Hi I have downloaded 7 Minute Workout app \n" +
                        "It is very nice app for complete body exercise.\n" +
                        "You should also try\n https://play.google.com/store/apps/details?id=com.sevenmin.workout");
                // The chooser asks for a target every time, instead of reusing a default share
                // app.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@workout.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "7 Minute Workout");
                email.putExtra(Intent.EXTRA_TEXT, "");

                //need this to prompts email client only
                email.setType("message/rfc822");
                startActivity(Intent.createChooser(email, "Choose an Email client :"));

            }
        });
    }
    private boolean isVibrate() {
        return true;
    }


    private boolean isCloseOnSingleTapDay() {
        return true;
    }

    private boolean isCloseOnSingleTapMinute() {
        return true;
    }

    /**
     * Called by the picker; it stores the time and reschedules the alarm while the reminder is on.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Example: picking 9:05 shows "new time:9-5" and stores "9:5". The check box listener's
        // split on ':' reads it back as 9 and 5.
        Toast.makeText(getActivity(), "new time:" + hourOfDay + "-" + minute, Toast.LENGTH_LONG).show();
        textView_remindertime.setText(hourOfDay + ":" + minute);
        SavedSharedPrefrence.saveremindertime(getActivity(),hourOfDay + ":" + minute);
        // While the reminder is off, only the time is saved. It is scheduled when the check box is
        // next checked.
        if(SavedSharedPrefrence.getstatus_reminder(getActivity()).equals("1")) {
            SetReMinder(hourOfDay,minute);
        }
    }

    /**
     * Schedules a daily RTC_WAKEUP alarm at hour:min with seconds zeroed, today or, once that time
     * has passed, tomorrow; it overwrites any earlier alarm that used the same PendingIntent.
     */
    private void SetReMinder(int hour, int min) {

        // Example: at 20:00 with hour 7 and min 30, today's 07:30:00 has passed, so one day is
        // added; with hour 21 the alarm stays today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 0);
        if(calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        objAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);

    }

    /**
     * Removes a posted notification by id. Any exception is printed and swallowed, so the caller
     * still goes on to cancel the alarm.
     */
    public void CancelNotification(Activity ctx, int idrem) {
        try {
            NotificationManager nMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            nMgr.cancel(idrem);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
