/*
 * Clears focus from the stored EditText when the keyboard's Done action fires. All four mode
 * branches behave identically.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class FocusClearingEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final int mode;
    public final EditText view;

    public FocusClearingEditorActionListener(EditText editText, int i) {
        this.mode = i;
        this.view = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                // Action id 6 is EditorInfo.IME_ACTION_DONE. Focus is cleared on the EditText
                // given at construction, which need not be the TextView that raised the event.
                if (actionId == 6) {
                    this.view.clearFocus();
                }
                // Returning false lets the system still run its default Done handling.
                return false;
            case 1:
                if (actionId == 6) {
                    this.view.clearFocus();
                }
                return false;
		    case 2:
                if (actionId == 6) {
                    this.view.clearFocus();
                }
                return false;
            default:
                if (actionId == 6) {
                    this.view.clearFocus();
                }
                return false;
        }
    }
}
