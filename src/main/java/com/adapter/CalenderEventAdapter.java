/*
 * Supplies list rows for Show_My_Event_Entity items, each showing the item's time inside a cover
 * layout whose background color cycles through a six-entry palette. getView inflates
 * calender_items, stores the views it finds in a ViewHolder set as the row's tag, picks the
 * background by row position and applies two fonts loaded from assets. getMatColor returns a
 * random color from a named color array resource, or black when no such array exists.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetix.dailyworkout.R;
import com.database.Show_My_Event_Entity;

import java.util.ArrayList;

public class CalenderEventAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater mLayoutInflator = null;
    Activity mActivity;
    int backcolor;
    int textcolor;
    /**
     * Backing list read directly by getCount, getItem and getView; it is held by reference, not
     * copied.
     */
    ArrayList<Show_My_Event_Entity>listentity;
    /**
     * Shared field overwritten by every getView call; each row's own holder survives only as that
     * row's tag.
     */
    ViewHolder holder;
    /**
     * Palette indexed by row position, wrapping every six rows; see getView.
     */
    int [] colorlist;
 public CalenderEventAdapter(Activity activity, ArrayList<Show_My_Event_Entity>listentity, int [] colorlist) {

     this.listentity=listentity;
     mActivity = activity;
     this.colorlist=colorlist;
     // The inflater is fetched once here from the activity and reused for every row.
     mLayoutInflator = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 }

    @Override
    public int getCount() {
        return listentity.size();
    }

    @Override
    public Object getItem(int position) {
        return listentity.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView = null;

        if (rowView == null) {

            rowView = mLayoutInflator.inflate(
                    R.layout.calender_items, null);
          holder=new ViewHolder();
            holder.layout_cover = rowView.findViewById(R.id.rl_covercal_cl);
            holder.textVsecitem=rowView.findViewById(R.id.textViewdone);
            holder.txtworktime=rowView.findViewById(R.id.txtworktime);
            rowView.setTag(holder);
            // Rows 0 to 5 use colorlist at their own index, and later rows wrap with position % 6,
            // so row 8 gets colorlist[2] and row 12 gets colorlist[0]; the array needs six
            // entries, or as many as there are rows if fewer.
            if (position<6){
                holder.layout_cover.setBackgroundColor(colorlist[position]);
            }else {
                int k=position%6;
                holder.layout_cover.setBackgroundColor(colorlist[k]);
            }

        }else {

            holder = (ViewHolder) rowView.getTag();
        }
        Typeface type = Typeface.createFromAsset(mActivity.getAssets(), "AvenirNextLTPro-Regular.otf");
        Typeface typeBold = Typeface.createFromAsset(mActivity.getAssets(), "AvenirNextLTPro-Demi.otf");
        // Concatenating with an empty string turns getTime's value, whatever its type, into text.
        holder.txtworktime.setText(""+listentity.get(position).getTime());
        // Only the time text is filled per row; textVsecitem keeps its layout text and just gets
        // the bold face.
        holder.textVsecitem.setTypeface(typeBold);
        holder.txtworktime.setTypeface(type);
        holder.layout_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return rowView;
    }


    private int getMatColor(String typeColor) {
        int returnColor = Color.BLACK;
        // getIdentifier returns 0 when no array resource named mdcolor_ plus typeColor exists in
        // this package, and the method then falls back to black.
        int arrayId = mActivity.getResources().getIdentifier("mdcolor_" + typeColor, "array", mActivity.getPackageName());

        if (arrayId != 0) {
            TypedArray colors = mActivity.getResources().obtainTypedArray(arrayId);
            // Math.random is below 1, so the index stays within 0 to length-1; for a 10-entry
            // array, 0.97 gives index 9.
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.BLACK);
            // TypedArray instances must be recycled after use so the framework can reuse them.
            colors.recycle();
        }
        return returnColor;
    }

    /**
     * Holds the row views found in getView so they can travel as the row's tag; only layout_cover,
     * textVsecitem and txtworktime are set.
     */
    private class ViewHolder {

        RelativeLayout layout_cover;

        TextView a_textcatname;

        TextView atextdesc;

        TextView txt_edit;

        TextView textVsecitem;

        TextView txtworktime;

        ImageView afavourite;

        ImageView aimage;
    }
}
