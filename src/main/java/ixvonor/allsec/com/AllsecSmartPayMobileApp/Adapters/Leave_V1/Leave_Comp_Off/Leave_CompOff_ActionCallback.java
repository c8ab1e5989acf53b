/*
 * Callback contract that a comp-off list screen implements so its items can report a long press,
 * ask for status details and start an approve or reject action.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.widget.LinearLayout;

public interface Leave_CompOff_ActionCallback {
    void OnLongClicked();

    void show_Status_Details(String status);

    void approve_Or_reject_Attendance(
            LinearLayout layout,
            String employeeCode,
            String statusCode,
            String[] documents,
            String startDate,
            String endDate
    );
}
