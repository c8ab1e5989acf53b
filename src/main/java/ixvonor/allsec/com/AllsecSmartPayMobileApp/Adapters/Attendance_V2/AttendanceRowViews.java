package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds the views of one attendance row.
 */
public final class AttendanceRowViews {
    /**
     * Plain fields that start null until something assigns them.
     */
    public TextView date;
    public TextView intime;
    public TextView outtime;
    public TextView status;
    public CheckBox checkBox;
}
