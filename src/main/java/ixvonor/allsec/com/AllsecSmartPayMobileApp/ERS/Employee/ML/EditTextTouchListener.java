/*
 * Passes each touch, with the bound TextInputEditText and activity, to one of two static handlers
 * on ERS_ML_FormActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final int mode;
    public final TextInputEditText input;
    public final ERS_ML_FormActivity activity;

    public EditTextTouchListener(TextInputEditText input, ERS_ML_FormActivity activity, int mode) {
        this.mode = mode;
        this.input = input;
        this.activity = activity;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            default:
                // The handler's boolean is returned unchanged, so the handler decides whether the
                // touch is consumed. Any mode except 0 lands here.
                return ERS_ML_FormActivity.onInputTouch(input, activity, v, event);
            case 0:
                return ERS_ML_FormActivity.onInputGridTouch(input, activity, v, event);
        }
    }
}
