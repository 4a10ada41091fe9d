/*
 * Runs a timed circuit of twelve exercises: each exercise counts down on a donut gauge for the
 * saved workout duration, then a rest counts down, and after the last exercise the session is
 * written to the database and an interstitial ad may show. Three parallel lists built in InitData
 * hold each exercise's name, announcement sound and image, all indexed by i. Two java.util.Timer
 * objects drive the phases, timer for the exercise and restTimer for the rest, each ticking once a
 * second and doing its work on the UI thread. Each phase cancels its own Timer before starting the
 * other. The pause, previous and next buttons and the lifecycle callbacks cancel and recreate
 * these timers and share the counters k, i, j, flagrest and tm.
 */
package com.brivetix.dailyworkout;

import android.database.SQLException;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.utils.SavedSharedPrefrence;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class WorkoutActivity extends AppCompatActivity {
    private DonutProgress donutProgress;
    TextView tex_workout,tex_workout_counter;
    /**
     * workoutlist, workoutimglist and workoutsoundlist are parallel, so entry n of each belongs to
     * exercise n; i indexes them from 0 to 11, and 12 means the workout is finished, so the bounds
     * 11 and 12 in the buttons and ticks assume exactly twelve entries.
     */
    ArrayList<String> workoutlist = new ArrayList<String>();
    ArrayList<Integer> workoutimglist = new ArrayList<Integer>();
    ArrayList<Integer> audio_list;
    ArrayList<Integer> workoutsoundlist = new ArrayList<Integer>();
    Timer timer,restTimer;
    ImageView imageView_work,imageView_pause,imageView_previous,imageView_next;
    /**
     * Seconds left in the current exercise: a tick shows it on the gauge and then lowers it, and
     * once it is below 0 it is reset to workoutduration; InitData replaces the 30 with the saved
     * duration.
     */
    int k=30;
    /**
     * j is set to 1 when an exercise ends, so the next tick switches to the rest timer instead of
     * counting again. Resuming while "Rest" is shown sets it again, so that the rest goes on.
     */
    int i=0,j=0;
    /**
     * Seconds of the current rest already shown; it survives pause and stop, so a resumed rest
     * continues, while previous, next and the end of a rest set it back to 0.
     */
    int flagrest=0;
    int workoutduration;
    int restduration;
    /**
     * dateStamp and timeStamp are fixed when the activity is created; finishStamp is taken when
     * the session is recorded.
     */
    String dateStamp,timeStamp,finishStamp;
    /**
     * formatdate_id is the session id passed to AddWorkout; status_workoutmusic must be "1" for
     * StartTimer to announce the exercise.
     */
    String formatdate_id,status_workoutmusic;
    DatabaseHandler databaseHandler;
    /**
     * mPlayer2 plays the tick on each exercise second and mPlayer3 the announcement of the
     * exercise that starts.
     */
    MediaPlayer mPlayer2,mPlayer3;
    /**
     * True while the workout should run; only the pause button clears it, so onStop leaves it true
     * and onRestart can tell a stopped workout from a paused one.
     */
    boolean tm = true;
    PublisherInterstitialAd mPublisherInterstitialAd;

    @Override

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // Keeps the display awake for the whole workout, since the countdown only runs while the
        // activity is not stopped.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The order matters: InitUi finds the views InitData writes to, initAd and InitDatabase
        // create the objects the final tick uses, and InitAction reads the lists InitData fills
        // and starts the first timer.
        InitUi();
        initAd();
        InitData();
        InitDatabase();
        InitAction();

    }

    /**
     * Shows exercise 0 and starts counting at once, then wires the pause, previous and next
     * buttons.
     */
    private void InitAction() {
        timer =new Timer();
        tex_workout.setText(workoutlist.get(i));
        imageView_work.setBackgroundResource(workoutimglist.get(i));
        StartTimer();

        imageView_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing cancels both timers but keeps k, i and flagrest, so resuming continues
                // from the same second; restTimer is null until the first rest, and the catch
                // absorbs the exception its cancel throws then.
                if(tm){
                    timer.cancel();
                    try {
                        restTimer.cancel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tm =false;
                    imageView_pause.setBackgroundResource(R.drawable.play1);
                }else {
                    imageView_pause.setBackgroundResource(R.drawable.pause);
                    tm=true;
                    // A cancelled Timer cannot be scheduled again, so each restart assigns a new
                    // one before StartTimer, which schedules on this field.
                    timer =new Timer();
                    if(tex_workout.getText().toString().equals("Rest")) j=1;
                    StartTimer();

                }
            }
        });

        imageView_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back restarts the previous exercise at its full duration and drops any
                // rest in progress, which is why the rest counter is hidden and flagrest reset.
                if(i>0) {
                    tex_workout_counter.setVisibility(View.GONE);
                    donutProgress.setVisibility(View.VISIBLE);
                    k = workoutduration;
                    flagrest = 0;
                    i--;

                    tex_workout.setText(workoutlist.get(i));
                    imageView_work.setBackgroundResource(workoutimglist.get(i));
                    // If restTimer is still null, its cancel throws only after timer has been
                    // cancelled, so the catch still leaves no timer running.
                    try {
                        timer.cancel();
                        restTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    imageView_pause.setBackgroundResource(R.drawable.pause);
                    tm = true;
                    timer = new Timer();
                    StartTimer();
                }
            }
        });

        imageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skipping past the last exercise (i == 11) moves i to 12 and records the session.
                // It also ends a rest that is running, and a new timer's first tick sees i == 12,
                // shows the end and calls AddWorkout again, which keeps the row of the same id.
                if(i<11){
                    tex_workout_counter.setVisibility(View.GONE);
                    donutProgress.setVisibility(View.VISIBLE);
                    k=workoutduration;
                    flagrest=0;
                    // Like previous, this restarts counting at full duration, now for the
                    // following exercise, and plays its announcement.
                    i++;

                    tex_workout.setText(workoutlist.get(i));
                    imageView_work.setBackgroundResource(workoutimglist.get(i));

                    try {
                        timer.cancel();
                        restTimer.cancel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    imageView_pause.setBackgroundResource(R.drawable.pause);
                    tm =true;
                    timer = new Timer();
                    StartTimer();
                }else if(i==11){
                    i++;
                    finishStamp = new SimpleDateFormat("HH-mm").format(Calendar.getInstance().getTime());
                    Log.d("Time ", "AQ " +finishStamp);
                    databaseHandler.AddWorkout(dateStamp,timeStamp,finishStamp,formatdate_id);
                    try {
                        timer.cancel();
                        restTimer.cancel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    timer = new Timer();
                    StartTimer();
                }
            }
        });

    }

    /**
     * Schedules a task on the field timer with no delay and then every 1000 ms, so the caller must
     * have assigned a fresh Timer; the announcement plays first, guarded by i<12 because
     * workoutsoundlist has no entry at index 12.
     */
    private void StartTimer() {
        if(i<12 && status_workoutmusic.equals("1"))
            PlayAgain2();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // i reaches 12 after the last exercise's extra tick or through the next
                        // button; this check comes before the rest hand-over, so no rest follows
                        // the last exercise.
                        if(i==12){
                            timer.cancel();
                            finishStamp = new SimpleDateFormat("HH-mm").format(Calendar.getInstance().getTime());
                            Log.d("Time ", "AQ " +finishStamp);
                            Toast.makeText(getApplicationContext(),"Workout Complete",Toast.LENGTH_SHORT).show();
                            tex_workout_counter.setVisibility(View.VISIBLE);
                            donutProgress.setVisibility(View.GONE);
                            tex_workout_counter.setTextSize(25);
                            tex_workout_counter.setText("Workout Done");

                            databaseHandler.AddWorkout(dateStamp,timeStamp,finishStamp,formatdate_id);

                            // The ad was requested in initAd; if it has not finished loading, the
                            // workout ends without one.
                            if(mPublisherInterstitialAd.isLoaded()) {
                                mPublisherInterstitialAd.show();
                            }
                            return;
                        }

                        // With workoutduration 30, the gauge shows 30 down to 0 over 31 ticks,
                        // this 32nd tick finds k at -1, raises i and sets j to 1, and the 33rd
                        // tick hands over to the rest.
                        if(k<0){
                            k=workoutduration;
                            tex_workout.setText(workoutlist.get(i));
                            imageView_work.setBackgroundResource(workoutimglist.get(i));

                            i++;
                            j++;

                        }else {
                            // The Timer is cancelled from inside its own task so that only one of
                            // timer and restTimer ticks at a time.
                            if(j==1){
                                j=0;
                                timer.cancel();
                                StartTimerForRest();
                            }else {
                                PlayAgain();
                                // donutProgress's maximum is workoutduration, so the first tick,
                                // with k at that value, shows a full gauge.
                                donutProgress.setProgress(k);
                                k--;
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    private void InitUi() {
        // Uses "HH", the 24-hour clock, so morning and evening starts at the same clock time give
        // different ids.
        SimpleDateFormat s = new SimpleDateFormat("ddMMyyyyHHmmss");
        // Start time to the second, so two sessions share an id only if started within the same
        // second.
        formatdate_id = s.format(new Date());

        Typeface typeBold = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Demi.otf");

        // Start time at minute precision, in the same HH-mm form later used for finishStamp.
        timeStamp = new SimpleDateFormat("HH-mm").format(Calendar.getInstance().getTime());
        Log.d("Time ", "AQ " +timeStamp);
        dateStamp = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

        donutProgress = findViewById(R.id.donut_progress);
        donutProgress.setTextSize(38);

        tex_workout = findViewById(R.id.tex_workout);
        tex_workout.setTypeface(typeBold);

        tex_workout_counter = findViewById(R.id.tex_workout_counter);
        tex_workout_counter.setTypeface(typeBold);

        imageView_work = findViewById(R.id.imageView_work);
        imageView_pause = findViewById(R.id.imageView_pause);
        imageView_previous = findViewById(R.id.imageView_previous);
        imageView_next = findViewById(R.id.imageView_next);

    }

    /**
     * Reads the saved settings and fills the three exercise lists; it must run before InitAction,
     * which reads index 0 of them.
     */
    private void InitData() {

        status_workoutmusic = SavedSharedPrefrence.getstatus_workoutmusic(this);
        restduration =SavedSharedPrefrence.get_restduration(this);
        // Holds the full rest length before any rest has run; StartTimerForRest's first tick
        // overwrites it with restduration-1.
        tex_workout_counter.setText(""+restduration);


        workoutduration = SavedSharedPrefrence.get_workoutduration(this);
        k=workoutduration;
        donutProgress.setMax(workoutduration);

        // Holds only the tick sound, which PlayAgain reads at index 0.
        audio_list = new ArrayList<Integer>();
        audio_list.add(R.raw.tic);

        workoutlist.add("Jumping jacks");
        workoutlist.add("Wall Sit");
        workoutlist.add("Push-Up");
        workoutlist.add("Abdominal Crunch");
        workoutlist.add("Step-up on to chair");
        workoutlist.add("Squat");
        workoutlist.add("Triceps dip on chair");
        workoutlist.add("Plank");
        workoutlist.add("High kness running in place");
        workoutlist.add("Lunge");
        workoutlist.add("Push-up and rotation");
        workoutlist.add("Side plank");

        workoutsoundlist.add(R.raw.jumpingjack);
        workoutsoundlist.add(R.raw.wallsit);
        workoutsoundlist.add(R.raw.pushup);
        workoutsoundlist.add(R.raw.abdominalcrunch);
        workoutsoundlist.add(R.raw.stepupon);
        workoutsoundlist.add(R.raw.squat);
        workoutsoundlist.add(R.raw.diponchair);
        workoutsoundlist.add(R.raw.plank);
        workoutsoundlist.add(R.raw.runninginplace);
        workoutsoundlist.add(R.raw.lunge);
        workoutsoundlist.add(R.raw.pushndrotatoin);
        workoutsoundlist.add(R.raw.sideplank);


        workoutimglist.add(R.drawable.jumpingjack);
        workoutimglist.add(R.drawable.wallsit);
        workoutimglist.add(R.drawable.pushup);
        workoutimglist.add(R.drawable.abdominalcrunch2);
        workoutimglist.add(R.drawable.stepupontochair);
        workoutimglist.add(R.drawable.squat);
        workoutimglist.add(R.drawable.triceps);
        workoutimglist.add(R.drawable.plank);
        workoutimglist.add(R.drawable.highknees);
        workoutimglist.add(R.drawable.lunges3);
        workoutimglist.add(R.drawable.pushuprotation);
        workoutimglist.add(R.drawable.sideplank);

    }

    /**
     * Plays the tick once per exercise second, releasing the previous player first and letting the
     * completion listener release each one when it ends; nothing plays unless the music setting is
     * "1".
     */
    private void PlayAgain() {
        if(mPlayer2!=null){
            try {
                mPlayer2.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(SavedSharedPrefrence.getstatus_music(this).equals("1")) {
            mPlayer2 = MediaPlayer.create(this, audio_list.get(0));
            mPlayer2.start();
            mPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }


    /**
     * Same pattern as PlayAgain, for the announcement of exercise i; StartTimer's i<12 check keeps
     * the index in range.
     */
    private void PlayAgain2() {
        if(mPlayer3!=null){
            try {
                mPlayer3.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(SavedSharedPrefrence.getstatus_music(this).equals("1")) {
            mPlayer3 = MediaPlayer.create(this, workoutsoundlist.get(i));
            mPlayer3.start();
            mPlayer3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    @Override
    protected void onStop() {
        // Stops both timers and both sounds but leaves tm, i, k and flagrest untouched, so
        // onRestart can continue the same session.
        super.onStop();

        try {
            timer.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mPlayer2!=null){
            try {
                mPlayer2.stop();
                mPlayer2.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        try {
            restTimer.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mPlayer3!=null){
            try {
                mPlayer3.stop();
                mPlayer3.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * A workout that was running when the screen stopped goes on where it stopped, also within a
     * rest; a finished one stays finished.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if(tm && i<12){
            timer =new Timer();
            if(tex_workout.getText().toString().equals("Rest")) j=1;
            StartTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels the same timers and players as onStop; a session left before the end never
        // reaches AddWorkout.
        super.onBackPressed();
        try {
            timer.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mPlayer2!=null){
            try {
                mPlayer2.stop();
                mPlayer2.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        try {
            restTimer.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(mPlayer3!=null){
            try {
                mPlayer3.stop();
                mPlayer3.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only from an exercise tick after timer has been cancelled; restTimer is created anew
     * each time because a cancelled Timer cannot be reused.
     */
    private void StartTimerForRest() {
        tex_workout.setText("Rest");
        tex_workout_counter.setVisibility(View.VISIBLE);
        donutProgress.setVisibility(View.GONE);
        restTimer =new Timer();
        restTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The rest countdown shows restduration-1 down to 0, and on the tick after
                        // 0 resumes the workout with flagrest back at 0 for the next rest.
                        if(flagrest==restduration){
                            flagrest=0;
                            restTimer.cancel();
                            k=workoutduration;
                            // i was already raised when the exercise ended, so this shows the
                            // exercise that comes next.
                            tex_workout.setText(workoutlist.get(i));
                            imageView_work.setBackgroundResource(workoutimglist.get(i));

                            tex_workout_counter.setVisibility(View.GONE);
                            donutProgress.setVisibility(View.VISIBLE);
                            // A new Timer is needed because timer was cancelled when the rest
                            // began.
                            timer =new Timer();
                            StartTimer();
                            return;
                        }
                        flagrest++;
                        tex_workout_counter.setText(""+(restduration-flagrest));
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Creates the database if needed and opens it; a creation failure becomes an Error and an
     * SQLException from opening propagates, so the activity does not run without a database.
     */
    private void InitDatabase() {
        try {
            databaseHandler = new DatabaseHandler(this);
            databaseHandler.createdatabase();
        } catch (IOException mIOException) {
            throw new Error("Unable to create database");
        }

        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Starts loading the interstitial at creation so it can be ready by the final tick, which
     * shows it only if loading has finished.
     */
    private void initAd() {
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherInterstitialAd.loadAd(adRequest);
    }
}
