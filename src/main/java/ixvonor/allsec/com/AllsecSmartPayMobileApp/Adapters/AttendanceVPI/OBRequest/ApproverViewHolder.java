/*
 * Holds one approver-list row. The constructor finds the main layout, parent layout and select
 * checkbox by id, and each lookup is checked for null. It installs a long-press listener only when
 * the adapter's status code is "P" or "A".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY = 0;
    public final LinearLayout childLayout;
    public final LinearLayout check_boxll;
    public final CheckBox select_checkbox;

    public ApproverViewHolder(OBRequest_ApproverListAdapter adapter, View v) {
        super(v);
        View childView = v.findViewById(R.id.mainLayout);
        // checkNotNullExpressionValue throws at once if the id is missing from the row layout,
        // instead of failing later on first use.
        Intrinsics.checkNotNullExpressionValue(childView, "findViewById(...)");
        this.childLayout = (LinearLayout) childView;
        View rowView = v.findViewById(R.id.parentLayout);
        Intrinsics.checkNotNullExpressionValue(rowView, "findViewById(...)");
        this.check_boxll = (LinearLayout) rowView;
        View checkBoxView = v.findViewById(R.id.select);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.select_checkbox = (CheckBox) checkBoxView;
        // The status code is read once here, so a holder built under "P" or "A" keeps its
        // long-press listener even if the adapter's code changes later. Any other code, or null,
        // clears the listener.
        if (Intrinsics.areEqual(adapter.getStatusCode(), "P") || Intrinsics.areEqual(adapter.getStatusCode(), "A")) {
            // The constant 5 goes unchanged to SelectAllLongClickListener with this adapter;
            // ListViewHolder passes 6 instead.
            v.setOnLongClickListener(new SelectAllLongClickListener(adapter, 5));
        } else {
            v.setOnLongClickListener(null);
        }
    }

    public final LinearLayout getChildLayout() {
        LinearLayout linearLayout = this.childLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("child_ll");
        throw null;
    }
}
