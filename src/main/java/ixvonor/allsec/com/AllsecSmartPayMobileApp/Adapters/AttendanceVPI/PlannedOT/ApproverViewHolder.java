/*
 * Row holder for the approver list. On construction it looks up the child and header layouts and
 * the checkbox in the row view. It then sets the row's long-press behaviour from the adapter's
 * status code. The status code is read only here, so a recycled holder keeps the long-press
 * setting it was built with, even if the adapter's status code changes later.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_FLAG = 0;
    public final CheckBox checkBox;
    public final LinearLayout headerLayout;
    public final LinearLayout childLayout;

    public ApproverViewHolder(PlannedOT_ApproverListAdapter adapter, View view) {
        super(view);

        View child_findView = view.findViewById(R.id.child_ll);
        // Throws at once if findViewById returned null, so a row layout lacking child_ll fails at
        // construction, not later at first use.
        Intrinsics.checkNotNullExpressionValue(child_findView, "findViewById(...)");
        this.childLayout = (LinearLayout) child_findView;

        View header_findView = view.findViewById(R.id.header_ll);
        Intrinsics.checkNotNullExpressionValue(header_findView, "findViewById(...)");
        this.headerLayout = (LinearLayout) header_findView;

        View check_findView = view.findViewById(R.id.chkBox);
        Intrinsics.checkNotNullExpressionValue(check_findView, "findViewById(...)");
        this.checkBox = (CheckBox) check_findView;

        // Long-press selection is only offered for status codes "P" and "A".
        if (!Intrinsics.areEqual(adapter.getStatusCode(), "P") && !Intrinsics.areEqual(adapter.getStatusCode(), "A")) {
            // Any status code other than P or A leaves the row with no long-press handler.
            view.setOnLongClickListener(null);
        } else {
            // The adapter and the 9 go to the shared SelectAllLongClickListener unchanged.
            view.setOnLongClickListener(new SelectAllLongClickListener(adapter, 9));
        }
    }

    /**
     * Returns the layout found in the constructor. A null value throws an uninitialized-property
     * exception naming child_ll rather than returning null.
     */
    public final LinearLayout getChildLayout() {
        LinearLayout childLayout = this.childLayout;
        if (childLayout != null) {
            return childLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("child_ll");
        throw null;
    }

}
