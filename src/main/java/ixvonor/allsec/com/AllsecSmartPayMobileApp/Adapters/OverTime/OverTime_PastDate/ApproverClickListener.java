/*
 * Routes a tap on a past-date overtime row's approve or reject control to the matching static
 * handler on OverTime_PastDate_ApproverListAdapter. It passes along the row's holder, employee id,
 * date, status code, status array and boxed item, all captured at construction. The constructor
 * chosen sets classId, and onClick switches on it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import android.view.View;

import app.boxes.ObjectBox;

public final class ApproverClickListener implements View.OnClickListener {
    public final int classId;
    public final OverTime_PastDate_ApproverListAdapter adapter;
    public final OverTimePastDateViewHolder holder;
    public final String employeeId;
    public final String date;
    public final String statusCode;
    public final String[] statuses;
    public final ObjectBox item;

    /**
     * Approve variant, classId 0: the holder comes second and the status array sixth. The only
     * difference from the reject constructor is argument order, so swapping holder and statuses at
     * the call site selects the other action.
     */
    public ApproverClickListener(OverTime_PastDate_ApproverListAdapter adapter, OverTimePastDateViewHolder holder, String employeeId, String date, String statusCode, String[] statuses, ObjectBox item) {
        this.classId = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.employeeId = employeeId;
        this.date = date;
        this.statusCode = statusCode;
        this.statuses = statuses;
        this.item = item;
    }

    public ApproverClickListener(OverTime_PastDate_ApproverListAdapter adapter, String[] statuses, OverTimePastDateViewHolder holder, String employeeId, String date, String statusCode, ObjectBox item) {
        this.classId = 1;
        this.adapter = adapter;
        this.statuses = statuses;
        this.holder = holder;
        this.employeeId = employeeId;
        this.date = date;
        this.statusCode = statusCode;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                OverTime_PastDate_ApproverListAdapter.onApproveClick(this.adapter, this.holder, this.employeeId, this.date, this.statusCode, this.statuses, this.item, view);
                return;
            // Any classId other than 0 takes the reject path; only the two constructors set it, to
            // 0 or 1.
            default:
                OverTime_PastDate_ApproverListAdapter.onRejectClick(this.adapter, this.holder, this.employeeId, this.date, this.statusCode, this.statuses, this.item, view);
                return;
        }
    }
}
