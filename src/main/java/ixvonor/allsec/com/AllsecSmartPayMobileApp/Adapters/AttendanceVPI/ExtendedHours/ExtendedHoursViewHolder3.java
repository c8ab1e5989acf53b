/*
 * Caches the three views of one record row and, only while the adapter's status is "P", attaches a
 * long press that turns on multi-select.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ExtendedHoursViewHolder3 extends RecyclerView.ViewHolder {
    public final LinearLayout firstLayout;
    public final LinearLayout check_boxll;
    public final CheckBox select_checkbox;

    public ExtendedHoursViewHolder3(ExtendedHours_ListAdapter adapter, View itemView) {
        super(itemView);
        // Each lookup is cast to the view type this id must have in the row layout; any other type
        // throws ClassCastException while the holder is built.
        View findViewById = itemView.findViewById(R.id.record_info_layout);
        firstLayout = (LinearLayout) findViewById;
        View findViewById2 = itemView.findViewById(R.id.ddlRequestType);
        check_boxll = (LinearLayout) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.action_select_record);
        select_checkbox = (CheckBox) findViewById3;

        // Only pending records can be multi-selected by long press
        if ("P".equals(adapter.getStatus())) {
            // Type 0 sends the press to the ExtendedHours_ListAdapter branch. The status is read
            // only here, so a recycled holder keeps this choice when it is rebound.
            itemView.setOnLongClickListener(new SelectAllLongClickListener(adapter,0));
        } else {
            itemView.setOnLongClickListener(null);
        }
    }
}
