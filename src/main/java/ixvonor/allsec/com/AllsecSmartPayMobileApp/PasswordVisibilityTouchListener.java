/*
 * Touch listener that toggles password visibility on one of three ChangePasswordActivity inputs:
 * mode 0 drives the old-password field, mode 1 the new-password field, and any other mode the
 * confirm field. The toggle fires on a finger lift whose x is at or beyond the value
 * ExtendedHoursUtils.remainingWidth returns for the field's right drawable. It then flips the
 * activity's matching show flag, swaps the eye icon and installs a ModeTransformation, 0 when
 * showing and 1 when hiding. State lives in the activity's Boolean flags, which each branch reads
 * with booleanValue, so they must be non-null before the first tap.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.view.MotionEvent;
import android.view.View;

public final class PasswordVisibilityTouchListener implements View.OnTouchListener {

    public final int mode;
    public final ChangePasswordActivity activity;

    public PasswordVisibilityTouchListener(ChangePasswordActivity changePasswordActivity, int i) {
        this.mode = i;
        this.activity = changePasswordActivity;
    }

    @Override  // android.view.View$OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ChangePasswordActivity changePasswordActivity = this.activity;
                // Action 1 is MotionEvent.ACTION_UP, so the toggle fires once per tap rather than
                // on press or move. Index 2 of getCompoundDrawables is the right drawable, and a
                // field without one is left alone.
                if (motionEvent.getAction() == 1 && changePasswordActivity.oldPasswordInput.getCompoundDrawables()[2] != null) {
                    float x = motionEvent.getX();
                    // Width comes from the view bounds and is passed with the drawable to
                    // remainingWidth; touch x is compared with the result, so taps elsewhere in
                    // the field do not toggle.
                    int width = changePasswordActivity.oldPasswordInput.getRight() - changePasswordActivity.oldPasswordInput.getLeft();
                    if (x >= ExtendedHoursUtils.remainingWidth(changePasswordActivity.oldPasswordInput.getCompoundDrawables()[2], width)) {
                        // Flag, icon and transformation change together, so the icon keeps
                        // matching the visibility. For example, with showOldPassword false a tap
                        // installs ModeTransformation(0), shows the visible icon and sets the flag
                        // true.
                        if (!changePasswordActivity.showOldPassword.booleanValue()) {
                            changePasswordActivity.oldPasswordInput.setTransformationMethod(new ModeTransformation(0));
                            changePasswordActivity.oldPasswordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_visible, 0);
                            changePasswordActivity.showOldPassword = true;
                        } else {
                            changePasswordActivity.showOldPassword = false;
                            changePasswordActivity.oldPasswordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
                            changePasswordActivity.oldPasswordInput.setTransformationMethod(new ModeTransformation(1));
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles the
                // tap for focus and cursor placement.
                return false;
            case 1:
                ChangePasswordActivity changePasswordActivity2 = this.activity;
                // Same toggle as mode 0, applied to newPasswordInput and showNewPassword.
                if (motionEvent.getAction() == 1 && changePasswordActivity2.newPasswordInput.getCompoundDrawables()[2] != null) {
                    float x2 = motionEvent.getX();
                    int width2 = changePasswordActivity2.newPasswordInput.getRight() - changePasswordActivity2.newPasswordInput.getLeft();
                    if (x2 >= ExtendedHoursUtils.remainingWidth(changePasswordActivity2.newPasswordInput.getCompoundDrawables()[2], width2)) {
                        if (!changePasswordActivity2.showNewPassword.booleanValue()) {
                            changePasswordActivity2.newPasswordInput.setTransformationMethod(new ModeTransformation(0));
                            changePasswordActivity2.newPasswordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_visible, 0);
                            changePasswordActivity2.showNewPassword = true;
                        } else {
                            changePasswordActivity2.showNewPassword = false;
                            changePasswordActivity2.newPasswordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
                            changePasswordActivity2.newPasswordInput.setTransformationMethod(new ModeTransformation(1));
                        }
                    }
                }
                return false;
            default:
                ChangePasswordActivity changePasswordActivity3 = this.activity;
                // Same toggle for confirmPasswordInput and showConfirmPassword, reached by any
                // mode other than 0 or 1.
                if (motionEvent.getAction() == 1 && changePasswordActivity3.confirmPasswordInput.getCompoundDrawables()[2] != null) {
                    float x3 = motionEvent.getX();
                    int width3 = changePasswordActivity3.confirmPasswordInput.getRight() - changePasswordActivity3.confirmPasswordInput.getLeft();
                    if (x3 >= ExtendedHoursUtils.remainingWidth(changePasswordActivity3.confirmPasswordInput.getCompoundDrawables()[2], width3)) {
                        if (!changePasswordActivity3.showConfirmPassword.booleanValue()) {
                            changePasswordActivity3.confirmPasswordInput.setTransformationMethod(new ModeTransformation(0));
                            changePasswordActivity3.confirmPasswordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_visible, 0);
                            changePasswordActivity3.showConfirmPassword = true;
                        } else {
                            changePasswordActivity3.showConfirmPassword = false;
                            changePasswordActivity3.confirmPasswordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
                            changePasswordActivity3.confirmPasswordInput.setTransformationMethod(new ModeTransformation(1));
                        }
                    }
                }
                return false;
        }
    }
}
