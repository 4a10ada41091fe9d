/*
 * Runs a timed session of twelve exercises, showing each one's name and image while a donut
 * progress counts down and a tick sound plays on every step. A java.util.Timer fires every 1200
 * ms, and each tick moves to the UI thread to count down k, advance to the next exercise index i,
 * or end the session after the last exercise. The pause, previous and next buttons cancel and
 * recreate the timer, while tm records whether it should be running so onRestart can resume after
 * onStop. The database handler is created and opened after the screen is set up.
 */
package com.brivetix.dailyworkout;

import android.database.SQLException;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
    private DonutProgress donutProgress;
    ImageView imageView_pause,imageView_work,imageView_previous,imageView_next;
    /**
     * Filled in InitData with twelve names, matched by index i from 0 to 11 to the twelve images
     * in workoutimglist.
     */
    ArrayList<String>workoutlist=new ArrayList<>();
    ArrayList<Integer>workoutimglist=new ArrayList<>();
    TextView tex_workout;
    DatabaseHandler databaseHandler;
    MediaPlayer mPlayer2;
    /**
     * True while the countdown should run; pause clears it, and onRestart reads it to decide
     * whether to restart the timer.
     */
    boolean tm;
    String timeStamp;
    ArrayList<Integer> audio_list;
    /**
     * Countdown value shown on the donut; it runs from 30 down to 0, and -1 marks the end of the
     * current exercise.
     */
    int k=30;
    /**
     * Index of the current exercise in workoutlist and workoutimglist.
     */
    int i=0;
    int j=0;
    Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        tm=true;
        // Order matters: InitAction reads the views and workoutlist.get(i), so InitUi and InitData
        // must run before it.
        InitUi();
        InitData();
        InitAction();
        InitDatabase();


    }

    private void InitAction() {
        timer = new Timer();
        tex_workout.setText(workoutlist.get(i));
        imageView_work.setBackgroundResource(workoutimglist.get(i));
        StartTimer();
        imageView_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cancelled java.util.Timer cannot schedule again, so resuming builds a new
                // Timer before StartTimer; k and i are kept, so the countdown continues where it
                // paused.
                if (tm) {
                    timer.cancel();
                    tm = false;
                }else {
                    tm = true;
                    timer = new Timer();
                    StartTimer();
                }

            }
        });
        imageView_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous and next restart the chosen exercise from 30 and always resume the
                // timer, setting tm to true even if it was paused.
                if (i > 0) {
                    k=30;
                    i--;
                    tex_workout.setText(workoutlist.get(i));
                    imageView_work.setBackgroundResource(workoutimglist.get(i));
                    try {
                        timer.cancel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tm=true;
                    timer = new Timer();
                    StartTimer();
                }
            }
        });
        imageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 11 is the last exercise, so next stops there and only shows the completion
                // toast.
                if (i < 11) {
                    k=30;
                    i++;
                    tex_workout.setText(workoutlist.get(i));
                    imageView_work.setBackgroundResource(workoutimglist.get(i));
                    try {
                        timer.cancel();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    tm=true;
                    timer = new Timer();
                    StartTimer();
                }else {
                    Toast.makeText(getApplicationContext(),"Complete",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void StartTimer() {
        // Delay 0 and period 1200 ms, so the first tick runs at once; each exercise takes 32
        // ticks, 31 showing 30 down to 0 plus one where k is -1 and the exercise advances, about
        // 38.4 seconds.
        timer.schedule(new TimerTask() {                    // use timer task to update counter
            @Override
            public void run() {
                // Timer ticks run on a background thread, so view updates and the changes to k and
                // i are moved to the UI thread, where the button handlers also run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The final exercise (i == 11) ends the session once its own countdown
                        // has run out.
                        if (i == 11 && k < 0) {
                            timer.cancel();
                            Toast.makeText(getApplicationContext(),"Complete",Toast.LENGTH_LONG).show();
                        } else {

                            // Once k drops below zero the next exercise is loaded and k restarts
                            // at 30, with no tick sound or progress update on that step.
                            if (k < 0) {
                                k=30;
                                i++;
                                tex_workout.setText(workoutlist.get(i));
                                imageView_work.setBackgroundResource(workoutimglist.get(i));
                            } else {
                                // Progress is set before the decrement, so the donut shows 30 on
                                // an exercise's first tick and 0 on its last.
                                PlayAgain();
                                donutProgress.setProgress(k);
                                k--;
                            }
                        }
                    }
                });
            }
        }, 0, 1200);
    }

    private void InitUi() {
        timeStamp = "2016-11-25";
        Log.d("Date",timeStamp);
        donutProgress = findViewById(R.id.donut_progress);
        tex_workout = findViewById(R.id.tex_workout);
        imageView_work=findViewById(R.id.imageView_work);
        imageView_pause = findViewById(R.id.imageView_pause);
        imageView_previous = findViewById(R.id.imageView_previous);
        imageView_next = findViewById(R.id.imageView_next);

    }
    private void InitData(){
        // Holds the single tick sound that PlayAgain plays.
        audio_list=new ArrayList<>();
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
        workoutimglist.add(R.drawable.jumpingjack);
        workoutimglist.add(R.drawable.wallsit);
        workoutimglist.add(R.drawable.jumpingjack);
        workoutimglist.add(R.drawable.wallsit);
        workoutimglist.add(R.drawable.jumpingjack);
        workoutimglist.add(R.drawable.wallsit);
        workoutimglist.add(R.drawable.jumpingjack);
        workoutimglist.add(R.drawable.wallsit);
        workoutimglist.add(R.drawable.jumpingjack);
        workoutimglist.add(R.drawable.wallsit);
    }
    /**
     * Releases the previous player before creating a new one, so each tick holds at most one
     * MediaPlayer.
     */
    private void PlayAgain() {
        if (mPlayer2 != null) {
            try {
                mPlayer2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mPlayer2 = MediaPlayer.create(this, audio_list.get(0));
        mPlayer2.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping cancels the timer; onRestart starts it again if the workout was running.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts only when the workout was running at onStop; i and k are untouched, so the
        // exercise resumes at the same count.
        if (tm) {
            timer = new Timer();
            StartTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // The timer and player are stopped after the default back handling, so no further tick
        // plays once the activity is leaving.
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

    private void InitDatabase() {
        try {
            databaseHandler=new DatabaseHandler(HomeActivity.this);
            // An IOException from createdatabase is thrown on as an Error with a fixed message,
            // and an SQLException from opendatabase is rethrown unchanged.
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
