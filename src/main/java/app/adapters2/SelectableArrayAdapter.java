/*
 * Feeds list rows in one of two modes, fixed by the constructor used. Mode 0 takes an array of
 * approver attendance items and keeps three Boolean lists in step with it, one entry per row:
 * items holds whether each row's checkbox is checked, checkedStates whether that checkbox is
 * shown, and visibilityFlags whether the badge is shown. Mode 1 takes a list of expense items and
 * binds their fields to an item holder. selectAll updates the mode 0 checked flags, redraws, and
 * writes the checked total into the attendance list fragment's static footer text.
 */
package app.adapters2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import expense.ExpenseItem;
import app.adapters3.ItemViewHolder;
import app.adapters.CheckChangeListener;
import app.calendar.model.ApproverAttendanceItem;

import java.io.Serializable;
import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SelectableArrayAdapter extends ArrayAdapter {
    /**
     * Mode 0 only: per-row checkbox visibility, all false at start, so every checkbox is hidden
     * until an entry is set true; mode 1 leaves it empty.
     */
    public final ArrayList checkedStates;
    public final Context context;
    public final int layoutResId;
    /**
     * Mode 0: per-row checked flags. Mode 1: the caller's expense list itself, stored as given.
     */
    public final ArrayList items;
    /**
     * Declared Serializable so it can hold either the mode 0 item array or the mode 1 string,
     * since arrays and String are both Serializable.
     */
    public final Serializable dataArray;
    /**
     * Mode 0: an ArrayList of per-row badge visibility flags. Mode 1: the string passed in.
     */
    public final Serializable visibilityFlags;
    public final int mode;

    public SelectableArrayAdapter(FragmentActivity context, ApproverAttendanceItem[] items) {
        super(context, R.layout.row_approver_attendance, items);
        this.mode = 0;
        this.layoutResId = R.layout.row_approver_attendance;
        this.context = context;
        this.dataArray = items;
        // The sizes passed here are only initial capacities; the loops below add the actual
        // entries.
        this.items = new ArrayList(((ApproverAttendanceItem[]) this.dataArray).length);
        this.checkedStates = new ArrayList(((ApproverAttendanceItem[]) this.dataArray).length);
        this.visibilityFlags = new ArrayList(((ApproverAttendanceItem[]) this.dataArray).length);
        ApproverAttendanceItem[] itemArray = (ApproverAttendanceItem[]) this.dataArray;
        int count = itemArray.length;
        int index;
        // For a 3-item array the loops leave items as [false, false, false], checkedStates as
        // [false, false, false] and visibilityFlags as [true, true, true]. Rows therefore start
        // unchecked, with the checkbox hidden and the badge shown. getView indexes all three lists
        // by row position, so they must stay as long as the array.
        for (index = 0; index < count; index++) {
            this.items.add(Boolean.FALSE);
        }
        itemArray = (ApproverAttendanceItem[]) this.dataArray;
        count = itemArray.length;
        for (index = 0; index < count; index++) {
            this.checkedStates.add(Boolean.FALSE);
        }
        itemArray = (ApproverAttendanceItem[]) this.dataArray;
        count = itemArray.length;
        for (index = 0; index < count; index++) {
            ((ArrayList) this.visibilityFlags).add(Boolean.TRUE);
        }
    }

    /**
     * Mode 1 keeps the given list as items and the two strings as passed, and leaves checkedStates
     * empty.
     */
    public SelectableArrayAdapter(Context context, ArrayList items, String dataArray, String visibilityFlags) {
        super(context, R.layout.row_approver_request, items);
        this.mode = 1;
        this.checkedStates = new ArrayList();
        this.layoutResId = R.layout.row_approver_request;
        this.context = context;
        this.items = items;
        this.dataArray = dataArray;
        this.visibilityFlags = visibilityFlags;
    }

    public void selectAll(boolean checked) {
        int checkedCount = 0;
        // Every flag is set to the same value, then the adapter is told to redraw so the visible
        // checkboxes pick it up.
        for (int index = 0; index < this.items.size(); index++) {
            this.items.set(index, Boolean.valueOf(checked));
        }
        this.notifyDataSetChanged();
        // Counting after a uniform set gives either the full row count or 0. For 5 rows,
        // selectAll(true) shows 5 and selectAll(false) shows 0.
        for (int index = 0; index < this.items.size(); index++) {
            if (((Boolean) this.items.get(index)).booleanValue()) {
                checkedCount++;
            }
        }
        // footerText is a static field of the attendance list fragment and must already hold a
        // view when this runs.
        AttendanceListFragment.footerText.setText(Integer.toString(checkedCount));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        switch (this.mode) {
            case 0: {
                AttendanceRowHolder holder;
                if (view == null) {
                    // Passing parent with false applies the parent's layout parameters without
                    // adding the row to it.
                    view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
                    holder = new AttendanceRowHolder();
                    holder.titleView = (TextView) view.findViewById(R.id.titleView);
                    holder.subtitleView = (TextView) view.findViewById(R.id.subtitleText);
                    TextView extraText = (TextView) view.findViewById(R.id.statusView);
                    CardView card = (CardView) view.findViewById(R.id.card);
                    holder.badgeView = (TextView) view.findViewById(R.id.valueView);
                    holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                    LinearLayout container = (LinearLayout) view.findViewById(R.id.rowContainer);
                    view.setTag(holder);
                } else {
                    holder = (AttendanceRowHolder) view.getTag();
                    // The old listener is cleared before setChecked below. Changing the checked
                    // state fires any attached listener, and a recycled row's listener still
                    // carries the position it was bound for.
                    holder.checkBox.setOnCheckedChangeListener(null);
                }
                    // The badge background is picked on every bind, from the row's current position
                    switch (position % 10) {
                        // Positions 0–8 step through consecutive backgrounds, 9 takes the one
                        // before them, and the cycle repeats every 10 rows.
                        case 0:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_0);
                            break;
                        case 1:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_1);
                            break;
                        case 2:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_2);
                            break;
                        case 3:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_3);
                            break;
                        case 4:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_4);
                            break;
                        case 5:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_5);
                            break;
                        case 6:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_6);
                            break;
                        case 7:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_7);
                            break;
                        case 8:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_8);
                            break;
                        case 9:
                            holder.badgeView.setBackgroundResource(R.drawable.badge_bg_9);
                            break;
                        // Only a negative position reaches here, since Java gives a negative
                        // remainder for it; the recycled background would then stay.
                        default:
                            break;
                    }
                holder.checkBox.setChecked((Boolean) this.items.get(position));
                // A fresh listener carrying this row's position is attached only after setChecked,
                // so restoring the state fires nothing.
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, 2, this));
                // Hidden views use GONE rather than INVISIBLE, so a hidden checkbox or badge takes
                // no room in the row.
                if ((Boolean) this.checkedStates.get(position)) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                if ((Boolean) ((ArrayList) this.visibilityFlags).get(position)) {
                    holder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    holder.badgeView.setVisibility(View.GONE);
                }
                // Text comes from the item array at the same position used for the three flag
                // lists.
                ApproverAttendanceItem item = ((ApproverAttendanceItem[]) this.dataArray)[position];
                String primaryText = item.primaryText;
                String secondaryText = item.secondaryText;
                String badgeText = item.badgeText;
                holder.titleView.setText(primaryText);
                holder.subtitleView.setText(secondaryText);
                holder.badgeView.setText(badgeText);
                return view;
            }
            // Mode 1 rows: every text is read from the ExpenseItem at this position.
            default: {
                ItemViewHolder holder;
                if (view == null) {
                    view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResId, parent, false);
                    holder = new ItemViewHolder();
                    holder.primaryView = (TextView) view.findViewById(R.id.primaryText);
                    holder.secondaryView = (TextView) view.findViewById(R.id.secondaryText);
                    holder.fromView = (TextView) view.findViewById(R.id.fromText);
                    holder.toView = (TextView) view.findViewById(R.id.toText);
                    holder.detailView = (TextView) view.findViewById(R.id.detailText);
                    holder.remarkView = (TextView) view.findViewById(R.id.remarkText);
                    holder.headerView = (TextView) view.findViewById(R.id.headerView);
                    holder.actionIcon = (ImageView) view.findViewById(R.id.checkIcon);
                    view.setTag(holder);
                } else {
                    holder = (ItemViewHolder) view.getTag();
                }
                holder.headerView.setText(((ExpenseItem) this.items.get(position)).trfEntryId);
                holder.primaryView.setText(((ExpenseItem) this.items.get(position)).fromPlace);
                holder.secondaryView.setText(((ExpenseItem) this.items.get(position)).toPlace);
                // Date and time are joined with one space, so date D and time T show as "D T".
                holder.fromView.setText(((ExpenseItem) this.items.get(position)).fromDate + " " + ((ExpenseItem) this.items.get(position)).fromTime);
                holder.toView.setText(((ExpenseItem) this.items.get(position)).toDate + " " + ((ExpenseItem) this.items.get(position)).toTime);
                holder.detailView.setText(((ExpenseItem) this.items.get(position)).purpose);
                holder.remarkView.setText(((ExpenseItem) this.items.get(position)).total);
                // The icon listener is rebuilt on every bind so it refers to the current position,
                // not the one the recycled row had before.
                holder.actionIcon.setOnClickListener(new MultiActionClickListener(position, 2, this));
                return view;
            }
        }
    }
}
