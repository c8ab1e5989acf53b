/*
 * Supplies the rows of a leave list from an array of LeaveEmployeeItem: getView takes the item at
 * the row's position and fills its leave type, from date, optional to date and day count into the
 * row layout.
 */
package app.leave.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.leave.model.LeaveEmployeeItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Rows of the employee's leave lists: the leave type, the dates (the "to" part hidden for a
 * single day) and the number of days.
 */
public final class EmployeeListAdapter extends ArrayAdapter<LeaveEmployeeItem> {
    public final Activity context;
    /**
     * getView indexes this array directly, so it must be the same array passed to the superclass,
     * or rows and count can disagree.
     */
    public final LeaveEmployeeItem[] items;

    public EmployeeListAdapter(Activity context, LeaveEmployeeItem[] items) {
        super(context, R.layout.leave_employee_list_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A row layout is inflated only when no recycled view is offered; every field below is set
        // again, so nothing from the row's earlier item stays visible.
        if (row == null) {
            row = context.getLayoutInflater().inflate(R.layout.leave_employee_list_item, parent, false);
        }
        LeaveEmployeeItem item = items[position];
        ((TextView) row.findViewById(R.id.leave_application_pending)).setText(item.leaveType);
        ((TextView) row.findViewById(R.id.date_pending_from)).setText(item.fromDate);
        TextView toDate = row.findViewById(R.id.to_pending_dates);
        TextView toLabel = row.findViewById(R.id.date_to);
        // Equal from and to strings mark a single day: with "12-03" and "12-03" the to date and
        // its label are GONE. fromDate must not be null. The VISIBLE case is needed too, so that a
        // recycled single-day row shows its "to" part again.
        int toVisibility = item.fromDate.equals(item.toDate) ? View.GONE : View.VISIBLE;
        toDate.setText(item.toDate);
        toDate.setVisibility(toVisibility);
        toLabel.setVisibility(toVisibility);
        ((TextView) row.findViewById(R.id.noofdays)).setText(item.noDays);
        return row;
    }
}
