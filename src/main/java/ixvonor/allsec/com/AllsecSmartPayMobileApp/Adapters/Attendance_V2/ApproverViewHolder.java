/*
 * Caches the child, parent and select-all views of one approver row. When built, it gives the row
 * a long-press select-all listener only if the adapter's status code is "P".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ApproverViewHolder extends RecyclerView.ViewHolder
{
    public static final int DEFAULT_TYPE = 0;

    public final LinearLayout child_ll;

    public final LinearLayout parent_ll;

    public final CheckBox cb_selectAll;

    public ApproverViewHolder(Attendance_VTwo_ApproverListAdapter adapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.child_ll);
        // Each cast throws ClassCastException if the inflated layout gives the id to another view
        // type.
        this.child_ll = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.parent_ll);
        this.parent_ll = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.cb_selectAll);
        this.cb_selectAll = (CheckBox) findViewById3;
        // Long-press selection is only offered while requests are pending
        if ("P".equals(adapter.getStatusCode())) {
            view.setOnLongClickListener(new SelectAllLongClickListener(adapter, 15));
        } else {
            // Setting null removes any long-click listener already on the view, so on non-pending
            // lists a long press starts no select-all.
            view.setOnLongClickListener(null);
        }
    }

    public final LinearLayout getChildLayout() {
        return this.child_ll;
    }
}
