/*
 * Copies each text change in one leave form field into a matching field on
 * Leave_V1RequestActivity, picked by the index given at construction; index 2 also refreshes the
 * reason counter, and any index above 3 writes the second address line.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.text.Editable;
import android.text.TextWatcher;

public final class LeaveFieldWatcher implements TextWatcher {
    public final Leave_V1RequestActivity activity;
    public final int fieldIndex;

    public LeaveFieldWatcher(Leave_V1RequestActivity activity, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.fieldIndex) {
            case 0:
                this.activity.emailId = s.toString();
                return;
            case 1:
                this.activity.contactNo = s.toString();
                return;
            case 2:
                // Counts down from 200: a 150-character reason shows "(remaining 50 left)", and
                // past 200 the number goes negative because nothing here limits it.
                int charCount = 200 - s.length();
                this.activity.reason = s.toString();
                this.activity.tv_count.setText("(remaining " + charCount + " left)");
                return;
            case 3:
                this.activity.contactAddress1 = s.toString();
                return;
            default:
                this.activity.contactAddress2 = s.toString();
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
