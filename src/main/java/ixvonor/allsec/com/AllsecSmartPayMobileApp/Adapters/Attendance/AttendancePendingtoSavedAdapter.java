/*
 * Shows pending attendance requests as list rows, with optional per-row check boxes and edit
 * icons, and keeps a selected-row count in PendingAttendanceFragment's shared header text. getView
 * reads four per-position Boolean lists to decide what each row shows, and checkAll and
 * checkBoxImageview change those lists for every row before redrawing. The row check boxes and the
 * fragment's select-all box update each other through the fragment's static fields, so both must
 * already be set when a row is bound. Tapping a row's edit icon opens AttendanceEditSavedSubmit
 * with that row's item fields in a Bundle.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEditSavedSubmit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;
import models.PendingAttendanceItem;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

/**
 * Rows are backed by a fixed array, and each per-row flag list holds one entry per array element,
 * indexed by list position.
 */
public class AttendancePendingtoSavedAdapter extends ArrayAdapter<PendingAttendanceItem> {

    public Context context;
    /**
     * The adapter reads the caller's array in place, so getView and the edit click see whatever
     * values the items hold at that moment.
     */
    public PendingAttendanceItem data[] = null;
    /**
     * Per-row flags: positionArray sets the visibility of the code circle and the check box's
     * first state; EditOptionboxArray shows the edit icon; imageviewArray shows the check box;
     * checarray holds whether the row is checked.
     */
    public ArrayList<Boolean> positionArray;
    public ArrayList<Boolean> EditOptionboxArray;
    public ArrayList<Boolean> imageviewArray;
    public int layoutResourceId;
    public ArrayList<String> listItem = new ArrayList<>();
    public String rectification_Type,fromdate,todate,fromdate_intime,todate_outtime,intime,outtime,attendancedate
            ,actualintime,actualoutime,workedhours,remarks;
    public ArrayList<String> selectedStringss = new ArrayList<String>();
    public ArrayList<Boolean> checarray;

