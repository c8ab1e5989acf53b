/*
 * Shows an approver's pending leave requests as list rows with a selectable checkbox and a
 * coloured circle holding the leave count. Three per-row flag lists, created in the constructor
 * with one entry per request, hold each row's checked state, checkbox visibility and circle
 * visibility; getView reads them on each bind. Row checkboxes, checkAll and the shared select-all
 * box in ApproverViews all write the checked flags and push the number of checked rows into
 * ApproverViews.selectedCountText. checkBoxImageview switches every row between showing checkboxes
 * and showing circles.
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

import app.hr.mobile.shared.approver.screens.ApproverViews;
import app.hr.mobile.shared.model.leave.LeaveRequest;

import com.allsec.AlsSmartPay.R;

import java.util.ArrayList;

public class Approver_Pending_LeaveRequestAdapter extends ArrayAdapter<LeaveRequest> {
    public Context context;
    public int layoutResourceId;
    public LeaveRequest[] data = null;
    public ArrayList<String> listItem = new ArrayList<>();
    /**
     * Checked state per row, indexed like data; it is read whenever a row is bound, so a checkbox
     * keeps its state after scrolling.
     */
    public ArrayList<Boolean> positionArray;
    /**
     * Whether each row shows its checkbox; starts false for every row, so checkboxes are hidden
     * until checkBoxImageview turns them on.
     */
    public ArrayList<Boolean> checkboxArray;
    /**
     * Whether each row shows its leave-count circle; starts true for every row.
     */
    public ArrayList<Boolean> imageviewArray;

    public ArrayList<String> selectedStringss = new ArrayList<>();

    public Approver_Pending_LeaveRequestAdapter(Context context, int layoutResourceId, LeaveRequest[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        // The three lists always hold data.length entries, so any position getView receives is a
        // valid index; a null array throws here.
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

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        LeaveViewHolder holder = null;
        // The circle colour is chosen on every bind, so a recycled row takes the colour of its
        // current position.
        if (row == null) {
            // The context must be an Activity, or this cast throws when the first row is inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new LeaveViewHolder();
            holder.leaveTypeText = (TextView) row.findViewById(R.id.leave_application_pending);
            holder.fromDateText = (TextView) row.findViewById(R.id.date_pending_from);
            holder.toDateText = (TextView) row.findViewById(R.id.to_pending_dates);
            CardView cardView = (CardView) row.findViewById(R.id.card_view);
            holder.leavesText = (TextView) row.findViewById(R.id.text_leaves);
            holder.selectCheckBox = row.findViewById(R.id.checkall_multiple);
            holder.toDateLabel = (TextView) row.findViewById(R.id.date_to);
            holder.noOfDaysText = (TextView) row.findViewById(R.id.noofdays);
            // Keeps the layout's own circle background so rows past position 13 can go back to it
            // after recycling.
            holder.defaultLeavesBackground = holder.leavesText.getBackground();

            row.setTag(holder);
        } else {
            holder = (LeaveViewHolder) row.getTag();
            // A recycled checkbox still carries the listener bound to its earlier position;
            // clearing it stops setChecked below from writing that state into the old position's
            // flag and recounting.
            holder.selectCheckBox.setOnCheckedChangeListener(null);
        }

            // circle colours for rows 0-9, repeated for rows 10-13; later rows keep the layout default
            if (position == 0) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            } else if (position == 1) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            } else if (position == 2) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            } else if (position == 3) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            } else if (position == 4) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_5_color);
            } else if (position == 5) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_6_color);
            } else if (position == 6) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_7_color);
            } else if (position == 7) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_8_color);
            } else if (position == 8) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_9_color);
            } else if (position == 9) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_10_color);
            } else if (position == 10) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_1_color);
            } else if (position == 11) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_2_color);
            } else if (position == 12) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_3_color);
            } else if (position == 13) {
                holder.leavesText.setBackgroundResource(R.drawable.list_circle_solid_4_color);
            } else {
                // Restores the background saved at inflation, since a recycled row may still show
                // a colour from an earlier position.
                holder.leavesText.setBackground(holder.defaultLeavesBackground);
            }

        holder.selectCheckBox.setChecked(positionArray.get(position));

        holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The count is rebuilt from every flag rather than adjusted by one, e.g. five rows
                // with rows 1 and 3 checked always show "2".
                int count = 0;
                if (isChecked == true) {
                    positionArray.set(position, true);
                } else {
                    // clear the select-all box without letting it uncheck every row
                    ApproverViews.checkAllBox.setOnCheckedChangeListener(null);
                    ApproverViews.checkAllBox.setChecked(false);
                    // The reattached listener routes the select-all box to this adapter's
                    // checkAll, replacing whatever listener it held before.
                    ApproverViews.checkAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            checkAll(isChecked);
                        }
                    });
                    positionArray.set(position, false);
                }
                for (int i = 0; i < positionArray.size(); i++) {
                    if (positionArray.get(i)) {
                        count++;
                    }
                }
                ApproverViews.selectedCountText.setText(Integer.toString(count));
            }
        });

        // Both visibilities are set in each branch because a recycled row may arrive with the
        // other state.
        if (checkboxArray.get(position)) {
            holder.selectCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.selectCheckBox.setVisibility(View.GONE);
        }

        if (imageviewArray.get(position)) {
            holder.leavesText.setVisibility(View.VISIBLE);
        } else {
            holder.leavesText.setVisibility(View.GONE);
        }

        LeaveRequest leaveRequest = data[position];
        String leaveType = leaveRequest.leaveType;
        String fromDate = leaveRequest.fromDate;
        String toDate = leaveRequest.toDate;
        String leaves = leaveRequest.leaves;
        String noOfDays = leaveRequest.noOfDays;

        holder.leaveTypeText.setText(leaveType);
        // A single-day leave shows only the start date; a null fromDate throws here.
        if (fromDate.equals(toDate)) {
            holder.fromDateText.setText(fromDate);
            holder.toDateLabel.setVisibility(View.GONE);
            holder.toDateText.setVisibility(View.GONE);
        } else {
            holder.fromDateText.setText(fromDate);
            holder.toDateText.setText(toDate);
            // Shown again explicitly because a recycled row may have had them hidden by a
            // single-day leave.
            holder.toDateLabel.setVisibility(View.VISIBLE);
            holder.toDateText.setVisibility(View.VISIBLE);
        }
        holder.leavesText.setText(leaves);

        holder.noOfDaysText.setText(noOfDays);
        return row;
    }

    /**
     * Sets every row's checked flag to isChecked and shows the total, which is either the row
     * count or 0.
     */
    public void checkAll(boolean isChecked) {
        int count = 0;
        for (int i = 0; i < positionArray.size(); i++) {
            positionArray.set(i, isChecked);
        }

        // The redraw rebinds visible rows, which read the new flags when setChecked runs in
        // getView.
        notifyDataSetChanged();

        for (int i = 0; i < positionArray.size(); i++) {
            if (positionArray.get(i) == true) {
                count++;
            }
        }

        ApproverViews.selectedCountText.setText(Integer.toString(count));
    }

    /**
     * Sets both visibility flags for every row, e.g. checkbox true with isEnabled false shows
     * checkboxes and hides every circle; the loop bound covers both lists because they have the
     * same length.
     */
    public void checkBoxImageview(boolean checkbox, boolean isEnabled) {
        for (int i = 0; i < checkboxArray.size(); i++) {
            checkboxArray.set(i, checkbox);
            imageviewArray.set(i, isEnabled);
        }

        notifyDataSetChanged();
    }

    /**
     * View lookup cache stored as the row's tag so getView finds child views without searching
     * again.
     */
    public class LeaveViewHolder {
        public TextView leaveTypeText;
        public TextView fromDateText;
        public TextView toDateText;
        public TextView leavesText;
        public TextView toDateLabel;
        public TextView noOfDaysText;
        public Drawable defaultLeavesBackground;

        public CheckBox selectCheckBox;
    }
}
