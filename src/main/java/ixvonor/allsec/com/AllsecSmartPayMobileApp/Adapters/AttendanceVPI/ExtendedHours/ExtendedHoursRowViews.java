package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import android.widget.CheckBox;
import android.widget.TextView;

// Plain holder for the views of one list row.
public final class ExtendedHoursRowViews {

    public TextView firstTextView;

    public TextView secondTextView;

    public TextView thirdTextView;

    public TextView fourthTextView;

    /**
     * These fields are not final and stay null until a row's views are assigned.
     */
    public CheckBox checkBox;
}
