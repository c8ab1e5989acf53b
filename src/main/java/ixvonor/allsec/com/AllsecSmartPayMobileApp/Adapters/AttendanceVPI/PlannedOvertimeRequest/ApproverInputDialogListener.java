/*
 * Relays a dialog button press to one of two adapter option handlers. It hands over the row
 * position, date input, the two lists, the time text, the dialog and the chosen button index. Mode
 * 0 calls chooseApprovalOption and any other mode calls selectApprovalOption. The lists are held
 * by reference, so changes the handler makes to them are seen by every other holder of the same
 * list objects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverInputDialogListener implements android.content.DialogInterface.OnClickListener {
    public final TextInputEditText dateInput;
    /**
     * These are raw, untyped lists that reach the handlers as-is, so their element types are set
     * only by whatever fills them.
     */
    public final ArrayList approverList;
    public final TextView timeText;
    public final ArrayList selectedItems;
    public final PlannedOvertimeRequest_ApproverListAdapter adapter;
    public final int position;
    public final int mode;

    public ApproverInputDialogListener(TextInputEditText textInputEditText, ArrayList arrayList, TextView textView, ArrayList arrayList2, PlannedOvertimeRequest_ApproverListAdapter plannedOvertimeRequest_approverListAdapter, int i, int mode) {
        this.mode = mode;
        this.dateInput = textInputEditText;
        this.approverList = arrayList;
        this.timeText = textView;
        this.selectedItems = arrayList2;
        this.adapter = plannedOvertimeRequest_approverListAdapter;
        this.position = i;
    }

    /**
     * The int argument is the button index from the dialog and is passed through unchanged; it is
     * separate from the row position stored in the field.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode){
            case 0:{
                PlannedOvertimeRequest_ApproverListAdapter plannedOvertimeRequest_approverListAdapter = this.adapter;
                int i2 = this.position;
                PlannedOvertimeRequest_ApproverListAdapter.chooseApprovalOption(plannedOvertimeRequest_approverListAdapter, i2, this.dateInput, this.approverList, this.timeText, this.selectedItems, dialogInterface, i);
                break;
            }
            default:{
                PlannedOvertimeRequest_ApproverListAdapter plannedOvertimeRequest_approverListAdapter = this.adapter;
                int i2 = this.position;
                PlannedOvertimeRequest_ApproverListAdapter.selectApprovalOption(plannedOvertimeRequest_approverListAdapter, i2, this.dateInput, this.approverList, this.timeText, this.selectedItems, dialogInterface, i);
                break;
            }
        }
    }
}
