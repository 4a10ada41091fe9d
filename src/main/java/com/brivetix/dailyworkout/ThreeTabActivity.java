/*
 * Swaps the three tab fragments in and out of one content area. Each tab's click listener builds a
 * new fragment, and ShowTab replaces whatever is in tab_content with it, so a tab keeps no state
 * between taps.
 */
package com.brivetix.dailyworkout;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quarevex.HomeFragment;
import com.quarevex.ThirdTabFragment;
import com.quarevex.WorkoutListFragment;

/**
 * The launcher: three tabs, Home, Workouts and Settings, each a fragment shown in tab_content when
 * its tab is tapped. Home is shown first.
 */
public class ThreeTabActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_tab);
        findViewById(R.id.tab_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTab(new HomeFragment());
            }
        });
        findViewById(R.id.tab_workouts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTab(new WorkoutListFragment());
            }
        });
        findViewById(R.id.tab_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTab(new ThirdTabFragment());
            }
        });
        // Home is added only on a first start, because after re-creation the fragment manager puts
        // back the fragment that was showing.
        if (savedInstanceState == null) {
            ShowTab(new HomeFragment());
        }
    }

    private void ShowTab(Fragment fragment) {
        // replace removes the fragment already in tab_content. commit only schedules the swap, so
        // it happens when the main looper next runs.
        getFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }
}
