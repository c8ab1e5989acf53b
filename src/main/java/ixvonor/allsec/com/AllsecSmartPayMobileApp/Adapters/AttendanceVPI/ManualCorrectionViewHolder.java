/*
 * Holds the child layout, context-menu button, parent layout and selection check box of one manual
 * correction request row, looked up once when the row view is created. When the adapter's status
 * code is "P" at that moment, the row gets a SelectAllLongClickListener in mode 2, where the
 * approver row uses mode 1. Otherwise any long-click listener is cleared.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ManualCorrectionViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout childLayout;
    public final AppCompatImageButton menuButton;
    public final LinearLayout parentLayout;
    public final CheckBox stringstatusCheckBox;

    public ManualCorrectionViewHolder(ManualCorrection_ListAdapter manualCorrection_ListAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.child_ll);
        // Every lookup is checked, so a row layout missing child_ll, conntextmenu_button,
        // parent_ll or chb_att_select throws here while the holder is built.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.conntextmenu_button);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.menuButton = (AppCompatImageButton) findViewById2;
        View findViewById3 = view.findViewById(R.id.parent_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.parentLayout = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.chb_att_select);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.stringstatusCheckBox = (CheckBox) findViewById4;
        // Long press is only offered for pending items
        if (Intrinsics.areEqual(manualCorrection_ListAdapter.getStatusCode(), "P")) {
            view.setOnLongClickListener(new SelectAllLongClickListener(manualCorrection_ListAdapter, 2));
        } else {
            // The status check happens only in the constructor, so a holder keeps its long-press
            // setting even if the adapter's status code later changes.
            view.setOnLongClickListener(null);
        }
    }
}
