/*
 * Holds the views of one checkbox row in a RecyclerView list. The constructor leaves the fields
 * null, so they must be assigned before they are used.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursViewHolder2 extends RecyclerView.ViewHolder {

    public LinearLayout checkBoxRow;
    public LinearLayout checkBoxLayout;
    public CheckBox checkBox;

    // Fails when the layout is read before it was assigned.
    public final LinearLayout getCheckBoxLayout() {
        LinearLayout checkBoxLayout = this.checkBoxLayout;
        if (checkBoxLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("check_boxll");
            throw null;
        }
        return checkBoxLayout;
    }

    /**
     * Only passes itemView up to RecyclerView.ViewHolder; no child view is looked up here.
     */
    public ExtendedHoursViewHolder2(View itemView) {
        super(itemView);
    }
}
