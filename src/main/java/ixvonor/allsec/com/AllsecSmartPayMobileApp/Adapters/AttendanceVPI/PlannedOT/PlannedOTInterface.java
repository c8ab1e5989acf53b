/*
 * Declares three callbacks, two of which take a work date string.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

public interface PlannedOTInterface {
    void delete_record(String workDate);
    void enable_Select_All();
    void hover_record(String workDate);
}
