/*
 * Button handler for a dialog raised by TrfFormResponseListener. Mode 0 dismisses the dialog and
 * opens the TRF dashboard with identifiers from the form activity and the listener's action as
 * header. Any other mode only dismisses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExpenseDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final TrfFormResponseListener holder;

    public ExpenseDialogClickListener(TrfFormResponseListener holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode != 0) {
            dialog.dismiss();
            return;
        }
        dialog.dismiss();
        TrfFormResponseListener h = holder;
        Intent intent = new Intent(h.activity.getApplicationContext(), ERS_TRF_DashboardActivity.class);
        Bundle extras = new Bundle();
        ERS_TRF_Employee_Dynamic_Form_Activity activity = h.activity;
        // The dashboard reads the TRF id under the expenseId key.
        extras.putString("expenseId", activity.trfClaimId);
        extras.putString("expenseMasterId", activity.expenseMasterId);
        // The header comes from the listener's action rather than the activity. Bundle keys are
        // case-sensitive, so "claiM_HEADER" must match the receiver's key exactly.
        extras.putString("claiM_HEADER", h.action);
        extras.putString("claimId", activity.claimId);
        extras.putString("menutitle", activity.menuTitle);
        // All five values travel as string extras, taken from the activity and listener as they
        // are at click time.
        intent.putExtras(extras);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
