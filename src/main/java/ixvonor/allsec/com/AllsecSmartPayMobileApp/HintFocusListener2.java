/*
 * Focus listener that does one of two jobs, chosen by mode. For modes 0 to 3 it shows a
 * password-screen hint on an EditText only while that field has focus. For any other mode it
 * records the field's text into FormAdapter's static firstValues when the field loses focus. The
 * target object must be a ChangePasswordActivity for modes 0 to 3 and a FormAdapter otherwise,
 * since each branch casts it without checking.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import app.payslip.model.FieldEntry;
import ui.adapter.FormAdapter;

import android.view.View;
import android.widget.EditText;

public final class HintFocusListener2 implements View.OnFocusChangeListener {

    public final int mode;
    public final Object target;

    public HintFocusListener2(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override  // android.view.View$OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.mode;
        Object obj = this.target;
        // Stays empty when the view has no tag, so a tagless field is compared as the empty
        // string.
        String str = "";
        switch (i) {
            // Modes 0 to 3 differ only in which string resource becomes the hint, and losing focus
            // blanks the hint in each of them.
            case 0:
                if (z) {
                    ((EditText) view).setHint(((ChangePasswordActivity) obj).getString(R.string.hint_current_password));
                    return;
                } else {
                    ((EditText) view).setHint("");
                    return;
                }
            case 1:
                if (z) {
                    ((EditText) view).setHint(((ChangePasswordActivity) obj).getString(R.string.hint_new_password));
                    return;
                } else {
                    ((EditText) view).setHint("");
                    return;
                }
            case 2:
                if (z) {
                    ((EditText) view).setHint(((ChangePasswordActivity) obj).getString(R.string.hint_confirm_password));
                    return;
                } else {
                    ((EditText) view).setHint("");
                    return;
                }
            case 3:
                if (z) {
                    ((EditText) view).setHint(((ChangePasswordActivity) obj).getString(R.string.eRegister_tcu_fair_usagePolicyHint));
                    return;
                } else {
                    ((EditText) view).setHint("");
                    return;
                }
            default:
                if (!z) {
                    int id = view.getId();
                    EditText editText = (EditText) view;
                    String obj2 = editText.getText().toString();
                    if (editText.getTag() != null) {
                        str = editText.getTag().toString();
                    }
                    // Checks every item whose entry's a field matches the tag, ignoring case. Each
                    // match writes the same text under the view id, so duplicate matches just
                    // overwrite, and no match stores nothing.
                    for (int i2 = 0; i2 < ((FormAdapter) obj).items.size(); i2++) {
                        if (str.compareToIgnoreCase(((FieldEntry) ((FormAdapter) obj).items.get(i2)).a) == 0) {
                            FormAdapter.firstValues.put(id, obj2);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
