/*
 * Receives the date chosen in a date picker on the manual correction request screen. It hands that
 * date to one of four ManualCorrection_Request setters, picked by the kind fixed at construction,
 * together with the request and text field the listener holds.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

public final class ManualCorrectionDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final TextInputEditText editText;
    public final ManualCorrection_Request request;

    public ManualCorrectionDatePickerListener(ManualCorrection_Request manualCorrection_Request, TextInputEditText textInputEditText, int i) {
        this.kind = i;
        this.request = manualCorrection_Request;
        this.editText = textInputEditText;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                ManualCorrection_Request.setAddStartDate(this.request, this.editText, datePicker, i, i2, i3);
                return;
            case 1:
                ManualCorrection_Request.setEditEndDate(this.request, this.editText, datePicker, i, i2, i3);
                return;
            case 2:
                ManualCorrection_Request.setAddEndDate(this.request, this.editText, datePicker, i, i2, i3);
                return;
            // Any kind other than 0, 1 or 2 ends up here, including negative values.
            default:
                ManualCorrection_Request.setEditStartDate(this.request, this.editText, datePicker, i, i2, i3);
                return;
        }
    }
}
