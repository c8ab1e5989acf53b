/*
 * Holds the child layout, parent layout and selection check box of one approver list row, looked
 * up once when the row view is created. Long-press behaviour depends on the adapter's status code
 * at that moment. For "P" it attaches a SelectAllLongClickListener with mode 1; otherwise it
 * clears any long-click listener on the row view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ApproverViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout childLayout;
    public final LinearLayout parentLayout;
    public final CheckBox stringstatusCheckBox;

    public ApproverViewHolder(ManualCorrection_ApproverListAdapter manualCorrection_ApproverListAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.child_ll);
        // Each lookup is checked, so a row layout missing child_ll, parent_ll or chb_att_select
        // throws here, while the holder is built, instead of later when a row is bound.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.parent_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.parentLayout = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.chb_att_select);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.stringstatusCheckBox = (CheckBox) findViewById3;
        // Long press is only offered for pending items
        if (Intrinsics.areEqual(manualCorrection_ApproverListAdapter.getStatusCode(), "P")) {
            view.setOnLongClickListener(new SelectAllLongClickListener(manualCorrection_ApproverListAdapter, 1));
        } else {
            // The status check runs only in this constructor, so a holder keeps this long-press
            // choice for its whole life even if the adapter's status code changes later.
            view.setOnLongClickListener(null);
        }
    }

    /**
     * Returns the child layout, throwing an uninitialized-property exception naming child_ll if
     * the field is null.
     */
    public final LinearLayout getChildLayout() {
        LinearLayout linearLayout = this.childLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("child_ll");
        throw null;
    }
}
