/*
 * Callbacks a request list sends to delete a record, enable select-all, or hover one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

public interface OverTimeFutureDateRecordCallback {
   void delete_record(String requestId, String status);

   void enable_Select_All();

   void hover_record(String requestId);
}
