/*
 * Binds the container, root layout and selection check box of a request-list row, and enables
 * long-press select-all only while the adapter's status is "P".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public final static int VIEW_TYPE = 0;
    public final CheckBox select_checkbox;
    public final LinearLayout check_boxll;
    public final LinearLayout childLayout;

    public ListViewHolder(NDRequest_ListAdapter adapter, View view) {
        super(view);
        // checkNotNullExpressionValue throws if the layout lacks any of these ids, so a row layout
        // without them fails when the holder is created rather than later.
        View findViewById = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.rootLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.check_boxll = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.selectionCheckBox);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.select_checkbox = (CheckBox) findViewById3;
        // Intrinsics.areEqual tolerates null, so a null status counts as not "P"; in that case any
        // long-click listener is removed explicitly.
        if (Intrinsics.areEqual(adapter.getStatus(), "P")) {
            view.setOnLongClickListener(new SelectAllLongClickListener(adapter, 4));
        } else {
            view.setOnLongClickListener(null);
        }
    }
}
