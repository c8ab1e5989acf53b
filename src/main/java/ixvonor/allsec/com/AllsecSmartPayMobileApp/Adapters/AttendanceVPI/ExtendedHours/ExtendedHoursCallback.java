/*
 * Callback held by a list adapter; the view holder calls enable_Select_All for pending rows.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

public interface ExtendedHoursCallback {
    void enable_Select_All();

    void loadAlertDate(String firstValue, String secondValue, int position);
}
