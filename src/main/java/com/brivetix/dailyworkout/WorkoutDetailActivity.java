/*
 * Shows the description of one of twelve exercises, chosen by the "pos" extra of the starting
 * Intent. onCreate reads the position, finds the text view and calls InitData, which maps the
 * position to a string resource.
 */
package com.brivetix.dailyworkout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class WorkoutDetailActivity extends AppCompatActivity {
    int pos;
    TextView textViewoneee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_detail);
        // A missing extra gives 0, the first exercise.
        pos = getIntent().getIntExtra("pos",0);
        textViewoneee = findViewById(R.id.textViewoneee);

        InitData();
    }

    public void InitData() {
        // Positions 0 to 11 map to workout1 to workout12, each one higher than its position; any
        // other value matches no case and leaves the text as the layout set it.
        switch(pos){
            case 0:
                textViewoneee.setText(R.string.workout1);
                break;
            case 1:
                textViewoneee.setText(R.string.workout2);
                break;
            case 2:
                textViewoneee.setText(R.string.workout3);
                break;
            case 3:
                textViewoneee.setText(R.string.workout4);
                break;
            case 4:
                textViewoneee.setText(R.string.workout5);
                break;
            case 5:
                textViewoneee.setText(R.string.workout6);
                break;
            case 6:
                textViewoneee.setText(R.string.workout7);
                break;
            case 7:
                textViewoneee.setText(R.string.workout8);
                break;
            case 8:
                textViewoneee.setText(R.string.workout9);
                break;
            case 9:
                textViewoneee.setText(R.string.workout10);
                break;
            case 10:
                textViewoneee.setText(R.string.workout11);
                break;
            case 11:
                textViewoneee.setText(R.string.workout12);
                break;
        }
    }
}
