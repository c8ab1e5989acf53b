/*
 * Plain holder for a checkbox and four text views, filled and read by its users; each starts null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import android.widget.CheckBox;
import android.widget.TextView;

public final class PlannedOTViewHolderCache {
    public CheckBox checkBox;
    public TextView dateView;
    public TextView hoursView;
    public TextView statusView;
    public TextView nameView;
}
