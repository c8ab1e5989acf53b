/*
 * Receives the date chosen in a DatePickerDialog and hands it to RegularizationNewRequestSearch,
 * to the to-date or from-date setter depending on the selector fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class RegularizationSearchDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final int   selector;

    public final RegularizationNewRequestSearch  owner;

    public RegularizationSearchDateSetListener(RegularizationNewRequestSearch owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    /**
     * The three ints are year, zero-based month and day of month, as DatePickerDialog delivers
     * them. Selector 0 sets the to date; every other value sets the from date.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.selector) {
            case 0:
                RegularizationNewRequestSearch.onToDateSet(this.owner, datePicker, i, i2, i3);
                return;
            default:
                RegularizationNewRequestSearch.onFromDateSet(this.owner, datePicker, i, i2, i3);
                return;
        }
    }
}
