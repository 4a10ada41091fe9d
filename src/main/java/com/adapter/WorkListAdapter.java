/*
 * Supplies numbered rows for a list of workout names, with a light color behind the number and a
 * dark color behind the name, both chosen by row position. getView inflates work_list_item, keeps
 * the views it finds in a ViewHolder tag, applies the regular font from assets and wires the row
 * so a tap opens WorkoutInfoActivity for that workout.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetix.dailyworkout.R;
import com.brivetix.dailyworkout.WorkoutInfoActivity;

import java.util.ArrayList;

public class WorkListAdapter extends BaseAdapter {
  Context mContext;
  LayoutInflater mLayoutInflator = null;
  Activity mActivity;
  ViewHolder holder;
  int backcolor;
  int textcolor;
  /**
   * Names shown in the rows and passed on tap; its size sets the row count.
   */
  ArrayList<String>workoutlist;

  /**
   * Parallel to workoutlist with no wraparound: colordark and colorlight each need at least as
   * many entries as the list, or getView indexes past their end.
   */
  int [] colordark;
  int [] colorlight;
 public WorkListAdapter(Activity activity, int [] colordark,int [] colorlight, ArrayList<String>workoutlist) {

     this.colordark=colordark;
     this.colorlight=colorlight;
     mActivity = activity;
     this.workoutlist=workoutlist;
     mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 }

    @Override
    public int getCount() {
        return workoutlist.size();
    }

    @Override
    public Object getItem(int position) {
        return workoutlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView = null;

        if (rowView == null) {

            rowView = mLayoutInflator.inflate(
                    R.layout.work_list_item, null);
          holder=new ViewHolder();
            holder.layout_cover = rowView.findViewById(R.id.rl_cover_work);
            holder.textView_number=rowView.findViewById(R.id.textView_number);
            holder.workout_name=rowView.findViewById(R.id.workout_name);
            rowView.setTag(holder);
        }else {
            holder = (ViewHolder) rowView.getTag();
        }
        Typeface type = Typeface.createFromAsset(mActivity.getAssets(), "AvenirNextLTPro-Regular.otf");
        holder.textView_number.setTypeface(type);
        holder.workout_name.setTypeface(type);
        // Numbers are 1-based: position 0 shows "1" and position 11 shows "12".
        holder.textView_number.setText(""+(position+1));
         holder.workout_name.setText(""+workoutlist.get(position));
         holder.textView_number.setBackgroundColor(colorlight[position]);
         holder.workout_name.setBackgroundColor(colordark[position]);
        holder.layout_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured final position is the row's index at bind time; it travels as the
                // "pos" extra and the workout name as "name".
                Intent in=new Intent(mActivity, WorkoutInfoActivity.class);
                in.putExtra("pos",position);
                in.putExtra("name",workoutlist.get(position));
                mActivity.startActivity(in);
            }
        });
        return rowView;
    }




    /**
     * Holds the row views found in getView; only layout_cover, textView_number and workout_name
     * are set.
     */
    private class ViewHolder {

        RelativeLayout layout_cover;

        TextView a_textcatname;

        TextView txt_edit;

        TextView textView_number;

        TextView workout_name;

        TextView txtworktime;

        ImageView afavourite;

        ImageView aimage;
    }
}
