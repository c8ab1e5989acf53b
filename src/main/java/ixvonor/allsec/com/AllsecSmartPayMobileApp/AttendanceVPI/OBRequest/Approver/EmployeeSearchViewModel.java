/*
 * Holds the employee search request fields and the search screen's lazily created holders, and
 * sends the search through ApiClient with the activity as context.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import app.actions.ResponseListener;
import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.LazyKt;

public final class EmployeeSearchViewModel extends ViewModel {
    /**
     * CompanyId, EmployeeId, Session_Key, Role and searchActivity start as null and must be set
     * before getData; searchActivity is the context for both ApiClient and the listener.
     */
    public String CompanyId;
    public String EmployeeId;
    public final Lazy searchAdapter = LazyKt.lazy(new AttendanceBindingProvider(this, 7));
    public final Lazy searchLiveData = LazyKt.lazy(LiveDataFactory.fourthFactory);
    public OBRequest_Employee_SearchActivity searchActivity;
    public String Session_Key;
    public String Role;

    /** Asks for the employees under the approver; ResponseListener kind 10 posts them to searchLiveData. */
    public final void getData() {
        // A field that is still null is left out of the request, since accumulate with a null
        // value stores nothing.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("employeeId", EmployeeId);
            request.accumulate("companyId", CompanyId);
            request.accumulate("role", Role);
            request.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(searchActivity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new ResponseListener(this, searchActivity, 10));
    }
}
