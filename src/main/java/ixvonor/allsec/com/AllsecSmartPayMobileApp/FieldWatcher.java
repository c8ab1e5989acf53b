/*
 * Runs form validation as the user types, with one TextWatcher class serving several screens and
 * kind choosing which screen's checks run. Each typed constructor fixes kind and usually stores
 * the screen in target and the watched widget in view. The tax form constructor swaps these: it
 * keeps the activity in view and a formula key string in target. afterTextChanged does the work
 * for kinds 0, 1, 3 and 4 by matching the widget's id to a validator, while kind 2 instead clears
 * a layout's error in onTextChanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivity;
import common.BaseActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

public final class FieldWatcher implements TextWatcher {
    /**
     * Holds the watched widget, or for kind 4 the tax form activity; typing it as
     * KeyEvent.Callback lets both fit.
     */
    public final KeyEvent.Callback view;
    /**
     * The screen to call back into for kinds 0, 1 and 3, or the formula key string for kind 4.
     */
    public final Object target;
    public int kind;
    public FieldWatcher(ChangePasswordActivity target, TextInputEditText view) {
        this(target, view,0);
    }

    public FieldWatcher(ForgotPasswordActivity target, TextInputEditText view) {
        this(target,view,3);
    }

    /**
     * Only this constructor checks view for null when the watcher is built.
     */
    public FieldWatcher(ChangePasswordKActivity target, TextInputEditText view) {
        this.kind=1;
        Intrinsics.checkNotNullParameter(view, "view");
        this.target=target;
        this.view=view;
    }
    /**
     * Kind 4 puts the activity in view and str in target, the reverse of the other constructors.
     */
    public FieldWatcher(TaxDeclarationHouseGridFormActivity taxDeclarationHouseGridFormActivity, String str) {
        this.kind=4;
        this.view=taxDeclarationHouseGridFormActivity;
        this.target=str;
    }

    public final void afterTextChanged(Editable editable) {
        // Validation runs here, after the edit is applied, so each validator reads the field's
        // final text; a widget id not listed in a case is ignored.
        switch (kind){
            case 0:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;
                switch (((View) view).getId()) {
                    case R.id.new_password_input:
                        changePasswordActivity.valid_NewPassword();
                        return;
                    case R.id.old_password_input:
                        changePasswordActivity.valid_OldPassword();
                        return;
                    case R.id.user_id_input:
                        changePasswordActivity.validUserId();
                        return;
                    case R.id.confirm_password_input:
                        changePasswordActivity.valid_Confirm_NewPassword();
                        return;
                    default:
                        return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(editable,"editable");
                ChangePasswordKActivity changePasswordKActivity = (ChangePasswordKActivity) target;
                switch (((View) view).getId()) {
                    case R.id.et_cpnew_password:
                        changePasswordKActivity.valid_NewPassword();
                        return;
                    case R.id.et_cpold_password:
                        changePasswordKActivity.valid_OldPassword();
                        return;
                    case R.id.et_cpuser_id:
                        changePasswordKActivity.valid_UserId();
                        return;
                    case R.id.et_confirm_password:
                        changePasswordKActivity.valid_Confirm_NewPassword();
                        return;
                    default:
                        return;
                }
            case 2:
                return;
            case 3:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) target;
                switch (((View) view).getId()) {
                    case R.id.doj_input:
                        forgotPasswordActivity.validateDoj();
                        return;
                    case R.id.user_id_input:
                        forgotPasswordActivity.validateUserId();
                        return;
                    case R.id.mobile_input:
                        forgotPasswordActivity.validateMobile();
                        return;
                    case R.id.dob_input:
                        forgotPasswordActivity.validateDob();
                        return;
                    default:
                        return;
                }
            default:
                // Kind 4 and any unlisted kind land here and cast view to the tax form activity. A
                // different kind built through the BaseActivity constructor throws
                // ClassCastException unless view is that activity.
                Intrinsics.checkNotNullParameter(editable, "s");
                ((TaxDeclarationHouseGridFormActivity) view).make_formula_Caluculaion((String) target);
                return;
        }
    }

    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        switch (kind){
            case 0:
                return;
            case 1:
                Intrinsics.checkNotNullParameter(sequence,"charSequence");
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                Intrinsics.checkNotNullParameter(sequence, "s");
                return;
        }
    }

    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (kind){
            case 0:
                return;
            case 1:
                Intrinsics.checkNotNullParameter(sequence,"charSequence");
                return;
            case 2:
                // Kind 2 casts view to TextInputLayout, so it must be built through the
                // BaseActivity constructor with the layout rather than the edit text. Emptying the
                // field leaves any error shown.
                if (sequence.length() > 0) {
                    ((TextInputLayout) view).setError(null);
                }
                return;
            case 3:
                return;
            default:
                Intrinsics.checkNotNullParameter(sequence, "s");
                return;
        }
    }
    /**
     * General constructor behind the typed ones. Nothing here checks that kind matches what view
     * and target hold, so the caller must keep them consistent.
     */
    public FieldWatcher(BaseActivity target, View view,int kind) {
        this.kind=kind;
        this.target=target;
        this.view=view;
    }
}
