/*
 * Persists user settings and small pieces of app state in one private SharedPreferences file named
 * "Info", which every method here uses. Each writer opens that file from the given Activity or
 * Context, puts one key (two for the email and password pair) and calls commit. Each reader opens
 * the same file and returns the stored value, or a fixed default when the key was never written.
 * Most readers also log the result under one shared tag. Readers and writers are linked only
 * through the key string, so a reader sees only its default until the matching writer has run.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

/**
 * Has no fields; instance and static methods differ only in how they are called, since each call
 * rebuilds the preferences handle from its argument.
 */
public class SavedSharedPrefrence {
    /**
     * Stores email and password together; calling it again overwrites both keys.
     */
    public void  insertpasswordmail(Activity homeActivity,String email,String password)
    {
        SharedPreferences pref = homeActivity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("email", email);
        editor.putString("password",password);
        // commit blocks until the values are written, so a reader called right after sees them.
        editor.commit();
    }

    /**
     * Returns null until insertpasswordmail has stored an email, so callers must handle null.
     */
    public String getEmail(Activity splashActivity)
    {
        SharedPreferences pref = splashActivity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String email = pref.getString("email", null);
        return email;
    }


    /**
     * Returns null until one of the insertpasswordmail overloads has stored a password.
     */
    public String getPassword(Activity secondActivity)
    {
        SharedPreferences pref = secondActivity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String password = pref.getString("password", null);
        return password;
    }


