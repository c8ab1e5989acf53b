/*
 * Routes a click on an approver list row to one of two static handlers on
 * ManualCorrection_ApproverListAdapter. It passes along the adapter, row position, view holder,
 * three strings and string array captured when the listener was built, plus the clicked view. The
 * constructor picks the handler: the one taking the holder before the values sets type 0 and calls
 * onActionClick. The one taking the values before the holder sets type 1 and calls
 * onAlternateActionClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.view.View;

public final class ApprovalClickListener implements View.OnClickListener {
    public final int type;
    public final ManualCorrection_ApproverListAdapter adapter;
    public final int position;
    public final ApproverViewHolder holder;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String[] values;

    @Override
    public final void onClick(View view) {
        // Only the two constructors set the final type, to 0 or 1, so every click reaches one of
        // these two branches.
        switch (this.type) {
            case 0:
                ManualCorrection_ApproverListAdapter.onActionClick(this.adapter, this.position, this.holder, this.firstText, this.secondText, this.thirdText, this.values, view);
                return;
            default:
                ManualCorrection_ApproverListAdapter.onAlternateActionClick(this.adapter, this.position, this.holder, this.firstText, this.secondText, this.thirdText, this.values, view);
                return;
        }
    }

    public ApprovalClickListener(ManualCorrection_ApproverListAdapter adapter, int position, ApproverViewHolder holder, String firstText, String secondText, String thirdText, String[] values) {
        this.type = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.values = values;
    }

    /**
     * The argument order alone tells this constructor apart from the type 0 one, so swapping
     * holder and values at a call site changes which handler runs.
     */
    public ApprovalClickListener(ManualCorrection_ApproverListAdapter adapter, int position, String[] values, ApproverViewHolder holder, String firstText, String secondText, String thirdText) {
        this.type = 1;
        this.adapter = adapter;
        this.position = position;
        this.values = values;
        this.holder = holder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
