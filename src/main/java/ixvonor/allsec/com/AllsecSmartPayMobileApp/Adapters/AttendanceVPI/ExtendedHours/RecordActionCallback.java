package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

// Interface to handle record actions from records such as delete, hover.
public interface RecordActionCallback {

    void delete_record(String recordId,String date);
    void hover_record(String recordId);
    /**
     * Called after a long press has already enabled checkboxes and refreshed the list.
     */
    void enable_Select_All();

}
