package filter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row of the employee overtime request list: the detail container and the selection checkbox
 * with its layout.
 */
public final class OvertimeRequestViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final LinearLayout check_boxll;
    public final CheckBox select_checkbox;

    /**
     * On the pending list a long press turns on multiple selection.
     */
    public OvertimeRequestViewHolder(OvertimeRequest_ListAdapter adapter, View view) {
        super(view);
        this.container = view.findViewById(R.id.container);
        this.check_boxll = view.findViewById(R.id.check_boxll);
        this.select_checkbox = view.findViewById(R.id.select_checkbox);
        if (Intrinsics.areEqual(adapter.status, "P")) {
            view.setOnLongClickListener(new SelectAllLongClickListener(adapter, 8));
        } else {
            view.setOnLongClickListener(null);
        }
    }
}
