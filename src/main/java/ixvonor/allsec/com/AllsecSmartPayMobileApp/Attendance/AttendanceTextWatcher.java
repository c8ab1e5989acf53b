/*
 * One TextWatcher serves many screens: mode decides how target is cast and what each of the three
 * callbacks does. Modes 0, 1 and 6 filter employee lists as text changes. Modes 2 and 3 compare
 * the new and confirm password fields after each edit, 4 clears an input error, and 5 shows a
 * character countdown. Mode 7 and the default clear a username field's compound drawables in every
 * callback. Any callback with an empty case does nothing for that mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordKActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RegistrationCodeActivity;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputLayout;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceTextWatcher
        implements TextWatcher {
    /**
     * Fixed at construction. target must be the type the chosen case casts to, or the cast throws
     * ClassCastException when that callback runs.
     */
    public final int mode;
    public final Object target;

    public AttendanceTextWatcher(int i2, Object object) {
        this.mode = i2;
        this.target = object;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                ChangePasswordActivity activity = (ChangePasswordActivity) target;
                String string = activity.newPasswordInput.getText().toString();
                String string2 = activity.confirmPasswordInput.getText().toString();
                // Compares only when both fields are non-empty; if either is empty, headerText
                // keeps its previous message. Example: "abc" and "abc" show the match text, while
                // "abc" and "ab" show the mismatch text.
                if (!(string.equals("") || string2.equals(""))) {
                    if (string.equals(string2)) {
                        activity.headerText.setText(R.string.passwords_match);
                    } else {
                        activity.headerText.setText(R.string.passwords_do_not_match);
                    }
                }
                break;
            }
            case 3: {
                // Kotlin's checkNotNullParameter throws if the argument is null, before any other
                // work.
                Intrinsics.checkNotNullParameter(editable, "s");
                ChangePasswordKActivity activity2 = (ChangePasswordKActivity) this.target;
                String string5 = String.valueOf(activity2.getEditText_new_pwd().getText());
                String string6 = String.valueOf(activity2.getEditText_confirm_pwd().getText());
                // Same rule as mode 2, read through ChangePasswordKActivity getters.
                // String.valueOf turns a null value into the text "null", which is not treated as
                // empty.
                if (Intrinsics.areEqual(string5, "")) {
                    return;
                }
                if (Intrinsics.areEqual(string6, "")) {
                    return;
                }
                if (Intrinsics.areEqual(string5, string6)) {
                    activity2.getShowmatches().setText(R.string.passwords_match);
                } else {
                    activity2.getShowmatches().setText(R.string.passwords_do_not_match);
                }
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(editable, "s");
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
            // Mode 7 and the default act the same in all three callbacks, so the icon is cleared
            // before, during and after each edit.
            case 7: {
                ((MainActivity) this.target).userIdInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }
            // Any mode above 7 lands here and expects a RegistrationCodeActivity.
            default: {
                Intrinsics.checkNotNullParameter(editable, "s");
                ((RegistrationCodeActivity) this.target).getEditTextUsername().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                ((MainActivity) this.target).userIdInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                ((RegistrationCodeActivity) this.target).getEditTextUsername().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        switch (this.mode) {
            case 0: {
                // Blank text returns early, so clearing the box leaves the last filtered list in
                // place. The trimmed text is what gets matched.
                String string = charSequence.toString().trim();
                if (string.equals("")) {
                    return;
                }
                AttendanceSearchFragment.filterEmployees((AttendanceSearchFragment) target, string);
                break;
            }
            case 1: {
                // Unlike mode 0, the untrimmed text goes to the adapter's filter; trimming only
                // serves the blank check.
                if (charSequence.toString().trim().equals("")) {
                    return;
                }
                ((Attendance_Employee_SearchActivity) target).adapter.getFilter().filter(charSequence.toString());
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // Clears the error once any character is typed; emptying the field again does not
                // restore it.
                if (charSequence.length() > 0) {
                    ((TextInputLayout) target).setError(null);
                    break;
                }
                break;
            }
            case 5: {
                // Counts down from 200. Example: 150 characters gives "(remaining 50 left)", and
                // 201 characters gives -1, since nothing here caps the value.
                int i5 = 200 - charSequence.length();
                LeaveRequestActivity activity = (LeaveRequestActivity) target;
                activity.remainingCountView.setText("(remaining " + i5 + " left)");
                break;
            }
            case 6: {
                // Same blank check as mode 1, using the helper's filter on
                // Leave_Employee_SearchActivity.
                if (charSequence.toString().trim().equals("")) {
                    return;
                }
                ((Leave_Employee_SearchActivity) target).helper.getFilter().filter(charSequence.toString());
                break;
            }
            case 7: {
                ((MainActivity) target).userIdInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                ((RegistrationCodeActivity) target).getEditTextUsername().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }
        }
    }
}