    /**
     * Every flag list is filled to data.length here, so getView and the bulk setters can call get
     * and set by position. A null array fails as soon as data.length is read.
     */
    public AttendancePendingtoSavedAdapter(Context context, int layoutResourceId, PendingAttendanceItem[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

        // The number passed is only a capacity and the list starts empty, so the loops below are
        // what give it one entry per row.
        positionArray = new ArrayList<Boolean>(data.length);
        EditOptionboxArray = new ArrayList<Boolean>(data.length);
        imageviewArray = new ArrayList<Boolean>(data.length);
        checarray = new ArrayList<Boolean>(data.length);

        // Starting values: code circle shown, edit icon hidden, check box hidden and unchecked.
        for (int i = 0; i < data.length; i++) {
            positionArray.add(true);
        }

        for (int i = 0; i < data.length; i++) {
            EditOptionboxArray.add(false);
        }

        for (int i = 0; i < data.length; i++) {
            imageviewArray.add(false);
        }
        for (int i = 0; i < data.length; i++) {
            checarray.add(false);
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // The context must be an Activity, because the inflater comes from it and the edit
            // click casts it again for the transition.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.leaveApplication = (TextView) convertView.findViewById(R.id.leave_application_pending);
            holder.dateFrom = (TextView) convertView.findViewById(R.id.date_pending_from);
            holder.dateTo = (TextView) convertView.findViewById(R.id.to_pending_dates);
            CardView cardView = (CardView)convertView.findViewById(R.id.card_view);
            holder.leaves = (TextView) convertView.findViewById(R.id.text_leaves);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkall_multiple);
            holder.editIcon = (ImageView)convertView.findViewById(R.id.edit_icon_imageview);
            LinearLayout wholeclick_lin = (LinearLayout)convertView.findViewById(R.id.wholeclick_lin);

            // This keeps the inflated layout's own background before any colour is set, so rows at
            // position 14 and above can get it back after the view is reused.
            holder.leavesBackground = holder.leaves.getBackground();
            convertView.setTag(holder);
            }

        else {
                holder = (ViewHolder) convertView.getTag();
                // The old listener captured the position of the row this view last showed.
                // Removing it stops the setChecked calls below from writing into that row's
                // checarray entry.
                holder.checkBox.setOnCheckedChangeListener(null);
            }

            // This runs on every bind, so a recycled view takes the colour of its new position.
            // Positions 0 to 13 cycle colours 1 to 10, then 1 to 4. Position 14 and up get back the
            // layout's own background.
            if (position==0){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            }
            else if (position==1){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            }
            else if(position==2){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            }
            else if(position==3){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else if(position==4){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_5_color);
            }
            else if(position==5){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_6_color);
            }
            else if(position==6){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_7_color);
            }
            else if(position==7){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_8_color);
            }
            else if(position==8){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_9_color);
            }
            else if(position==9){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_10_color);
            }
            else if(position==10){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            }
            else if(position==11){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            }
            else if(position==12){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            }
            else if(position==13){
                holder.leaves.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            }
            else {
                holder.leaves.setBackground(holder.leavesBackground);
            }

            // The listener is not attached yet, so this call changes nothing stored. The state set
            // at the end of binding, from checarray, replaces it.
            holder.checkBox.setChecked(positionArray.get(position));
            // Each bind attaches a new listener that captures this position, so a check change
            // always updates the entry for the row now shown.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        checarray.set(position, true);
                    } else {
                        // Unchecking a row clears the "check all" box without triggering its listener
                        PendingAttendanceFragment.selectAllCheckBox.setOnCheckedChangeListener(null);
                        PendingAttendanceFragment.selectAllCheckBox.setChecked(false);
                        // Once the select-all box has been cleared, it gets a listener that sends
                        // its toggles to this adapter's checkAll.
                        PendingAttendanceFragment.selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                checkAll(isChecked);
                            }
                        });
                        checarray.set(position, false);
                    }
                    // The header shows how many entries of checarray are true. For example, with 5
                    // rows of which 2 are checked, it reads "2".
                    int h = 0;
                    for(int i = 0; i < checarray.size(); i++)
                    {
                        if (checarray.get(i))
                        {
                            h++;
                        }
                    }
                    String s = Integer.toString(h);
                    PendingAttendanceFragment.headerText.setText(s);
                }
            });


            // The next three blocks set visibility for every bind, so a reused view never keeps
            // the last row's edit icon, code circle or check box.
            if (EditOptionboxArray.get(position)) {
                holder.editIcon.setVisibility(View.VISIBLE);
            } else {
                holder.editIcon.setVisibility(View.GONE);
            }

            if (positionArray.get(position)){
                holder.leaves.setVisibility(View.VISIBLE);
            } else {
                holder.leaves.setVisibility(View.GONE);
            }

            if (imageviewArray.get(position)) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            else {
                holder.checkBox.setVisibility(View.GONE);
            }

            // The listener is attached by now, so if this call changes the box's state the
            // listener runs and writes the same value back to checarray, then recounts the header.
            if (checarray.get(position)) {
                holder.checkBox.setChecked(true);
            }
            else {
                holder.checkBox.setChecked(false);
            }

            // These assignments overwrite adapter-wide fields, which hold the data of whichever
            // row was bound last.
            PendingAttendanceItem provider = data[position];
            rectification_Type = provider.rectificationType;
            fromdate_intime = provider.attendanceDate;
            todate_outtime = provider.toDateOuttime;
            intime = provider.intime;
            outtime = provider.outtime;
            // While binding, the from field and attendancedate both come from attendanceDate. The
            // edit click reads fromDateIntime for the from value instead.
            attendancedate = fromdate_intime;
            actualintime = provider.actualIntime;
            actualoutime = provider.actualOuttime;
            workedhours = provider.workedHours;
            remarks = provider.remarks;

            holder.leaveApplication.setText(rectification_Type);
            holder.dateFrom.setText(fromdate_intime);
            holder.dateTo.setText(todate_outtime);
            holder.leaves.setText(provider.rectificationCode);

            holder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The item is read again by the captured position when the tap happens, not at
                    // bind time, so the Bundle carries the item's values at that moment.
                    PendingAttendanceItem provider = data[position];
                    rectification_Type = provider.rectificationType;
                    fromdate_intime = provider.fromDateIntime;
                    todate_outtime = provider.toDateOuttime;
                    intime = provider.intime;
                    outtime = provider.outtime;
                    attendancedate = provider.attendanceDate;
                    actualintime = provider.actualIntime;
                    actualoutime = provider.actualOuttime;
                    workedhours = provider.workedHours;
                    remarks = provider.remarks;
                    String finalapproverremarks = provider.finalApproverRemarks;
                    String requestid = provider.requestId;
                    String rectificationCode = provider.rectificationCode;
                    String shiftchange_ = provider.shiftChange;
                    String shiftid_ = provider.shiftId;
                    String rectification    = provider.rectificationId;
                    String activity_id = provider.activityId;   //ACTIVITY_ID
                    String activity_type = provider.activityType;    //ACTIVITY
                    // The Bundle keys below must match the names AttendanceEditSavedSubmit reads.
                    // The finalApproverRemarks value goes in under "employeeremarks".
                    Intent iMessage = new Intent(context, AttendanceEditSavedSubmit.class);
                    Bundle iBundleID = new Bundle();
                    iBundleID.putString("rectification_type", rectification_Type);
                    iBundleID.putString("correction_intime", fromdate_intime);
                    iBundleID.putString("correction_outtime", todate_outtime);
                    iBundleID.putString("actual_intime", actualintime);
                    iBundleID.putString("actual_outtime", actualoutime);
                    iBundleID.putString("remarks", remarks);
                    iBundleID.putString("employeeremarks", finalapproverremarks);
                    iBundleID.putString("workedhours", workedhours);
                    iBundleID.putString("attendance_date", attendancedate);
                    iBundleID.putString("intime_", intime);
                    iBundleID.putString("outtime_", outtime);
                    iBundleID.putString("request_id", requestid);
                    iBundleID.putString("rectification_code", rectificationCode);
                    iBundleID.putString("shiftchange", shiftchange_);
                    iBundleID.putString("shiftid", shiftid_);
                    iBundleID.putString("rectification_id", rectification);
                    iBundleID.putString("n_ACTIVITY_ID", activity_id);
                    iBundleID.putString("s_ACTIVITY", activity_type);


                    iMessage.putExtras(iBundleID);
                    // The transition is set right after startActivity, so the new screen slides in
                    // from the right and this one slides out to the left.
                    context.startActivity(iMessage);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);


                }
            });

            return convertView;
        }

    /**
     * This sets every row's checked flag at once, redraws, and writes the new count to the header.
     * With 5 rows, checkAll(true) shows "5" and checkAll(false) shows "0".
     */
    public void checkAll(boolean check) {
        for (int i = 0; i < checarray.size(); i++) {
            checarray.set(i,check);
        }
        // The redraw rebinds the visible rows from checarray. Their check box listeners are nulled
        // before each rebind and attached again, so they do not run for the old rows.
        notifyDataSetChanged();

        int h = 0;
        for(int i = 0; i < checarray.size(); i++)
        {
            if (checarray.get(i))
            {
                h++;
            }
        }
        String s = Integer.toString(h);
        PendingAttendanceFragment.headerText.setText(s);

    }

    /**
     * This applies one mode to all rows: b sets the code circle's visibility and the check box's
     * first state, b2 shows the edit icon, and b3 shows the check box. The loop runs on
     * EditOptionboxArray's size, which the constructor made equal to the size of the other lists.
     */
    public void checkBoxImageview(boolean b, boolean b2, boolean b3) {
        for (int i = 0; i < EditOptionboxArray.size(); i++) {
            positionArray.set(i, b);
            EditOptionboxArray.set(i, b2);
            imageviewArray.set(i, b3);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the views looked up once per inflated row, plus the saved background, so that reused
     * views skip findViewById.
     */
    public class ViewHolder {
        public TextView leaveApplication;
        public TextView dateFrom;
        public TextView dateTo;
        public TextView leaves;
        public Drawable leavesBackground;
        public CheckBox checkBox;
        public ImageView editIcon;
    }

    }
