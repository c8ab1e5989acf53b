/*
 * Reruns the activity's formulas after each edit of a form field, passing this field's name; both
 * mode branches make the same call, and the before and on-change hooks do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.text.Editable;
import android.text.TextWatcher;

public final class TaxFormTextWatcher implements TextWatcher {
    public final int mode;
    public final TaxDeclarationFormActivity activity;
    public final String fieldName;

    public TaxFormTextWatcher(TaxDeclarationFormActivity activity, String fieldName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.fieldName = fieldName;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // afterTextChanged fires once the new text is in place, so any field that
                // applyFormulas reads already holds the edited value.
                TaxDeclarationFormActivity.applyFormulas(this.activity, this.fieldName);
                return;
            default:
                TaxDeclarationFormActivity.applyFormulas(this.activity, this.fieldName);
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
