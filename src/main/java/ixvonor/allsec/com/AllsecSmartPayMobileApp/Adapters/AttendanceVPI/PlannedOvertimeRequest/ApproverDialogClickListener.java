/*
 * Forwards a dialog button press to the adapter's confirmed-approve or confirmed-reject handler.
 * It passes along the captured holder, overtime id, applied date, remarks and id array, plus the
 * dialog and the pressed button index. The mode given at construction picks the handler, so one
 * class serves both dialogs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import android.content.DialogInterface;

public final class ApproverDialogClickListener implements DialogInterface.OnClickListener {

    // mode selects which adapter action this listener forwards to
    public final PlannedOvertimeRequest_ApproverListAdapter adapter; public final ApproverViewHolder holder; public final String Overtime_Id; public final String Applied_Date;
    public final String Remarks; public final String[] Allsec_Int_Id; public final int mode;

    /**
     * The caller-supplied mode is not checked; only 1 means approve, so 0 or any other value leads
     * to reject.
     */
    public ApproverDialogClickListener(PlannedOvertimeRequest_ApproverListAdapter plannedOvertimeRequest_approverListAdapter, ApproverViewHolder approverViewHolder, String str, String str2, String str3, String[] strArr, int i) {
        this.mode = i;
        this.adapter = plannedOvertimeRequest_approverListAdapter;
        this.holder = approverViewHolder;
        this.Overtime_Id = str;
        this.Applied_Date = str2;
        this.Remarks = str3;
        this.Allsec_Int_Id = strArr;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode){
            // The default branch is written first but still matches only when mode is not 1; e.g.
            // mode 0 or 2 both reject.
            default:{
                String str = this.Remarks;
                String[] strArr = this.Allsec_Int_Id;
                ApproverViewHolder approverViewHolder = this.holder;
                PlannedOvertimeRequest_ApproverListAdapter.rejectConfirmed(this.adapter, approverViewHolder, this.Overtime_Id, this.Applied_Date, str, strArr, dialogInterface, i);
                break;
            }
            case 1:{
                String str = this.Remarks;
                String[] strArr = this.Allsec_Int_Id;
                ApproverViewHolder approverViewHolder = this.holder;
                PlannedOvertimeRequest_ApproverListAdapter.approveConfirmed(this.adapter, approverViewHolder, this.Overtime_Id, this.Applied_Date, str, strArr, dialogInterface, i);
                break;
            }
        }
    }
}
