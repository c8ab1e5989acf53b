/*
 * Re-runs a form's validation after every edit to a watched field. Mode 0 calls
 * collectFormulas("validate") on ERSDynamicFormActivity, and any other mode calls
 * submitFormulas("validate") on ERS_TRF_Employee_Dynamic_Form_Activity. The activity passed in
 * must be the type that the mode expects, or the cast throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import common.BaseActivity;

public final class ValidationTextWatcher implements TextWatcher {
    public final BaseActivity activity;
    public final int mode;

    public ValidationTextWatcher(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                ERSDynamicFormActivity dynamicFormActivity = (ERSDynamicFormActivity) this.activity;
                int i = ERSDynamicFormActivity.DEFAULT_INDEX;
                dynamicFormActivity.collectFormulas("validate");
                return;
            default:
                ERS_TRF_Employee_Dynamic_Form_Activity employeeFormActivity = (ERS_TRF_Employee_Dynamic_Form_Activity) this.activity;
                SharedPreferences sharedPreferences = ERS_TRF_Employee_Dynamic_Form_Activity.prefs;
                employeeFormActivity.submitFormulas("validate");
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
