package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.widget.EditText;

/**
 * Opens or locks a form's EditText: focus, cursor and input type together. (editText, false,
 * false, 0) makes it read-only: no focus, no cursor, no keyboard.
 */
public final class EditTextHelper {
    public static void setEditable(EditText editText, boolean focusable, boolean cursorVisible, int inputType) {
        editText.setFocusable(focusable);
        editText.setFocusableInTouchMode(focusable);
        editText.setCursorVisible(cursorVisible);
        editText.setInputType(inputType);
    }
}
