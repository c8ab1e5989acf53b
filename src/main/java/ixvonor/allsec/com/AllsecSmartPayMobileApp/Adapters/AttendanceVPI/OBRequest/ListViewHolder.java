/*
 * Holds one row of the OBRequest_ListAdapter list. The constructor finds the main layout, parent
 * layout and select checkbox by id, checking each for null. It attaches a long-press listener only
 * while the adapter's status is "P".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY = 0;
    public final CheckBox select_checkbox;
    public final LinearLayout childLayout;
    public final LinearLayout check_boxll;

    public ListViewHolder(OBRequest_ListAdapter adapter, View v) {
        super(v);
        View childView = v.findViewById(R.id.mainLayout);
        Intrinsics.checkNotNullExpressionValue(childView, "findViewById(...)");
        this.childLayout = (LinearLayout) childView;
        View rowView = v.findViewById(R.id.parentLayout);
        Intrinsics.checkNotNullExpressionValue(rowView, "findViewById(...)");
        this.check_boxll = (LinearLayout) rowView;
        View checkBoxView = v.findViewById(R.id.select);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "findViewById(...)");
        this.select_checkbox = (CheckBox) checkBoxView;
        // Unlike ApproverViewHolder, which also accepts "A", only "P" enables long press here. Any
        // other status, or null, clears whatever listener the view already had.
        if (Intrinsics.areEqual(adapter.getStatus(), "P")) {
            // The constant 6 goes unchanged to SelectAllLongClickListener with this adapter.
            v.setOnLongClickListener(new SelectAllLongClickListener(adapter, 6));
        } else {
            v.setOnLongClickListener(null);
        }
    }
}
