/*
 * Routes a click on an approver row's button to the adapter's approve or reject dialog. The click
 * carries the holder, overtime id, applied date, remarks and id array captured at construction.
 * The constructor used to build the listener fixes which dialog opens, and stores that choice in
 * mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import android.view.View;

public final class ApproverClickListener implements View.OnClickListener {

    public final PlannedOvertimeRequest_ApproverListAdapter adapter; public final String[] Allsec_Int_Id; public final ApproverViewHolder holder;
    public final String Overtime_Id; public final String Applied_Date; public final String Remarks; public final int mode;

    /**
     * Putting the id array first selects mode 1, so a click opens the reject dialog; e.g. new
     * ApproverClickListener(adapter, ids, holder, ...) rejects.
     */
    public ApproverClickListener(PlannedOvertimeRequest_ApproverListAdapter plannedOvertimeRequest_approverListAdapter, String[] strArr, ApproverViewHolder approverViewHolder, String str, String str2, String str3) {
        this.mode = 1;
        this.adapter = plannedOvertimeRequest_approverListAdapter;
        this.Allsec_Int_Id = strArr;
        this.holder = approverViewHolder;
        this.Overtime_Id = str;
        this.Applied_Date = str2;
        this.Remarks = str3;
    }

    /**
     * With the id array last, mode is 0 and a click opens the approve dialog, so swapping the
     * argument order silently swaps the action.
     */
    public ApproverClickListener(PlannedOvertimeRequest_ApproverListAdapter plannedOvertimeRequest_approverListAdapter, ApproverViewHolder approverViewHolder, String str, String str2, String str3, String[] strArr) {
        this.mode = 0;
        this.adapter = plannedOvertimeRequest_approverListAdapter;
        this.holder = approverViewHolder;
        this.Overtime_Id = str;
        this.Applied_Date = str2;
        this.Remarks = str3;
        this.Allsec_Int_Id = strArr;
    }

    public final void onClick(View view) {
        switch (this.mode){
            case 0:{
                ApproverViewHolder approverViewHolder = this.holder;
                String str = this.Remarks;
                PlannedOvertimeRequest_ApproverListAdapter.showApproveDialog(this.adapter, approverViewHolder, this.Overtime_Id, this.Applied_Date, str, this.Allsec_Int_Id, view);
                break;
            }
            // Any mode other than 0 goes to the reject dialog, and the first constructor is what
            // sets mode 1.
            default:{
                ApproverViewHolder approverViewHolder = this.holder;
                String str = this.Applied_Date;
                String str2 = this.Remarks;
                PlannedOvertimeRequest_ApproverListAdapter.showRejectDialog(this.adapter, approverViewHolder, this.Overtime_Id, str, str2, this.Allsec_Int_Id, view);
                break;
            }
        }
    }
}
