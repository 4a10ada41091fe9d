/*
 * Lists the twelve exercises by name in a ListView, under a bold heading and a regular-weight
 * detail line set in two bundled fonts. InitData fills the name list and reads the dark and light
 * colour arrays from resources. It has to run before the adapter is built, because the adapter
 * receives those arrays and the list when it is constructed.
 */
package com.brivetix.dailyworkout;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.WorkListAdapter;

import java.util.ArrayList;

public class WorkoutListActivity extends AppCompatActivity {

    ListView list_workout;
    WorkListAdapter adp;
    TextView textViewname, textView4_detail;
    int[] colordark;
    int[] colorlight;
    /**
     * Names in the same order as the image and text tables in the other activities, so row n
     * stands for exercise n.
     */
    ArrayList<String> workoutlist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_list);
        InitData();
        textViewname = findViewById(R.id.textViewname);
        textView4_detail = findViewById(R.id.textView4_detail);
        Typeface type = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Regular.otf");
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Demi.otf");

        textViewname.setTypeface(typeBold);
        textView4_detail.setTypeface(type);
        list_workout=findViewById(R.id.list_workout);
        WorkListAdapter adp=new WorkListAdapter(WorkoutListActivity.this,colordark,colorlight,workoutlist);
        list_workout.setAdapter(adp);

    }

    private void InitData() {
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
        // getIntArray returns resolved colour ints, not resource ids, so the adapter receives
        // ready-to-use colour values.
        colordark=getResources().getIntArray(R.array.colordark);
        colorlight=getResources().getIntArray(R.array.colorlight);
    }
}
