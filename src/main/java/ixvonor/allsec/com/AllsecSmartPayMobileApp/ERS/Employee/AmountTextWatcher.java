/*
 * Recomputes the refund form's totals after each edit of a watched field by calling updateTotals
 * on the owning activity. The before-change and on-change callbacks do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.text.Editable;
import android.text.TextWatcher;

public final class AmountTextWatcher implements TextWatcher {
    public final int mode;
    public final ERS_TRF_Refund_Form_Activity activity;

    public AmountTextWatcher(ERS_TRF_Refund_Form_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every mode value, 0 or any other, reaches the same updateTotals call, so mode does not
        // change behaviour here.
        switch (mode) {
            case 0: {
                activity.updateTotals();
                break;
            }
            default: {
                activity.updateTotals();
                break;
            }
        }
    }
}
