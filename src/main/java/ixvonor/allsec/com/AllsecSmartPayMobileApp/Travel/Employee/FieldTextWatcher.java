/*
 * Keeps a FormField's userInputValue equal to the current contents of the text field it watches,
 * replacing the value on every change.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.text.Editable;
import android.text.TextWatcher;

import model.FormField;

/**
 * Copies the field's text into detail.userInputValue after every edit. Every mode stores it the same way,
 * and clearing the field stores "".
 */
public final class FieldTextWatcher implements TextWatcher {
    /**
     * Read only by the switch in afterTextChanged.
     */
    public final int mode;
    public final FormField detail;

    public FieldTextWatcher(FormField detail, int mode) {
        this.mode = mode;
        this.detail = detail;
    }

    /**
     * Runs after the edit has been applied, so toString() gives the whole new text rather than the
     * changed span. The old value is replaced, not appended to.
     */
    public final void afterTextChanged(Editable editable) {

        switch (this.mode) {
            case 0:
                this.detail.userInputValue = editable.toString();
                return;

            case 1:
                this.detail.userInputValue = editable.toString();
                return;

            case 2:
                this.detail.userInputValue = editable.toString();
                return;

            default:
                this.detail.userInputValue = editable.toString();
                return;
        }

    }

    /**
     * Unused, since only the text after the change matters.
     */
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
