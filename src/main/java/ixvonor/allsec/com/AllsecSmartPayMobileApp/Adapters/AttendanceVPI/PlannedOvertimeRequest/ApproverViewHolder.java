/*
 * Binds one approver list row: it looks up the child, detail and checkbox views once and enables a
 * select-all long press only for some statuses. The adapter's status code is read at construction,
 * so a holder keeps the long-click behaviour it got when it was created.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final CheckBox selectCheckBox;

    public final LinearLayout childLayout;

    public final LinearLayout detailLayout;

    public final LinearLayout getChildLayout() {
        return this.childLayout;
    }

    public ApproverViewHolder(PlannedOvertimeRequest_ApproverListAdapter adapter, View v) {
        super(v);
        View findViewById = v.findViewById(R.id.child_ll);
        // Fails fast with a null-pointer exception if the layout lacks this id, rather than
        // storing null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = v.findViewById(R.id.detail_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.detailLayout = (LinearLayout) findViewById2;
        View findViewById3 = v.findViewById(R.id.select_cb);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.selectCheckBox = (CheckBox) findViewById3;
        // Only the status codes "P" and "A" get the long press; e.g. "R" or null sets the listener
        // to null, which disables long press on that row.
        if (!Intrinsics.areEqual(adapter.getStatusCode(), "P") && !Intrinsics.areEqual(adapter.getStatusCode(), "A")) {
            v.setOnLongClickListener(null);
        } else {
            v.setOnLongClickListener(new SelectAllLongClickListener(adapter, 11));
        }
    }
}
