/*
 * Lists pending leave cancellation requests, each with a checkbox and a coloured badge, and keeps
 * selection state outside the recycled row views. Three Boolean lists, one entry per request,
 * record whether a row is checked, whether its checkbox is shown and whether its badge is shown.
 * getView reads them on every bind, while checkAll, checkBoxImageview and the row checkbox
 * listeners write them. Selection changes are pushed into static views of
 * PendingCancellationFragment: unchecking a row clears the select-all checkbox, and statusText is
 * rewritten with the checked count after each change. Those statics must therefore be set before
 * rows are shown or checkAll is called.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.payroll.mobile.core.model.request.LeaveRequest;
import app.leave2.PendingCancellationFragment;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class ApproverCancellationPendingRequest extends ArrayAdapter<LeaveRequest> {

    public int layoutResourceId;
    public Context context;
     /**
      * getView reads data[position] directly, and every list below is sized to data.length, so one
      * position indexes all of them.
      */
     public LeaveRequest data[] = null;
    /**
     * Checked state per row, all false at construction. getView applies it to the row checkbox,
     * and checkAll and the row listeners update it.
     */
    public ArrayList<Boolean> positionArray;
    /**
     * True shows a row's checkbox (VISIBLE) and false hides it (GONE). All entries start false, so
     * checkboxes stay hidden until checkBoxImageview is called with true.
     */
    public ArrayList<Boolean> checkboxArray;
    /**
     * True shows a row's badge TextView (VISIBLE) and false hides it (GONE); all entries start
     * true.
     */
    public ArrayList<Boolean> imageviewArray;
    public ArrayList<String> listItem = new ArrayList<>();
    public ArrayList<String> selectedStringss = new ArrayList<>();


    public ApproverCancellationPendingRequest(Context context, int layoutResourceId, LeaveRequest[] data) {
            super(context, layoutResourceId, data);
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.data = data;
            // The int argument only sets capacity, so the lists stay empty until the loops below
            // add one entry per request, and the later set and get calls by position need those
            // entries.
            positionArray = new ArrayList<Boolean>(data.length);
            checkboxArray = new ArrayList<Boolean>(data.length);
            imageviewArray = new ArrayList<Boolean>(data.length);
        for (int i = 0; i < data.length; i++) {
            positionArray.add(false);
        }
        for (int i = 0; i < data.length; i++) {
            checkboxArray.add(false);
        }
        for (int i = 0; i < data.length; i++) {
            imageviewArray.add(true);
        }

        }


    private void selectAllFromList(boolean enabled) {
        if(PendingCancellationFragment.listView.getCount() >= 0)
        {
            View view = PendingCancellationFragment.listView.getChildAt(0);
            // Always ends in a NullPointerException.
            throw new NullPointerException();
        }
        notifyDataSetChanged();
    }

   /**
    * Sets every row's checked state, redraws the list, then writes the number of checked rows to
    * PendingCancellationFragment.statusText. For n rows this shows n when value is true and 0
    * when it is false.
    */
   public void checkAll(boolean value) {
        // Overwrites every entry, including rows that are off screen, so those rows show the new
        // state when they are next bound.
        for (int i = 0; i < positionArray.size(); i++) {
            positionArray.set(i, value);
        }

        notifyDataSetChanged();
       int val =0;
       for (int i = 0; i < positionArray.size(); i++)
       {
           if(positionArray.get(i))
           {
               val += 1;
           }
       }
       PendingCancellationFragment.statusText.setText(Integer.toString(val));
    }

    /**
     * Switches all rows between modes in one pass; for example checkBoxImageview(true, false)
     * shows every checkbox and hides every badge, and notifyDataSetChanged makes visible rows
     * rebind with the new flags.
     */
    public void checkBoxImageview(boolean checkBox, boolean imageView) {
        for (int i = 0; i < checkboxArray.size(); i++) {
            checkboxArray.set(i, checkBox);
            imageviewArray.set(i, imageView);
        }

        notifyDataSetChanged();
    }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
            PendingRequestViewHolder holder = null;

            if(row == null)
            {
                // The Context given to the constructor must be an Activity, because this cast runs
                // whenever a row is first inflated.
                LayoutInflater inflater = ((Activity)context).getLayoutInflater();
                row = inflater.inflate(layoutResourceId, parent, false);
                
                holder = new PendingRequestViewHolder();
                holder.leaveApplication = (TextView)row.findViewById(R.id.leave_application_pending);
                holder.dateFrom = (TextView)row.findViewById(R.id.date_pending_from);
                holder.toDates = (TextView)row.findViewById(R.id.to_pending_dates);
                CardView card_view = (CardView)row.findViewById(R.id.card_view);
                holder.textLeaves = (TextView)row.findViewById(R.id.text_leaves);
                holder.checkBox = (CheckBox) row.findViewById(R.id.checkall_multiple);
                holder.noOfDays = (TextView) row.findViewById(R.id.noofdays);
                // Captured once per inflated view, before any bind colours it. The badge's else
                // branch can then restore the layout's own background when a view coloured for a
                // low position is recycled at position 14 or above.
                holder.textLeavesBackground = holder.textLeaves.getBackground();
               row.setTag(holder);

                 }
            
            else
            {
                holder = (PendingRequestViewHolder) row.getTag();

                // The recycled checkbox still holds the listener from its previous position.
                // Removing it first stops setChecked below from firing that listener and writing
                // into the old position's state.
                holder.checkBox.setOnCheckedChangeListener(null);
           }

                // The badge colour is chosen on every bind. Positions 0-9 use colours 1-10,
                // positions 10-13 reuse colours 1-4, and position 14 and above get back the
                // layout's default.
                if(position == 0)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_1_color);
                }
                else if(position == 1)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_2_color);
                }
                else if(position == 2)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_3_color);
                }
                else if(position == 3)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_4_color);
                }
                else if(position == 4)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_5_color);
                }
                else if(position == 5)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_6_color);
                }
                else if(position == 6)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_7_color);
                }
                else if(position == 7)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_8_color);
                }
                else if(position == 8)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_9_color);
                }
                else if(position == 9)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_10_color);
                }
                else if(position == 10)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_1_color);
                }
                else if(position == 11)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_2_color);
                }
                else if(position == 12)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_3_color);
                }
                else if(position == 13)
                {
                    holder.textLeaves.setBackgroundResource(R.drawable.list_circle_solid_4_color);
                }
                else {
                    holder.textLeaves.setBackground(holder.textLeavesBackground);
                }
            holder.checkBox.setChecked(positionArray.get(position));

            // The new listener captures this bind's position, so toggling the box updates
            // positionArray at the row now shown.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked)
                    {
                        positionArray.set(position, true);
                    }
                    else
                    {
                        // The select-all listener is detached around setChecked(false) so that
                        // checkAll(false) does not run and clear every other row. A listener that
                        // calls checkAll is put back afterwards.
                        PendingCancellationFragment.checkBox.setOnCheckedChangeListener(null); // disable the listener for the selectall checkox

                        PendingCancellationFragment.checkBox.setChecked(false);
                        PendingCancellationFragment.checkBox.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {//Select all checkbox listener
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                checkAll(isChecked);
                            }
                        });
                        positionArray.set(position, false);
                    }
                    // Recounts all rows instead of adjusting by one. For example, with 5 rows
                    // selected through select-all, unchecking row 2 leaves 4 true entries and
                    // statusText shows 4.
                    int val =0;
                    for (int i = 0; i < positionArray.size(); i++)
                    {
                        if(positionArray.get(i))
                        {
                            val += 1;
                        }
                    }
                    PendingCancellationFragment.statusText.setText(Integer.toString(val));
                }
            });


            // Both visibilities are set on every bind, because a recycled view keeps whatever its
            // previous position set.
            if(checkboxArray.get(position))
            {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.checkBox.setVisibility(View.GONE);
            }

            if(imageviewArray.get(position))
            {
                holder.textLeaves.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.textLeaves.setVisibility(View.GONE);
            }

                
                // The five request fields are copied as-is into the holder's TextViews, after the
                // badge's background and visibility are settled.
                LeaveRequest pendingLeaves = data[position];
                String leave_Application = pendingLeaves.leaveApplication;
                String date_from = pendingLeaves.dateFrom;
              String to_dates= pendingLeaves.toDates;
              String text_leaves = pendingLeaves.textLeaves;
              String no_ofdays = pendingLeaves.noOfDays;

                holder.leaveApplication.setText(leave_Application);
                holder.dateFrom.setText(date_from);
                holder.toDates.setText(to_dates);
                holder.textLeaves.setText(text_leaves);
                holder.noOfDays.setText(no_ofdays);

            return row;
        }
        
        
        /**
         * Non-static, so each holder references its adapter; one is created per inflated row and
         * stored as that row's tag.
         */
        public class PendingRequestViewHolder
        {
            public TextView leaveApplication;
            public TextView dateFrom;
            public TextView toDates;
            public TextView textLeaves;
            public Drawable textLeavesBackground;
            public CheckBox checkBox;
            public TextView noOfDays;
        }

    }
