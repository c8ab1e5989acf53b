/*
 * Passes a picked date on to CompOffFragment. Mode 0 calls onFromDateSet and any other value calls
 * onToDateSet. Each call receives the ObjectBox given at construction, the fragment, the picker,
 * and the year, zero-based month and day from the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.boxes.ObjectBox;

public final class CompOffDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final CompOffFragment fragment;
    public final ObjectBox holder;

    public CompOffDateSetListener(ObjectBox holder, CompOffFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                CompOffFragment.onFromDateSet(this.holder, this.fragment, datePicker, i, i2, i3);
                return;
            default:
                CompOffFragment.onToDateSet(this.holder, this.fragment, datePicker, i, i2, i3);
                return;
        }
    }
}
