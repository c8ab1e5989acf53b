/*
 * Removes one refund row after the user confirms: the card at index and the entries at the same
 * index in the parallel currency, mode-of-return and location lists, then renumbers the remaining
 * tags.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;

public final class RefundRowRemoveClickListener implements DialogInterface.OnClickListener {
    public final ERS_TRF_Refund_Form_Activity activity;
    public final int index;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ERS_TRF_Refund_Form_Activity activity = this.activity;
        // index must still be valid, or these removals throw IndexOutOfBoundsException.
        activity.rowContainer.removeViewAt(index);
        activity.currencyList.remove(index);
        activity.modeOfReturnList.remove(index);
        activity.locationIds.remove(index);
        activity.refreshRowTags();
    }

    public RefundRowRemoveClickListener(ERS_TRF_Refund_Form_Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
