/*
 * Holds the header layout, child layout and header checkbox of one row in the past-date overtime
 * approver list. It attaches a long-press listener only when the owning adapter's status code is
 * "P". Each view lookup is checked, so a layout missing child_ll, header_ll or header_checkbox
 * fails with an exception while the holder is built rather than later.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class OverTimePastDateViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final LinearLayout childLayout;
    public final LinearLayout headerLayout;
    public final CheckBox checkBox;

    static {
        DEFAULT_VALUE = 0;
    }

    public OverTimePastDateViewHolder(OverTime_PastDate_ApproverListAdapter adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.child_ll);
        Intrinsics.checkNotNull(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.header_ll);
        Intrinsics.checkNotNull(findViewById2, "findViewById(...)");
        this.headerLayout = (LinearLayout) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.header_checkbox);
        Intrinsics.checkNotNull(findViewById3, "findViewById(...)");
        this.checkBox = (CheckBox) findViewById3;
        // The status is read once here; a null or non-"P" value clears the long-press listener.
        String obj = adapter.getStatusCode();
        if (Intrinsics.areEqual(obj, "P")) {
            itemView.setOnLongClickListener(new SelectAllLongClickListener(adapter, 20));
        } else {
            itemView.setOnLongClickListener(null);
        }
    }

    public final LinearLayout getChildLayout() {
        LinearLayout linearLayout = this.childLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw that follows only
        // gives the method a statement Java accepts as ending it.
        Intrinsics.throwUninitializedPropertyAccessException("child_ll");
        throw null;
    }
}
