package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The workout records: one row per finished workout, identified by the id the workout screen
 * makes when it starts.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DB_NAME = "workout.db";
    private static final String TABLE_WORKOUT = "workout";
    SQLiteDatabase myDataBase;

    public DatabaseHandler(Context context) {
        // Schema version 1. onCreate runs only when the file has no schema yet.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_WORKOUT + " (id TEXT PRIMARY KEY, date TEXT, start TEXT, finish TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Makes the database file and its schema on the first start; later starts keep it as it is.
     */
    public void createdatabase() throws IOException {
        // getWritableDatabase creates the file and runs onCreate when needed.
        getWritableDatabase();
    }

    public void opendatabase() throws SQLException {
        myDataBase = getWritableDatabase();
    }

    /**
     * Stores one workout in the database that opendatabase opened; a second call with the same id
     * keeps the first row.
     */
    public void AddWorkout(String date, String start, String finish, String id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("date", date);
        values.put("start", start);
        values.put("finish", finish);
        // id is the primary key. CONFLICT_IGNORE keeps the existing row for a repeated id and
        // returns -1 instead of throwing. opendatabase must run first, or myDataBase is null.
        myDataBase.insertWithOnConflict(TABLE_WORKOUT, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public ArrayList<Show_My_Event_Entity> GetWorkouts() {
        ArrayList<Show_My_Event_Entity> list = new ArrayList<Show_My_Event_Entity>();
        // Rows come back in insertion order, not ordered by date or id. This uses its own readable
        // handle, so it needs no opendatabase. An empty table gives an empty list.
        Cursor cursor = getReadableDatabase().query(TABLE_WORKOUT, new String[]{"date", "start", "finish"}, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            list.add(new Show_My_Event_Entity(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
