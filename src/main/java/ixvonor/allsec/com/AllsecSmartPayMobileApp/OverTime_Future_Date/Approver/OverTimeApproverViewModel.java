/*
 * Runs the approver's employee search: searchEmployees posts the ids, session key and approver
 * status, and the results are read through getSearchResults. The ids, session key, status and
 * searchActivity start as null and must be set before the call.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class OverTimeApproverViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public String sessionKey;

    /**
     * Used both as the Context for ApiClient and as a handler argument, so the search needs it
     * set.
     */
    public Overtime_FutureDate_Employee_SearchActivity searchActivity;
    public String approverStatus;
    public final Lazy searchLazy = LazyKt.lazy(new AttendanceBindingProvider(this, 26));
    /**
     * ApproverLiveDataFactory.INSTANCE_2 builds a new, empty MutableLiveData, created on the first
     * getValue().
     */
    public final Lazy factoryLazy = LazyKt.lazy(ApproverLiveDataFactory.INSTANCE_2);

    /** The employees found for the approver (RequestDetails of the search reply). */
    public final MutableLiveData<JSONObject> getSearchResults() {
        // The unchecked cast assumes searchLazy holds a MutableLiveData of JSONObject; any other
        // object throws ClassCastException here.
        return (MutableLiveData<JSONObject>) searchLazy.getValue();
    }

    /** Asks for the employees under the approver; the reply goes to LeaveCompOffResponseHandler kind 10. */
    public final void searchEmployees() {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            // The approver status goes out under the key role.
            request.accumulate("role", approverStatus);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(searchActivity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new LeaveCompOffResponseHandler(10, this, searchActivity));
    }
}
