package com.database;

/**
 * One stored workout: its date with the start and finish times as DatabaseHandler keeps them.
 */
public class Show_My_Event_Entity {
    String date, start, finish;

    public Show_My_Event_Entity(String date, String start, String finish) {
        this.date = date;
        this.start = start;
        this.finish = finish;
    }

    public String getTime() {
        // Two spaces after the date, e.g. "2026-12-12  18-30 to 18-37", which the home list shows
        // as it is.
        return date + "  " + start + " to " + finish;
    }
}
