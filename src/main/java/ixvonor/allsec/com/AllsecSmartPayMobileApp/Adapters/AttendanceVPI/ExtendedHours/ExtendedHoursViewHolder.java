/*
 * Binds one approver row's views and, in doing so, sets the owning adapter's checkbox mode from
 * its status code.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class ExtendedHoursViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout childLayout;

    public final LinearLayout check_boxll;

    public final CheckBox select_checkbox;

    public ExtendedHoursViewHolder(ExtendedHours_ApproverListAdapter extendedHours_ApproverListAdapter, View view) {
        super(view);
        // The row layout must supply child_layout_ll, parent_layout_ll and item_select_rb as a
        // LinearLayout, a LinearLayout and a CheckBox, or the casts throw ClassCastException.
        View viewFindViewById = view.findViewById(R.id.child_layout_ll);
        this.childLayout = (LinearLayout) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.parent_layout_ll);
        this.check_boxll = (LinearLayout) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.item_select_rb);
        CheckBox checkBox = (CheckBox) viewFindViewById3;
        this.select_checkbox = checkBox;
        // Selection is only enabled for pending ("P") requests.
        if (Objects.equals(extendedHours_ApproverListAdapter.getStatusCode(), "P")) {
            extendedHours_ApproverListAdapter.setEnablecheckbox(true);
            // This runs for each holder created while the status is "P", so the callback fires
            // once per holder, not once per list.
            extendedHours_ApproverListAdapter.getInterface_otFuture().enable_Select_All();
        } else {
            extendedHours_ApproverListAdapter.setEnablecheckbox(false);
            // Outside the pending case, long clicks on the row are turned off.
            view.setOnLongClickListener(null);
        }
    }

    public final LinearLayout getChild_ll() {
        return childLayout;
    }
}
