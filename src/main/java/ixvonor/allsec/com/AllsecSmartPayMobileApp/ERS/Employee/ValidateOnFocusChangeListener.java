/*
 * Runs the activity's formula validation whenever a dynamic form field loses focus. The three mode
 * branches are identical.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.View;

public final class ValidateOnFocusChangeListener implements View.OnFocusChangeListener {

    public final int mode;
    public final ERSDynamicFormActivity activity;

    public ValidateOnFocusChangeListener(ERSDynamicFormActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // Only focus loss calls collectFormulas with "validate", so each field is checked
                // once the user moves away from it. Gaining focus does nothing.
                if (!hasFocus) {
                    this.activity.collectFormulas("validate");
                }
                return;
            case 1:
                if (!hasFocus) {
                    this.activity.collectFormulas("validate");
                }
                return;
            default:
                if (!hasFocus) {
                    this.activity.collectFormulas("validate");
                }
                return;

        }

    }
}
