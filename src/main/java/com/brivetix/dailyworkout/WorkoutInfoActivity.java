/*
 * Shows the details of one exercise, picked by the "pos" int extra of the launching intent (0 when
 * absent), under a collapsing toolbar titled with the "name" extra. onCreate runs Initui first,
 * which binds the views, sets the fonts, requests a banner ad and fills the twelve-entry image
 * list. Only after that does it read the texts and call InnitAction, because InnitAction indexes
 * that list with pos. The benefits text comes from getdetail and the preparation text from the
 * workout string array at the same index, so pos has to be valid for both tables.
 */
package com.brivetix.dailyworkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class WorkoutInfoActivity extends AppCompatActivity {


    /**
     * These text views are looked up through detailView in Initui, so they have to sit inside the
     * R.id.detailtest view.
     */
    TextView txtpreparation, txt_benifitstlt, txt_benifits, txt_problem_tlt, txt_problem, txtpreparation_tl;
    ImageView img_mdetail;
    LinearLayout ln_yogmddetail;
    Intent in;
    String benifits, problem;
    int pos;
    String detail, name;
    /**
     * Drawable ids in exercise order: index n pairs with pos n and with case n of getdetail.
     */
    ArrayList<Integer> workoutimglist = new ArrayList<Integer>();
    private CollapsingToolbarLayout collapsingToolbarLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yogmudradetail);
        in = getIntent();
        // pos must be 0 to 11. Any other value makes workoutimglist.get(pos) in InnitAction throw,
        // because the list holds twelve ids, while getdetail on its own would just return an empty
        // string.
        pos = in.getIntExtra("pos", 0);
        Initui();
        // A missing extra leaves name null, and the "" + name concatenation below then shows the
        // text "null" as the title.
        name = in.getStringExtra("name");
        benifits = getdetail(pos, this);
        String[] preparations = this.getResources().getStringArray(R.array.workout);
        detail = preparations[pos];
        problem = "problem";

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("" + name);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.CollapsedAppBarYoga);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.ExpandAppBar);
        collapsingToolbarLayout.setTitle("" + name);
        // This runs last, once the three strings and Initui's image list are ready.
        InnitAction();

    }

    private void InnitAction() {
        img_mdetail.setImageResource(workoutimglist.get(pos));
        txtpreparation.setText("" + detail);
        txt_benifits.setText("" + benifits);
        txt_problem.setText("" + problem);
    }

    private void Initui() {


        img_mdetail = findViewById(R.id.img_mdetail);
        ln_yogmddetail = findViewById(R.id.ln_yogmddetail);
        ln_yogmddetail.setBackgroundResource(R.color.colorPrimary);
        View detailView = findViewById(R.id.detailtest);

        txtpreparation = detailView.findViewById(R.id.txtpreparation);
        txt_benifitstlt = detailView.findViewById(R.id.txt_benifitstlt);
        txt_benifits = detailView.findViewById(R.id.txt_benifits);
        txt_problem_tlt = detailView.findViewById(R.id.txt_problem_tlt);
        txt_problem = detailView.findViewById(R.id.txt_problem);
        txtpreparation_tl = detailView.findViewById(R.id.txtpreparation_tl);
        Typeface type = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Regular.otf");
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Demi.otf");

        txtpreparation.setTypeface(type);
        txt_benifits.setTypeface(type);
        txt_benifitstlt.setTypeface(typeBold);
        txtpreparation_tl.setTypeface(typeBold);
        AdView adView = detailView.findViewById(R.id.adViewnn);
        AdRequest adRequestn = new AdRequest.Builder().build();
        // The ad request goes out during setup, before any detail text is filled in.
        adView.loadAd(adRequestn);
        // Twelve ids, in the same order as the exercise names in the list and workout activities
        // and the cases of getdetail.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow, enabled in onCreate, closes this screen. Every item, including this one,
        // is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps an exercise index to its string resource, so 0 gives workout1 and 11 gives workout12.
     * Any other index, negative or above 11, matches no case and returns the empty string set at
     * the start.
     */
    public static String getdetail(int posi, Activity act) {
        String datak = "";
        switch (posi) {
            case 0:
                datak = act.getResources().getString(R.string.workout1);
                break;
            case 1:
                datak = act.getResources().getString(R.string.workout2);
                break;
            case 2:
                datak = act.getResources().getString(R.string.workout3);
                break;
            case 3:
                datak = act.getResources().getString(R.string.workout4);
                break;
            case 4:
                datak = act.getResources().getString(R.string.workout5);
                break;
            case 5:
                datak = act.getResources().getString(R.string.workout6);
                break;
            case 6:
                datak = act.getResources().getString(R.string.workout7);
                break;
            case 7:
                datak = act.getResources().getString(R.string.workout8);
                break;
            case 8:
                datak = act.getResources().getString(R.string.workout9);
                break;
            case 9:
                datak = act.getResources().getString(R.string.workout10);
                break;
            case 10:
                datak = act.getResources().getString(R.string.workout11);
                break;
            case 11:
                datak = act.getResources().getString(R.string.workout12);
                break;

        }

        return datak;
    }
}
