/*
 * Holds the approver's session values and sends the employee search request, posting the raw reply
 * to lazyAttendanceData. set must be called before searchEmployeeData, because the request keys
 * and the activity used for the client and the toasts come only from it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import kotlin.LazyKt;
import app.network2.ApiClient;
import common.AppConstants;
import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmployeeSearchViewModel extends ViewModel {
   public String searchKey1;
   public String searchKey2;
   public String searchKey3;
   public String searchKey4;
   public Overtime_PastDate_Employee_SearchActivity activity;
   public final Lazy<MutableLiveData<JSONObject>> lazyAttendanceData = LazyKt.lazy(new AttendanceBindingProvider(this, 28));
   public final Lazy lazyPendingData = LazyKt.lazy(LazyViewModelFactory.FACTORY_2);

   /** The approver's session values: employee, company, role and session key. */
   public final void set(String employeeId, String companyId, String role, String sessionKey,
                         Overtime_PastDate_Employee_SearchActivity activity) {
      this.searchKey1 = employeeId;
      this.searchKey2 = companyId;
      this.searchKey3 = role;
      this.searchKey4 = sessionKey;
      this.activity = activity;
   }

   /** Asks for the employees under the approver; the reply goes to lazyAttendanceData. */
   public final void searchEmployeeData() {
      final Overtime_PastDate_Employee_SearchActivity activity = this.activity;
      JSONObject request = new JSONObject();
      try {
         // The request object is new, so accumulate acts as put here; on a key already present it
         // would turn the value into a JSONArray.
         request.accumulate("employeeId", searchKey1);
         request.accumulate("companyId", searchKey2);
         request.accumulate("role", searchKey3);
         request.accumulate("SessionKey", searchKey4);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // A JSONException above is only printed, and the request is still sent with the keys added
      // so far.
      new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
            new ResponseListener2() {
               @Override
               public void onResponse(JSONObject response) {
                  // The whole reply is posted without checking AuthenticationResponse, so
                  // observers must read the response code themselves.
                  lazyAttendanceData.getValue().postValue(response);
               }

               @Override
               public void onError(String message, String title) {
                  // A failure only shows a toast on the stored activity; the title is ignored and
                  // nothing is posted.
                  Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
               }
            });
   }
}
