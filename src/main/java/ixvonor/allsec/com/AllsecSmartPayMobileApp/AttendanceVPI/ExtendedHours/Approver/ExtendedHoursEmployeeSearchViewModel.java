/*
 * Keeps the approver's session values for the employee search screen and posts the search request
 * whose reply feeds this view model's LiveData. init stores the values and the activity. It must
 * run before getEmployeeList, which reads them to build the request body and the API client.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.actions.ResponseListener;
import kotlin.LazyKt;
import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtendedHoursEmployeeSearchViewModel extends ViewModel {
    /**
     * Built by AttendanceBindingProvider kind 3 the first time getEmployeeListResponse reads it.
     */
    public final Lazy employeeListLazy = LazyKt.lazy(new AttendanceBindingProvider(this, 3));
    /**
     * Created empty by ExtendedHoursLiveDataFactory on the first call to getFilterLazy, then
     * reused for every later call.
     */
    public final Lazy filterLazy = LazyKt.lazy(ExtendedHoursLiveDataFactory.filterFactory);
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public String searchText;
    public ExtendedHours_Employee_SearchActivity searchActivity;

    /** The approver's session values; searchText carries the role. */
    public final void init(String employeeId, String companyId, String role, String sessionKey,
            ExtendedHours_Employee_SearchActivity activity) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.searchText = role;
        this.sessionKey = sessionKey;
        this.searchActivity = activity;
    }

    /** The employees under the approver, as the server sends them. */
    public final MutableLiveData<JSONObject> getEmployeeListResponse() {
        return (MutableLiveData<JSONObject>) employeeListLazy.getValue();
    }

    /**
     * The cast is unchecked. The value is the MutableLiveData the Lazy created, which holds
     * nothing until a reply is posted.
     */
    public final MutableLiveData<JSONObject> getFilterLazy() {
        return (MutableLiveData<JSONObject>) filterLazy.getValue();
    }

    /** Asks for the employees under the approver; the reply goes to getEmployeeListResponse(). */
    public final void getEmployeeList() {
        ExtendedHours_Employee_SearchActivity activity = this.searchActivity;
        JSONObject request = new JSONObject();
        try {
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", searchText);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ResponseListener kind 6 posts the reply's RequestDetails to getFilterLazy(), the same
        // LiveData as getEmployeeListResponse().
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new ResponseListener(this, activity, 6));
    }
}
