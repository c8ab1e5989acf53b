/*
 * Holds the views of one approval-list row (the details layout, the checkbox layout and the
 * checkbox) and decides once, when the row is created, whether a long press is handled.
 */
package app.filter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the overtime approval list: the detail rows and the selection checkbox with its layout.
 */
public final class ApproverViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout details_layout;
    public final LinearLayout check_boxll;
    public final CheckBox select_checkbox;

    /**
     * On the pending list a long press turns on multiple selection.
     */
    public ApproverViewHolder(OvertimeRequest_ApproverListAdapter adapter, View view) {
        super(view);
        this.details_layout = view.findViewById(R.id.detail_ll);
        this.check_boxll = view.findViewById(R.id.check_boxll);
        this.select_checkbox = view.findViewById(R.id.select_checkbox);
        // The adapter's status code is read only here, so holders built before the status changes
        // keep whichever listener they got. A code other than exactly "P", null included, clears
        // the listener.
        if (Intrinsics.areEqual(adapter.statusCode, "P")) {
            view.setOnLongClickListener(new SelectAllLongClickListener(adapter, 7));
        } else {
            view.setOnLongClickListener(null);
        }
    }

    /**
     * Returns the same view as the public details_layout field.
     */
    public final LinearLayout detailsLayout() {
        return details_layout;
    }
}