    /**
     * Overwrites only the password key; a stored email stays as it was, and if none was stored
     * getEmail still returns null.
     */
    public void  insertpasswordmail(Activity activity,String newpass)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("password", newpass);
        editor.commit();
    }

    /**
     * Stores the count under "getimgcount" and returns the same argument; passing 5 returns 5
     * after it is committed.
     */
    public int savedImagecount(Activity activity,int getimgdcount)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("getimgcount", getimgdcount);
        editor.commit();
        return  getimgdcount;
    }

    /**
     * Returns 0 when savedImagecount has never run, so a stored 0 and an unset count look the same
     * to callers.
     */
    public int GetImagecount(Activity activity)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        int count = pref.getInt("getimgcount", 0);
        Log.d("Showcopref000","AA "+count);
        return count;
    }

    /**
     * Always writes 1 under "rates"; no method here writes any other value to that key.
     */
    public void InsetRateValue(Activity activity)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("rates", 1);
        editor.commit();
    }


    /**
     * Returns 0 until InsetRateValue has run and 1 afterwards, because 1 is the only value written
     * to "rates".
     */
    public int GetRateValue(FragmentActivity activity)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        int rates = pref.getInt("rates", 0);
        Log.d("Showcopref000","AA "+rates);
        return rates;
    }

    /**
     * Stores the string under "uri" as given; with putString a null value removes the key, after
     * which getRingtone returns an empty string.
     */
    public void saveRingtone(FragmentActivity activity, String uri)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uri", uri);
        editor.commit();
    }
    /**
     * Takes any Context rather than an Activity, and returns an empty string when no uri has been
     * saved.
     */
    public  String getRingtone(Context activity)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String uriii = pref.getString("uri", "");
        return  uriii;
    }

    /**
     * "vibrate" and "vibratetime" are separate int keys, so saving one never changes the other.
     */
    public void saveVibrate(FragmentActivity activity, int vibrate)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("vibrate", vibrate);
        editor.commit();


    }
    /**
     * Returns 0 when saveVibrate has never run.
     */
    public  int getVibrate(Context activity)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        int vv = pref.getInt("vibrate", 0);
        Log.d("Showcopref000","AA "+vv);
        return  vv;
    }


    /**
     * Stores the int with no range check, so zero or negative values are kept as given.
     */
    public void savevibratetime(FragmentActivity activity, int time)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("vibratetime", time);
        editor.commit();


    }
    /**
     * Returns 0 when savevibratetime has never run.
     */
    public  int getVibratetime(Context activity)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        int vvn = pref.getInt("vibratetime", 0);
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    /**
     * Writes "backupvalue"; the image variant uses the separate key "backupvalue_img", so the two
     * flags change independently.
     */
    public void  insertstartbackup(Activity act,String backupvalue)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("backupvalue", backupvalue);
        editor.commit();
    }

    /**
     * Defaults to "no" when insertstartbackup has never run.
     */
    public  String getbackupstatus(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("backupvalue", "no");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    /**
     * Writes the int under "exit"; getexitvalue returns 0 until this has run.
     */
    public void  insertexit(Activity activity,int exit)
    {
        SharedPreferences pref = activity.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("exit", exit);
        editor.commit();
    }

    public  int getexitvalue(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        int vvnt = pref.getInt("exit", 0);
        Log.d("Showcopref000","AA "+vvnt);
        return  vvnt;
    }

    /**
     * Reads "backupvalue_img", which only insertstartbackup_img writes; defaults to "no".
     */
    public  String getbackupstatus_Image(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("backupvalue_img", "no");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    public void  insertstartbackup_img(Activity act,String backupvalue)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("backupvalue_img", backupvalue);
        editor.commit();
    }


    /**
     * Static, like the methods below it, so callers need no instance; defaults to "no" until
     * saveonlinetatus_online has written "status".
     */
    public static  String getonlinetatus_online(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("status", "no");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    public static void  saveonlinetatus_online(Activity act,String value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("status", value);
        editor.commit();
    }

    /**
     * Returns the string exactly as saveremindertime stored it; "07:30" is only the fallback, and
     * no parsing or format check happens here.
     */
    public static  String getremindertime(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("remindertime", "07:30");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    public static void  saveremindertime(Activity act,String value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("remindertime", value);
        editor.commit();
    }

    /**
     * The flags under "reminders", "musics", "workoutmusics" and "resttimestatus" are strings, not
     * booleans, and each defaults to "1" until its save method writes another value.
     */
    public static  String getstatus_reminder(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("reminders", "1");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    public static void  savestatus_reminder(Activity act,String value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("reminders", value);
        editor.commit();
    }

     /**
      * Returns "mainactivity" until SaveActivityVisibleStatus has stored a value.
      */
     public static  String getActivityVisibleStatus(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("actstatus", "mainactivity");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    /**
     * Takes the value first and a Context second, unlike the other writers, so any Context can be
     * passed.
     */
    public static void  SaveActivityVisibleStatus(String value,Context act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("actstatus", value);
        editor.commit();
    }


    /**
     * Reads "musics"; getstatus_workoutmusic reads the separate key "workoutmusics", so the two
     * settings are independent.
     */
    public static  String getstatus_music(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("musics", "1");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    public static void  savestatus_music(Activity act,String value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("musics", value);
        editor.commit();
    }


    /**
     * Defaults to "1" until savestatus_workoutmusic has written "workoutmusics".
     */
    public static  String getstatus_workoutmusic(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("workoutmusics", "1");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    public static void  savestatus_workoutmusic(Activity act,String value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("workoutmusics", value);
        editor.commit();
    }

    /**
     * Defaults to "1" until savestatus_resttime has written "resttimestatus".
     */
    public static  String getstatus_resttime(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        String vvn = pref.getString("resttimestatus", "1");
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    public static void  savestatus_resttime(Activity act,String value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("resttimestatus", value);
        editor.commit();
    }

    /**
     * Returns 10 when no rest duration has been saved; the key holds an int, and reading it
     * through getString would throw ClassCastException.
     */
    public static  int get_restduration(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        int vvn = pref.getInt("restduration", 10);
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    /**
     * Despite the status wording, stores the int duration that get_restduration reads back.
     */
    public static void  savestatus_restduration(Activity act,int value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("restduration", value);
        editor.commit();
    }


    /**
     * Returns 30 when savestatus_workoutduration has never run.
     */
    public static  int get_workoutduration(Activity act)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        int vvn = pref.getInt("workoutduration", 30);
        Log.d("Showcopref000","AA "+vvn);
        return  vvn;
    }

    /**
     * Stores the int under "workoutduration"; keep it an int, because get_workoutduration reads it
     * with getInt.
     */
    public static void  savestatus_workoutduration(Activity act,int value)
    {
        SharedPreferences pref = act.getSharedPreferences("Info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("workoutduration", value);
        editor.commit();
    }


}
