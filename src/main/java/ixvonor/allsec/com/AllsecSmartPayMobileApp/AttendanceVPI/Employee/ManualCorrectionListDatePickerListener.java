/*
 * Receives the date chosen in a date picker for one row of a list on the manual correction request
 * screen. It passes the request, text field, row list and row index, along with the year,
 * zero-based month and day, to setNewRowEndDate for kind 0 or to setNewRowStartDate for any other
 * kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ManualCorrectionListDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final ArrayList rows;
    public final ManualCorrection_Request request;
    public final int position;
    public final TextInputEditText editText;

    /**
     * The row index comes before the kind in the parameter list. Swapping the two int arguments
     * still compiles but picks the wrong setter or row.
     */
    public ManualCorrectionListDatePickerListener(ManualCorrection_Request manualCorrection_Request, TextInputEditText textInputEditText, ArrayList arrayList, int i, int i2) {
        this.kind = i2;
        this.request = manualCorrection_Request;
        this.editText = textInputEditText;
        this.rows = arrayList;
        this.position = i;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                ManualCorrection_Request.setNewRowEndDate(this.request, this.editText, this.rows, this.position, datePicker, i, i2, i3);
                return;
            default:
                ManualCorrection_Request.setNewRowStartDate(this.request, this.editText, this.rows, this.position, datePicker, i, i2, i3);
                return;
        }
    }
}
