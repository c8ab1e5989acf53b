/*
 * Passes the date picked in a DatePickerDialog to the hotel dependency form's static handlers.
 * Type 0 goes to the from-date handler and any other type to the to-date handler, with the
 * picker's year, month and day passed through unchanged.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.HotelDependencyFormActivity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final int type;
    public final HotelDependencyFormActivity activity;
    
    public DateSetListener(final HotelDependencyFormActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int n, final int n2, final int n3) {
        final int type = this.type;
        final HotelDependencyFormActivity a = this.activity;
        switch (type) {
            case 0: {
                // DatePickerDialog reports the month zero-based, 0 for January, and it is
                // forwarded as is.
                HotelDependencyFormActivity.onFromDateSet(a, datePicker, n, n2, n3);
                return;
            }
            default: {
                HotelDependencyFormActivity.onToDateSet(a, datePicker, n, n2, n3);
                return;
            }
        }
    }
}
