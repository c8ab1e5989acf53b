/*
 * Forwards a dialog button press to one of two static handlers on OBRequest_ApproverListAdapter,
 * supplying the date input, item lists, label, adapter and row position fixed at construction.
 * Variant 0 routes to onApprovalChoiceSelected, and any other value routes to
 * onRemarksChoiceSelected.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int variant;
    public final OBRequest_ApproverListAdapter adapter;
    public final TextInputEditText dateInput;
    public final ArrayList items;
    public final TextView label;
    public final int position;
    public final ArrayList selectedItems;

    /**
     * The constructor takes dateInput, items, label and selectedItems before the adapter, and
     * onClick passes them in that same order, so a caller must follow this order rather than the
     * field order.
     */
    public ApproverDialogClickListener(TextInputEditText dateInput, ArrayList items, TextView label, ArrayList selectedItems, OBRequest_ApproverListAdapter adapter, int position, int variant) {
        this.variant = variant;
        this.dateInput = dateInput;
        this.items = items;
        this.label = label;
        this.selectedItems = selectedItems;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                // position is the value captured at construction, so the handler gets it even if
                // rows have moved before the dialog is answered.
                OBRequest_ApproverListAdapter.onApprovalChoiceSelected(this.dateInput, this.items, this.label, this.selectedItems, this.adapter, this.position, dialogInterface, i);
                return;
            default:
                OBRequest_ApproverListAdapter.onRemarksChoiceSelected(this.dateInput, this.items, this.label, this.selectedItems, this.adapter, this.position, dialogInterface, i);
                return;
        }
    }
}
