/*
 * Row holder for the planned overtime list. It finds the child and header layouts and the checkbox
 * in the row view and throws at once if any lookup returns null. It then installs or clears a
 * long-press listener from the adapter's status, read once when the holder is built.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class PlannedOTListViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_FLAG = 0;
    public final CheckBox checkBox;
    public final LinearLayout headerLayout;
    public final LinearLayout childLayout;

    public PlannedOTListViewHolder(PlannedOT_ListAdapter adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.child_ll);
        // A missing child_ll id fails here, before the cast to LinearLayout.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.header_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.headerLayout = (LinearLayout) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.chkBox);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById3;
        // Long-press selection is only offered for status "P".
        if (Intrinsics.areEqual(adapter.getStatus(), "P")) {
            // The adapter and 10 go unchanged to SelectAllLongClickListener, the same class the
            // approver holder builds with 9.
            itemView.setOnLongClickListener(new SelectAllLongClickListener(adapter, 10));
        } else {
            // Clearing the listener means long-press does nothing on rows when the status is not
            // P.
            itemView.setOnLongClickListener(null);
        }
    }
}
