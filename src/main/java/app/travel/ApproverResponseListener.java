package app.travel;

import android.widget.EditText;
import android.widget.TextView;

/**
 * The views of one row of the hotel desk's approval list: employee, code, hotel, travel mode,
 * lodging amount, date and designation, and the fields for hotel, tariff, occupancy and expense.
 */
public final class ApproverResponseListener {
    public TextView titleView;
    public TextView codeView;
    public TextView nameView;
    public TextView regionView;
    public TextView amountView;
    public TextView statusView;
    public TextView remarksView;
    public EditText nameField;
    public EditText valueField;
    public EditText occupancyField;
    public EditText extraField;
}
