// Stand-in for the sleepbot date-time picker's RadialPickerLayout, the picker view that
// TimePickerDialog.OnTimeSetListener is handed; the stand-in dialog uses the platform's picker and
// hands null.
package com.sleepbot.datetimepicker.time;

public class RadialPickerLayout {
}
