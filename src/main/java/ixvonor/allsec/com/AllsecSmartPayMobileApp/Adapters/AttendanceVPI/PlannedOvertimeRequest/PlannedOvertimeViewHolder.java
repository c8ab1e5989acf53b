/*
 * Binds one planned-overtime list row: it finds the child, detail and checkbox views once and
 * gives the row a select-all long press only when the list adapter's status is "P".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class PlannedOvertimeViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final LinearLayout childLayout;

    public final LinearLayout detailLayout;

    public final CheckBox selectCheckBox;

    public PlannedOvertimeViewHolder(PlannedOvertimeRequest_ListAdapter adapter, View v) {
        super(v);

        View findViewById = v.findViewById(R.id.child_ll);
        // Throws a null-pointer exception right here if the inflated layout has no such id.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;

        View findViewById2 = v.findViewById(R.id.detail_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.detailLayout = (LinearLayout) findViewById2;

        View findViewById3 = v.findViewById(R.id.select_cb);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.selectCheckBox = (CheckBox) findViewById3;


        // The status is checked once at construction, and any other status, including null, sets
        // the long-click listener to null. For example, a holder built under "A" never gets a long
        // press, unlike the approver rows.
        if (Intrinsics.areEqual(adapter.getStatus(), "P")) {
            v.setOnLongClickListener(new SelectAllLongClickListener(adapter, 12));
        } else {
            v.setOnLongClickListener(null);
        }
    }
}
