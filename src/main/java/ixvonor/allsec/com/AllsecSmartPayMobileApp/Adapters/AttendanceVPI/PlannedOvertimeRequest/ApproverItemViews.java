/*
 * Plain holder for a row's status, title, date and time text views and its checkbox; every field
 * starts null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ApproverItemViews {

    public TextView statusText;

    public TextView titleText;

    public TextView dateText;

    public TextView timeText;

    public CheckBox checkBox;
}
