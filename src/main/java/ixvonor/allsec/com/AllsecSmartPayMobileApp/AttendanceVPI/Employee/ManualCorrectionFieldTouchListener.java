/*
 * Serves as the touch listener for two unrelated fields: a row field on the manual correction
 * request screen, and a PIN field on SettingsKActivity. The constructor that ran fixes the kind.
 * On each touch, the untyped target and extra fields are cast back to the types that constructor
 * took. The static handler's result, which tells Android whether the touch was consumed, is
 * returned unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsKActivity;

import android.view.MotionEvent;
import android.view.View;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

public final class ManualCorrectionFieldTouchListener implements View.OnTouchListener {
    /**
     * Set to 0 by the request constructor and to 1 by the settings constructor; nothing else sets
     * it.
     */
    public final int kind;
    public final Object target;
    public final TextInputEditText editText;
    public final Object extra;
    /** Kind 0: the row's index in the row lists. */
    public final int position;

    /**
     * Kind 0: target is the request, extra the ObjectBox and position the row's index.
     */
    public ManualCorrectionFieldTouchListener(ManualCorrection_Request manualCorrection_Request, TextInputEditText textInputEditText, ObjectBox objectBox, int position) {
        this.kind = 0;
        this.target = manualCorrection_Request;
        this.editText = textInputEditText;
        this.extra = objectBox;
        this.position = position;
    }

    public ManualCorrectionFieldTouchListener(TextInputEditText textInputEditText, Boolean[] boolArr, SettingsKActivity settingsKActivity) {
        this.kind = 1;
        this.editText = textInputEditText;
        this.target = boolArr;
        this.extra = settingsKActivity;
        // Position has no meaning for kind 1, so it is left at zero.
        this.position = 0;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ManualCorrection_Request.addActivityPickTouch((ManualCorrection_Request) this.target, this.editText, (ObjectBox) this.extra, this.position, view, motionEvent);
            default:
                return SettingsKActivity.onPinFieldTouched(this.editText, (Boolean[]) this.target, (SettingsKActivity) this.extra, view, motionEvent);
        }
    }
}
