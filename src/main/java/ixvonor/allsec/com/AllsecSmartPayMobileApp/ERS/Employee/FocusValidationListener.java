/*
 * Starts a "validate" pass when a field loses focus; gaining focus does nothing. Mode 0 expects
 * target to be an ERSDynamicFormResponseListener and calls collectFormulas on its activity. Any
 * other mode expects target to be the ERS_TRF_Employee_Dynamic_Form_Activity itself and calls
 * submitFormulas on it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.View;

public final class FocusValidationListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusValidationListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0: {
                if (!hasFocus) {
                    ERSDynamicFormActivity activity = ((ERSDynamicFormResponseListener) target).activity;
                    activity.collectFormulas("validate");
                }
                break;
            }
            default: {
                if (!hasFocus) {
                    ERS_TRF_Employee_Dynamic_Form_Activity activity = (ERS_TRF_Employee_Dynamic_Form_Activity) target;
                    activity.submitFormulas("validate");
                }
                break;
            }
        }
    }
}
