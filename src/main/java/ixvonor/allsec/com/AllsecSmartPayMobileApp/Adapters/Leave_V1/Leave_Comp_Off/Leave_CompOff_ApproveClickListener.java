/*
 * Ties one tap on a comp-off approver row to either the approve dialog or the reject dialog of the
 * adapter that owns the row.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Captures one row's approve or reject context so the click can be handled after binding; opens the
 * adapter's confirmation dialog.
 */
public final class Leave_CompOff_ApproveClickListener implements View.OnClickListener {
    public final Leave_Compoff_ApproverListAdapter adapter;
    public final String requestId;
    public final Leave_CompOff_ItemHolder holder;
    public final String approvalLevel;
    public final String[] displaySequence;
    /**
     * Held in a reference box rather than as a string, so the code used is whatever the box holds
     * at click time, not its value when the listener was created.
     */
    public final Ref.ObjectRef employeeCode;
    /**
     * Zero picks the approve dialog; any other value picks the reject dialog.
     */
    public final int mode;

    public Leave_CompOff_ApproveClickListener(Leave_Compoff_ApproverListAdapter adapter, Leave_CompOff_ItemHolder holder, String requestId, String approvalLevel, String[] displaySequence, Ref.ObjectRef employeeCodeRef, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.requestId = requestId;
        this.approvalLevel = approvalLevel;
        this.displaySequence = displaySequence;
        this.employeeCode = employeeCodeRef;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        String[] strArr = this.displaySequence;
        Ref.ObjectRef objectBox = this.employeeCode;
        Leave_Compoff_ApproverListAdapter adapter = this.adapter;
        Leave_CompOff_ItemHolder holder = this.holder;
        String requestId = this.requestId;
        String approvalLevel = this.approvalLevel;
        switch (i) {
            case 0:
                // The boxed element is cast to String here, so the box must hold a String or null
                // by the time of the click.
                adapter.showApproveDialog(holder, requestId, approvalLevel, strArr, (String) objectBox.element, view);
                return;
            default:
                adapter.showRejectDialog(holder, requestId, approvalLevel, strArr, (String) objectBox.element, view);
                return;
        }
    }
}
