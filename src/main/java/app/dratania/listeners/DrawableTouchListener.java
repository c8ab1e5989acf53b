/*
 * Touch listener for a TextInputEditText whose action code decides what a finger release does: 0
 * clears this field and a second one, 1 only casts the host, and any other code toggles a Boolean
 * flag and the field's masking when the release lands on the end icon. The extra field holds a
 * TextInputEditText for code 0 and a Boolean[] for the default code. Every branch returns false,
 * so the edit text's own touch handling still runs.
 */
package app.dratania.listeners;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.MaskingTransformation;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import common.BaseActivity;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class DrawableTouchListener implements View.OnTouchListener {
    public final Object extra;
    public final BaseActivity host;
    public final TextInputEditText editText;
    public final int action;

    public DrawableTouchListener(BaseActivity host, TextInputEditText editText, Object extra, int action2) {
        this.action = action2;
        this.host = host;
        this.editText = editText;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.action) {
            case 0:
                // 1 is MotionEvent.ACTION_UP, so both fields clear only when the finger lifts.
                // extra must be a TextInputEditText here, or the cast throws.
                if (event.getAction() == 1) {
                    this.editText.setText("");
                    ((TextInputEditText) this.extra).setText("");
                    // the host is expected to be the dratania dashboard
                    ERS_EmployeeDrataniaDashboardActivity activity = (ERS_EmployeeDrataniaDashboardActivity) this.host;
                }
                return false;
            case 1:
                if (event.getAction() == 1) {
                    // the host is expected to be the dratania dashboard
                    ERS_EmployeeDrataniaDashboardActivity activity = (ERS_EmployeeDrataniaDashboardActivity) this.host;
                }
                return false;
            default:
                // Index 2 of getCompoundDrawables is the right drawable. Without one, the release
                // does nothing.
                if (event.getAction() == 1 && this.editText.getCompoundDrawables()[2] != null) {
                    int width = this.editText.getRight() - this.editText.getLeft();
                    // The threshold comes from ExtendedHoursUtils.remainingWidth, given that
                    // drawable and the view width. Releases at or to the right of it flip the
                    // flag; releases to the left fall through.
                    if (event.getX() >= ExtendedHoursUtils.remainingWidth(this.editText.getCompoundDrawables()[2], width)) {
                        Boolean[] booleans = (Boolean[]) this.extra;
                        // booleans[0] is unboxed, so it must be non-null. True becomes false with
                        // ic_password_visibility and MaskingTransformation(1); false becomes true
                        // with MaskingTransformation(0) and ic_password_invisible.
                        if (booleans[0].booleanValue()) {
                            booleans[0] = Boolean.FALSE;
                            this.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, (int) R.drawable.ic_password_visibility, 0);
                            this.editText.setTransformationMethod(new MaskingTransformation(1));
                            return false;
                        }
                        ((Boolean[]) this.extra)[0] = true;
                        this.editText.setTransformationMethod(new MaskingTransformation(0));
                        this.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, (int) R.drawable.ic_password_invisible, 0);
                    }
                }
                return false;
        }
    }
}
