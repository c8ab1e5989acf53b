/*
 * Callbacks a host implements to enable select-all, load activity data, and approve or reject
 * attendance using a layout, strings and values.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.widget.LinearLayout;

public interface AttendanceActionCallback {
    void enable_Select_All();

    void load_Activity_Data(String first, String second);

    void approve_Or_reject_Attendance(LinearLayout layout, String first, String second, String third, String[] values, String fourth);
}
