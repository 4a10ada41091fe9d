// Stand-in for the sleepbot date-time picker's TimePickerDialog: a dialog fragment that shows the
// platform's time picker and tells its listener the picked hour and minute.
package com.sleepbot.datetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener listener;
    private int hourOfDay;
    private int minute;
    private boolean is24HourMode;

    /**
     * Ignores vibrate, which the library keeps.
     */
    public static TimePickerDialog newInstance(OnTimeSetListener listener, int hourOfDay, int minute,
                                               boolean is24HourMode, boolean vibrate) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.listener = listener;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    /** The platform's picker has no vibration setting. */
    public void setVibrate(boolean vibrate) {
    }

    /** The platform's picker closes through its OK button only. */
    public void setCloseOnSingleTapMinute(boolean closeOnSingleTapMinute) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.TimePickerDialog(getActivity(), new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                listener.onTimeSet(null, hourOfDay, minute);
            }
        }, hourOfDay, minute, is24HourMode);
    }
}
