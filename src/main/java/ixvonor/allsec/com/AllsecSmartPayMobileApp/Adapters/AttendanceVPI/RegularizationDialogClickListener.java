/*
 * Forwards a dialog button press to one of six confirm handlers on
 * Regularization_ApproverListAdapter. It passes the row's view holder and three strings captured
 * at construction, together with the dialog and the pressed button index. The type given to the
 * constructor picks the handler, and the arguments are the same for all six, so only the type
 * tells an approve press from a reject press.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.content.DialogInterface;

public final class RegularizationDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Regularization_ApproverListAdapter adapter;
    public final RegularizationApproverViewHolder holder;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Types 0 to 4 each map to their own handler. The constructor does not check the range, so
        // 5 and every other value, negatives included, go to confirmRejectFromAction.
        switch (this.type) {
            case 0:
                Regularization_ApproverListAdapter.confirmApproveFromDialog(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, dialogInterface, i);
                return;
            case 1:
                Regularization_ApproverListAdapter.confirmRejectAfterSwitch(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, dialogInterface, i);
                return;
            case 2:
                Regularization_ApproverListAdapter.confirmRejectWithRemarks(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, dialogInterface, i);
                return;
            case 3:
                Regularization_ApproverListAdapter.confirmApproveFromRow(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, dialogInterface, i);
                return;
            case 4:
                Regularization_ApproverListAdapter.confirmRejectFromRow(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, dialogInterface, i);
                return;
            default:
                Regularization_ApproverListAdapter.confirmRejectFromAction(this.adapter, this.holder, this.firstText, this.secondText, this.thirdText, dialogInterface, i);
                return;
        }
    }

    public RegularizationDialogClickListener(Regularization_ApproverListAdapter adapter, RegularizationApproverViewHolder holder, String firstText, String secondText, String thirdText, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
