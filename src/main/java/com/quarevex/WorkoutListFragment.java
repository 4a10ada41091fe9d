/*
 * Shows the fixed list of exercises on the workout_list screen. onActivityCreated first calls
 * InitData, which refills the hard-coded exercise names and reads the colordark and colorlight
 * arrays from resources. It then styles the two header text views and passes the names and both
 * colour arrays to a WorkListAdapter set on list_workout. The names come only from InitData, and
 * the colours only from resources.
 */
package com.quarevex;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.WorkListAdapter;
import com.brivetix.dailyworkout.R;

import java.util.ArrayList;

public class WorkoutListFragment extends Fragment {

    ListView list_workout;
    WorkListAdapter adp;
    /**
     * Cleared and refilled by InitData, so running onActivityCreated again never duplicates
     * entries.
     */
    ArrayList<String> workoutlist=new ArrayList<String>();
    TextView textViewname,textView4_detail;

    /**
     * Null until InitData reads them, which is why the adapter must be built after that call.
     */
    int colordark[],colorlight[];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.workout_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the adapter is built so the list and colour arrays are filled; on a
        // re-created view it fills the list afresh.
        InitData();
        textViewname=getActivity().findViewById(R.id.textViewname);
        textView4_detail=getActivity().findViewById(R.id.textView4_detail);

        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "AvenirNextLTPro-Regular.otf");
        Typeface typeBold = Typeface.createFromAsset(getActivity().getAssets(), "AvenirNextLTPro-Demi.otf");

        textViewname.setTypeface(typeBold);
        textView4_detail.setTypeface(type);
        list_workout=getActivity().findViewById(R.id.list_workout);
        // The adapter gets both colour arrays and the names. Their lengths are set separately, the
        // names here and the arrays in resources.
        WorkListAdapter adp=new WorkListAdapter(getActivity(),colordark,colorlight,workoutlist);
        list_workout.setAdapter(adp);

    }

    private void InitData() {

        // Clearing first keeps the list at exactly twelve names, however many times this runs.
        workoutlist.clear();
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

        colordark=getResources().getIntArray(R.array.colordark);
        colorlight=getResources().getIntArray(R.array.colorlight);

    }

}
