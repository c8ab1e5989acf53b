/*
 * Plain holder for a row's four text views and its selection checkbox; it has no logic.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import android.widget.CheckBox;
import android.widget.TextView;

public final class ApproverRowViews {
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView statusText;
    public CheckBox selectCheckBox;
}
