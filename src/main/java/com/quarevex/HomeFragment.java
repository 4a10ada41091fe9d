/*
 * Runs the home tab. It inflates home_first, makes the start image open WorkoutActivity, and fills
 * list_event with the workouts from DatabaseHandler. Views are found through the host activity,
 * not the fragment's own view, so both lookups need the inflated layout to be attached already.
 * The list is rebuilt on every resume with a new DatabaseHandler, which is closed once the adapter
 * has been given GetWorkouts and the colordark array.
 */
package com.quarevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.adapter.CalenderEventAdapter;
import com.brivetix.dailyworkout.R;
import com.brivetix.dailyworkout.WorkoutActivity;
import com.database.DatabaseHandler;

/**
 * Home tab: a start button that opens WorkoutActivity, and the list of finished workouts.
 */
public class HomeFragment extends Fragment{


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.home_first, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Searching the activity works here because by onActivityCreated the fragment's layout is
        // part of the activity's view hierarchy.
        ImageView button_start1 = getActivity().findViewById(R.id.button_start1);
        button_start1.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 Intent in = new Intent(getActivity(), WorkoutActivity.class);
                                                 getActivity().startActivity(in);
                                             }

                                         });
    }

    /**
     * Lists the stored workouts each time the tab is shown, also on return from a workout.
     */
    @Override
    public void onResume() {
        super.onResume();
        ListView list_event = getActivity().findViewById(R.id.list_event);
        DatabaseHandler databaseHandler = new DatabaseHandler(getActivity());
        list_event.setAdapter(new CalenderEventAdapter(getActivity(), databaseHandler.GetWorkouts(),
                getResources().getIntArray(R.array.colordark)));
        // Each resume opens its own handler and closes it here, after GetWorkouts has been handed
        // to the adapter.
        databaseHandler.close();
    }
}
