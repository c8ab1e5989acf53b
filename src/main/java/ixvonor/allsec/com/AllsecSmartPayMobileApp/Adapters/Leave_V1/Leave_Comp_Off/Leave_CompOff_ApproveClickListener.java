package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Captures one row's approve or reject context so the click can be handled after binding.
 */
public final class Leave_CompOff_ApproveClickListener implements View.OnClickListener {
    public final Leave_Compoff_ApproverListAdapter adapter;
    public final String employeeCode;
    public final Leave_CompOff_ItemHolder holder;
    public final String statusCode;
    public final String[] documents;
    public final Ref.ObjectRef approver;
    public final int mode;

    public Leave_CompOff_ApproveClickListener(Leave_Compoff_ApproverListAdapter adapter, Leave_CompOff_ItemHolder holder, String employeeCode, String statusCode, String[] paths, Ref.ObjectRef approverViewModel, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.employeeCode = employeeCode;
        this.statusCode = statusCode;
        this.documents = paths;
        this.approver = approverViewModel;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        String[] strArr = this.documents;
        Ref.ObjectRef objectBox = this.approver;
        Leave_Compoff_ApproverListAdapter adapter = this.adapter;
        Leave_CompOff_ItemHolder holder = this.holder;
        String employeeCode = this.employeeCode;
        String statusCode = this.statusCode;
        // Mode 0 approves, and every other mode, not only 1, rejects.
        switch (i) {
            case 0:
                Leave_Compoff_ApproverListAdapter.onApproveClick(adapter, holder, employeeCode, statusCode, strArr, objectBox, view);
                return;
            default:
                Leave_Compoff_ApproverListAdapter.onRejectClick(adapter, holder, employeeCode, statusCode, strArr, objectBox, view);
                return;
        }
    }
}
