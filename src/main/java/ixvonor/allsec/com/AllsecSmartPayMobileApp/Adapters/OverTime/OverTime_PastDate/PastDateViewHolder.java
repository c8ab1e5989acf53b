/*
 * Binds the same child_ll, header_ll and header_checkbox views as the approver row holder, but for
 * rows of OverTime_ListAdapter_PastDate. Like that holder, it checks each lookup, so a missing
 * view fails while the holder is built.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PastDateViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final LinearLayout childLayout;
    public final LinearLayout headerLayout;
    public final CheckBox checkBox;

    static {
        DEFAULT_VALUE = 0;
    }

    public PastDateViewHolder(OverTime_ListAdapter_PastDate adapter, View itemView) {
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
        // Status comes from the adapter's getStatus(). Only exactly "P" installs the long-press
        // listener, here given 19; any other value, null included, leaves the row with none, and
        // rows created before a status change keep their setting.
        String statusCode = adapter.getStatus();
        if (Intrinsics.areEqual(statusCode, "P")) {
            itemView.setOnLongClickListener(new SelectAllLongClickListener(adapter, 19));
        } else {
            itemView.setOnLongClickListener(null);
        }
    }
}
