/*
 * Callbacks for deleting and hovering a record, each keyed by its sequence number, plus
 * enable_Select_All.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

public interface RecordActionListener {
    void delete_record(String seqNo);

    void enable_Select_All();

    void hover_record(String seqNo);
}
