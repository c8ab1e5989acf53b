/*
 * Callbacks for hovering over or deleting a record by its id string, and for enabling select-all.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

public interface PlannedOvertimeRecordCallback {

    public void hover_record(String Allsec_Et_Id);

    public void delete_record(String Allsec_Et_Id);

    public void enable_Select_All();

}
