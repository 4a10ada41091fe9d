/*
 * Runs a timed workout through twelve exercises in order, with a rest between them. A
 * java.util.Timer ticks every finalworkoutduration ms, and each tick moves to the UI thread, plays
 * a tick sound, draws k on the donut and counts k down. Once k goes negative, the next exercise is
 * shown and j is raised, so the following tick hands over to a second Timer that counts the rest
 * and then rebuilds and restarts the exercise timer. Pause, previous, next, onStop and onRestart
 * all cancel or replace these timers, and the fields i, k, j, flagrest and tm carry the state
 * between them.
 */
package com.brivetix.dailyworkout;

import android.database.SQLException;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.database.DatabaseHandler;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.utils.SavedSharedPrefrence;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class WorkoutNewActivity extends AppCompatActivity {

    ImageView imageView_pause, imageView_previous, imageView_next, imageView_work;
    TextView tex_workout;
    /**
     * Names and image ids are kept in the same order, and i indexes both.
     */
    ArrayList<String> workoutlist = new ArrayList<String>();
    ArrayList<Integer> workoutimglist = new ArrayList<Integer>();
    /**
     * Holds one raw sound id, which PlayAgain plays as entry 0.
     */
    ArrayList<Integer> audio_list;
    private DonutProgress donutProgress;
    /**
     * i is the current exercise index (0 to 11), k counts down the 30 ticks of one exercise, j
     * flags that an exercise just ended or, on a resume while "Rest" is shown, that the rest goes
     * on, flagrest counts rest ticks, and tm is true while the workout runs.
     */
    int i = 0, k = 30, j = 0, flagrest = 0, workoutduration, restduration, finalrestduration, finalworkoutduration;
    String timeStamp, dateStamp, finishStamp;
    /**
     * A cancelled java.util.Timer refuses new tasks, so every restart below builds a fresh Timer
     * before calling StartTimer.
     */
    Timer timer, restTimer;
    MediaPlayer mPlayer2;
    boolean tm = true;

    DatabaseHandler databaseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // InitAction needs the lists and the tick period that InitData sets up, so InitData has to
        // run first.
        InitUi();
        InitData();
        InitDatabase();
        InitAction();

    }

    private void InitAction() {
        timer = new Timer();
        tex_workout.setText(workoutlist.get(i));
        imageView_work.setBackgroundResource(workoutimglist.get(i));
        StartTimer();

        imageView_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing cancels both timers. Before the first rest, restTimer is still null, so
                // its cancel throws a NullPointerException; the catch absorbs it after timer has
                // already been cancelled.
                if (tm) {
                    try {
                        timer.cancel();
                        restTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tm = false;
                } else {
                    tm = true;
                    timer = new Timer();
                    // flagrest is not reset on resume, so a paused rest carries on from the tick
                    // where it stopped instead of starting over.
                    if (tex_workout.getText().toString().equals("Rest")) j = 1;
                    StartTimer();
                }

            }
        });

        imageView_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back resets the countdown to 30 and drops any rest in progress. Because tm
                // is set to true, the exercise timer restarts even if the workout was paused.
                if (i > 0) {
                    k = 30;
                    flagrest = 0;
                    i--;
                    tex_workout.setText(workoutlist.get(i));
                    imageView_work.setBackgroundResource(workoutimglist.get(i));
                    try {
                        timer.cancel();
                        restTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tm = true;
                    timer = new Timer();
                    StartTimer();
                }
            }
        });
        imageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next moves forward only up to index 11. On the last exercise it records the
                // finish time and shows the completion toast instead, and the timers keep running
                // as before.
                if (i < 11) {
                    k = 30;
                    flagrest = 0;
                    i++;
                    tex_workout.setText(workoutlist.get(i));
                    imageView_work.setBackgroundResource(workoutimglist.get(i));
                    try {
                        timer.cancel();
                        restTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tm = true;
                    timer = new Timer();
                    StartTimer();
                } else {

                    finishStamp = new SimpleDateFormat("HH-mm").format(Calendar.getInstance().getTime());
                    Log.d("Time ", "AQ " + finishStamp);
                    Toast.makeText(getApplicationContext(), "Complete", Toast.LENGTH_LONG).show();

                }
            }
        });

    }


    private void StartTimer() {

        // A trace with k starting at 30: ticks 1 to 31 draw 30 down to 0 and leave k at -1. Tick
        // 32 moves to the next exercise and sets j to 1, and tick 33 sees j == 1, cancels this
        // timer and starts the rest. With a 1000 ms period, the rest therefore begins about 32
        // seconds after the exercise starts.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The last exercise (index 11) runs its own 30 ticks, then the workout is
                        // complete.
                        if (i == 11 && k < 0) {
                            timer.cancel();
                            finishStamp = new SimpleDateFormat("HH-mm").format(Calendar.getInstance().getTime());
                            Log.d("Time ", "AQ " + finishStamp);
                            Toast.makeText(getApplicationContext(), "Complete", Toast.LENGTH_LONG).show();

                        } else if (k < 0) {
                            k = 30;
                            i++;
                            tex_workout.setText(workoutlist.get(i));
                            imageView_work.setBackgroundResource(workoutimglist.get(i));
                            // j goes from 0 to 1 here, and the next tick reads that as the cue to
                            // start the rest.
                            j++;
                        } else {
                            if (j == 1) {
                                j = 0;
                                timer.cancel();
                                Toast.makeText(getApplicationContext(), "Rest Start", Toast.LENGTH_LONG).show();
                                StartTimerForRest();

                            } else {

                                PlayAgain();
                                // The text size is set back to 27 on every tick, which replaces
                                // the 32 set in InitUi.
                                donutProgress.setTextSize(27);
                                donutProgress.setProgress(k);
                                k--;
                            }
                        }
                    }
                });


            }
        }, 0, finalworkoutduration);
    }


    private void InitUi() {
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Demi.otf");

        // The start time and date are taken once, when the screen is created; pausing or
        // restarting does not change them.
        timeStamp = new SimpleDateFormat("HH-mm").format(Calendar.getInstance().getTime());
        Log.d("Time ", "AQ " + timeStamp);
        dateStamp = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        donutProgress = findViewById(R.id.donut_progress);
        donutProgress.setTextSize(32);
        tex_workout = findViewById(R.id.tex_workout);
        tex_workout.setTypeface(typeBold);
        imageView_work = findViewById(R.id.imageView_work);
        imageView_pause = findViewById(R.id.imageView_pause);
        imageView_previous = findViewById(R.id.imageView_previous);
        imageView_next = findViewById(R.id.imageView_next);

    }

    private void InitData() {

        // Both durations are treated as seconds by the times-1000 conversion below. The division
        // is integer, so a 10-second rest gives 1428 ms per tick, and seven ticks last 9996 ms.
        restduration = SavedSharedPrefrence.get_restduration(this);
        // Rest lasts seven tick periods; for example a 7-second rest gives 7 * 1000 / 7 = 1000 ms
        // per tick. A rest duration of 0 gives a period of 0, which makes Timer.schedule throw.
        finalrestduration = restduration * 1000 / 7;
        workoutduration = SavedSharedPrefrence.get_workoutduration(this);
        // An exercise counts down 30 ticks; for example a 30-second exercise gives 1000 ms per tick.
        finalworkoutduration = workoutduration * 1000 / 30;


        Toast.makeText(getApplicationContext(), "Hello " + restduration + "  " + workoutduration, Toast.LENGTH_LONG).show();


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
        workoutlist.add("high kness running in place");
        workoutlist.add("Lunge");
        workoutlist.add("Push-up and rotation");
        workoutlist.add("Side plank");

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
     * Releases the previous player before creating the next one, so each tick holds at most one
     * MediaPlayer. When the music setting is anything but "1", the old player is still released
     * but no new one is made.
     */
    private void PlayAgain() {

        if (mPlayer2 != null) {
            try {
                mPlayer2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SavedSharedPrefrence.getstatus_music(this).equals("1")) {

            mPlayer2 = MediaPlayer.create(WorkoutNewActivity.this, audio_list.get(0));
            mPlayer2.start();
        }
    }

    /**
     * The timers and the player are torn down when the screen is hidden; the exercise position
     * is kept, and onRestart starts the timer again if the workout was running.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            timer.cancel();
            restTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPlayer2 != null) {
            try {
                mPlayer2.stop();
                mPlayer2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a running workout is resumed, and a paused one stays paused until the pause button
        // is pressed. The "Rest" check sends a rest that was interrupted back into
        // StartTimerForRest.
        if (tm) {
            timer = new Timer();
            if (tex_workout.getText().toString().equals("Rest")) j = 1;
            StartTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and after that the exercise timer and the
        // sound are released here.
        super.onBackPressed();

        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPlayer2 != null) {
            try {
                mPlayer2.stop();
                mPlayer2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void StartTimerForRest() {

        // Pause and onRestart check for this "Rest" label to tell that a rest is under way.
        tex_workout.setText("Rest");
        restTimer = new Timer();
        // Ticks every finalrestduration ms with no initial delay. Each tick only counts, and
        // nothing is drawn on the donut.
        restTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The check runs before the increment: with flagrest starting at 0, the
                        // rest ends on the eighth tick, seven times finalrestduration after it
                        // starts, and leaves flagrest at 0 for the next rest.
                        if (flagrest == 7) {
                            flagrest = 0;
                            restTimer.cancel();
                            Toast.makeText(getApplicationContext(), "Rest finish", Toast.LENGTH_LONG).show();
                            k = 30;
                            // StartTimer already moved to the next exercise when k went negative.
                            tex_workout.setText(workoutlist.get(i));
                            imageView_work.setBackgroundResource(workoutimglist.get(i));
                            timer = new Timer();
                            tex_workout.setText("Start");
                            StartTimer();
                            return;
                        }
                        flagrest++;

                    }
                });

            }
        }, 0, finalrestduration);

    }


    /**
     * Calls createdatabase before opendatabase. An IOException from the first becomes an Error
     * that onCreate does not catch, and an SQLException from the second is thrown on unchanged.
     */
    private void InitDatabase() {

        try {

            databaseHandler = new DatabaseHandler(WorkoutNewActivity.this);
            databaseHandler.createdatabase();

        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        try {
            databaseHandler.opendatabase();
        } catch (SQLException sqle) {
            throw sqle;

        }
    }
}
