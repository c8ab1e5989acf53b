/*
 * Forwards a dialog button press to one of three confirm handlers on
 * ManualCorrection_ApproverListAdapter. It passes the view holder, three strings and string array
 * captured at construction, together with the dialog and the pressed button index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.content.DialogInterface;

public final class ApproverDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ManualCorrection_ApproverListAdapter adapter;
    public final ApproverViewHolder holder;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String[] values;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Type 0 goes to onConfirmDialogClick and 1 to onSecondConfirmDialogClick. The constructor
        // stores type without checking it, so 2 and any other value, negatives included, go to
        // onThirdConfirmDialogClick.
        switch (this.type) {
            case 0:
                ManualCorrection_ApproverListAdapter.onConfirmDialogClick(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, this.values, dialogInterface, i);
                return;
            case 1:
                ManualCorrection_ApproverListAdapter.onSecondConfirmDialogClick(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, this.values, dialogInterface, i);
                return;
            default:
                ManualCorrection_ApproverListAdapter.onThirdConfirmDialogClick(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, this.values, dialogInterface, i);
                return;
        }
    }

    public ApproverDialogClickListener(ManualCorrection_ApproverListAdapter adapter, int type, ApproverViewHolder holder, String firstText, String secondText, String thirdText, String[] values) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.values = values;
    }
}
