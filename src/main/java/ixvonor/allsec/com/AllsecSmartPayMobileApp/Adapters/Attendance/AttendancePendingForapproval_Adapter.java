/*
 * Binds PendingAttendanceItem rows to list views, showing each item's title, from date, to date
 * and badge text. Per-row ticked state, checkbox visibility and badge visibility live in three
 * Boolean lists that are indexed by the same positions as data. getView reads and writes these
 * lists on each bind, while checkAll and checkBoxImageview change every entry and call
 * notifyDataSetChanged to redraw. Ticking rows updates the static selectAllCheckBox and footerText
 * in AttendanceListFragment, which must exist before rows are bound or ticked. The adapter only
 * holds selection state; it sends nothing itself.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import models.PendingAttendanceItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class AttendancePendingForapproval_Adapter extends ArrayAdapter<PendingAttendanceItem> {

    public Context context;
    public int layoutResourceId;
    public PendingAttendanceItem data[] = null;
    /**
     * Ticked flag for each row, starting false; checkAll and the row checkboxes are the only
     * writers shown.
     */
    public ArrayList<Boolean> positionArray;
    /**
     * Per-row checkbox visibility, starting hidden.
     */
    public ArrayList<Boolean> checkboxArray;
    /**
     * Per-row badge visibility, starting shown.
     */
    public ArrayList<Boolean> imageviewArray;
    public ArrayList<PendingAttendanceItem> myhealthgetset;
    public ArrayList<String> listItem = new ArrayList<String>();
    public ArrayList<String> selectedStringss = new ArrayList<String>();

    public AttendancePendingForapproval_Adapter(Context context, int layoutResourceId,
                                          PendingAttendanceItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        // Capacity only; the loops below fill one entry per item so that get(position) never runs
        // past the end.
        positionArray = new ArrayList<Boolean>(data.length);
        checkboxArray = new ArrayList<Boolean>(data.length);
        imageviewArray = new ArrayList<Boolean>(data.length);

        for (int i = 0; i < data.length; i++){
            positionArray.add(false);}
        for (int i = 0; i < data.length; i++){
            checkboxArray.add(false);}
        for (int i = 0; i < data.length; i++){
            imageviewArray.add(true);}


    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        final PendingViewHolder holder;
        if (convertView == null) {
            // Needs an Activity context for the cast; any other Context type throws
            // ClassCastException here.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new PendingViewHolder();
            holder.leaveApplicationView = (TextView) row.findViewById(R.id.leave_application_pending);
            holder.dateFromView = (TextView) row.findViewById(R.id.date_pending_from);
            holder.toDatesView = (TextView) row.findViewById(R.id.to_pending_dates);
            CardView mCardView= (CardView) row.findViewById(R.id.card_view);
            holder.leavesView = (TextView) row.findViewById(R.id.text_leaves);
            holder.checkBox = (CheckBox) row.findViewById(R.id.checkall_multiple);
            LinearLayout layout= (LinearLayout) row.findViewById(R.id.wholeclick_lin);
            // Saved once per inflated row so positions above 13 can restore the original badge
            // background on a recycled view.
            holder.leavesBackground = holder.leavesView.getBackground();
            row.setTag(holder);
        } else {
            holder = (PendingViewHolder) row.getTag();
            // Clearing the listener first means setChecked below cannot trigger a stale listener
            // holding the old position.
            holder.checkBox.setOnCheckedChangeListener(null);
        }
            // The background is set on every bind, keyed by position. 0 to 9 map to
            // colours 1 to 10, 10 to 13 reuse colours 1 to 4, and higher positions get back the
            // layout's own background.
            if (position == 0) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            }
            else if (position == 1) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            }
            else if (position == 2) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            }
            else if (position == 3) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else if (position == 4) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_5_color);
            }
            else if (position == 5) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_6_color);
            }
            else if (position == 6) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_7_color);
            }
            else if (position == 7) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_8_color);
            }
            else if (position == 8) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_9_color);
            }
            else if (position == 9) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_10_color);
            }
            else if (position == 10){

                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_1_color);}
            else if (position == 11) {

                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_2_color);

            }
            else if (position == 12) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_3_color);}
            else if (position == 13) {
                holder.leavesView.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else {
                holder.leavesView.setBackground(holder.leavesBackground);
            }
        // Restores the tick from positionArray, so a recycled view shows this row's state, not the
        // last row's.
        holder.checkBox.setChecked(positionArray.get(position));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    positionArray.set(position, true);
                }
                else {
                    // Detaching the select-all listener while unchecking it keeps checkAll(false)
                    // from clearing every other ticked row.
                    AttendanceListFragment.selectAllCheckBox.setOnCheckedChangeListener(null);
                    AttendanceListFragment.selectAllCheckBox.setChecked(false);

                    // Re-attaches select-all to this adapter's checkAll, replacing its earlier
                    // listener.
                    AttendanceListFragment.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkAll(isChecked);
                        }
                    });
                    positionArray.set(position, false);
                }
                // Counts ticked rows afresh each time; for example, unticking one of 4 ticked rows
                // shows "3".
                int sum=0;
                for(int i=0;i<positionArray.size();i++) {
                    if (positionArray.get(i)){
                        sum++;
                    }
                }
                AttendanceListFragment.footerText.setText(Integer.toString(sum));
            }
        });
        // Set on every bind since a recycled view otherwise keeps the visibility of the row it
        // showed before.
        if (checkboxArray.get(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkBox.setVisibility(View.GONE);
        }
        if (imageviewArray.get(position)) {
            holder.leavesView.setVisibility(View.VISIBLE);
        }
        else {
            holder.leavesView.setVisibility(View.GONE);
        }
        PendingAttendanceItem pending_Item;

        // The date fields feed the row crosswise: title goes to the top text view, and fromDate,
        // toDate and badgeText fill the remaining views.
        pending_Item = data[position];

        String date1= (pending_Item.fromDate);
        String date2= (pending_Item.title);
        String date3= (pending_Item.toDate);
        String date4= (pending_Item.badgeText);

        holder.leaveApplicationView.setText(date2);
        holder.dateFromView.setText(date1);
        holder.toDatesView.setText(date3);
        holder.leavesView.setText(date4);

        return row;
    }

    public class PendingViewHolder
    {

        public TextView leaveApplicationView;
        public TextView dateFromView;
        public TextView toDatesView;
        public TextView leavesView;
        public CheckBox checkBox;
        public Drawable leavesBackground;



    }

    /**
     * Writes one state to every row, redraws through notifyDataSetChanged, then shows the new
     * count, either 0 or data.length.
     */
    public void checkAll(boolean checked){
        int sum=0;
        for(int i=0; i <positionArray.size(); i++){
            positionArray.set(i, checked);
        }
        notifyDataSetChanged();
        for(int j=0;j<positionArray.size();j++) {
            if (positionArray.get(j)){
                sum++;
            }
        }
        AttendanceListFragment.footerText.setText(Integer.toString(sum));
    }

    /**
     * Sets both visibility flags for every row at once, so the list switches between selection
     * mode and badge mode as a whole.
     */
    public void checkBoxImageview(boolean checkboxFalsetrue, boolean imageviewtruefalse){
        for(int i=0; i <checkboxArray.size(); i++){
            checkboxArray.set(i, checkboxFalsetrue);
            imageviewArray.set(i, imageviewtruefalse);
        }
        notifyDataSetChanged();
    }
}
