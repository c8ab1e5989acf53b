/*
 * Forwards a dialog button press to one of three static OverTime_PastDate_ApproverListAdapter
 * handlers. It passes the row state captured at construction along with the dialog and button
 * index the platform supplies. The caller passes classId directly, and the constructor does no
 * checking of it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import android.content.DialogInterface;

import app.boxes.ObjectBox;

public final class ApproverDialogClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final OverTime_PastDate_ApproverListAdapter adapter;
    public final OverTimePastDateViewHolder holder;
    public final String employeeId;
    public final String date;
    public final String type;
    public final String[] options;
    public final ObjectBox item;

    public ApproverDialogClickListener(OverTime_PastDate_ApproverListAdapter adapter, OverTimePastDateViewHolder holder, String employeeId, String date, String type, String[] options, ObjectBox item, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.holder = holder;
        this.employeeId = employeeId;
        this.date = date;
        this.type = type;
        this.options = options;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                OverTime_PastDate_ApproverListAdapter.onApproveDialogOk(this.adapter, this.holder, this.employeeId, this.date, this.type, this.options, this.item, dialogInterface, i);
                return;
            case 1:
                OverTime_PastDate_ApproverListAdapter.onRejectDialogOk(this.adapter, this.holder, this.employeeId, this.date, this.type, this.options, this.item, dialogInterface, i);
                return;
            // classId 0 reaches onApproveDialogOk and 1 reaches onRejectDialogOk; every other
            // value, negative ones included, falls to onRejectDialogYes.
            default:
                OverTime_PastDate_ApproverListAdapter.onRejectDialogYes(this.adapter, this.holder, this.employeeId, this.date, this.type, this.options, this.item, dialogInterface, i);
                return;
        }
    }
}
