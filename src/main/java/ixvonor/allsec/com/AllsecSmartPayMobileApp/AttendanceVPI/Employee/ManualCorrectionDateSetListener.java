/*
 * Forwards a picked date to ManualCorrection_NewRequestSearch: mode 0 goes to onFromDateSet, and
 * any other mode goes to onToDateSet.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class ManualCorrectionDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final ManualCorrection_NewRequestSearch request;

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                ManualCorrection_NewRequestSearch.onFromDateSet(this.request, datePicker, i, i2, i3);
                return;
            default:
                ManualCorrection_NewRequestSearch.onToDateSet(this.request, datePicker, i, i2, i3);
                return;
        }
    }

    /**
     * Mode comes last in the argument list.
     */
    public ManualCorrectionDateSetListener(ManualCorrection_NewRequestSearch manualCorrection_NewRequestSearch, int i) {
        this.mode = i;
        this.request = manualCorrection_NewRequestSearch;
    }
}
