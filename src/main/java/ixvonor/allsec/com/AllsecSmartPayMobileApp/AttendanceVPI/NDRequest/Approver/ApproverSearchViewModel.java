/*
 * View model for the approver's employee search. setData stores the session values and the screen,
 * isSearch posts them to the employee search endpoint, and getSearch exposes the Table array of
 * each reply that reaches store. setData must run first, because isSearch reads every field it
 * sets and builds its ApiClient from the stored activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.ResponseListener;
import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ApproverSearchViewModel extends ViewModel {
    public String searchText;
    public String employeeCode;
    public String departmentName;
    public String designation;
    public NDRequest_Employee_SearchActivity selectedEmployee;
    public final Lazy attendanceBinding = LazyKt.lazy(new AttendanceBindingProvider(this, 5));
    public final Lazy store = LazyKt.lazy(StoreFactory.storeSlot3);
    public String employeeId;
    public String companyId;
    public String sessionKey;

    /** The approver's session values; searchText carries the role. */
    public final void setData(String employeeId, String companyId, String role, String sessionKey,
            NDRequest_Employee_SearchActivity activity) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.searchText = role;
        this.sessionKey = sessionKey;
        this.selectedEmployee = activity;
    }

    /** Asks for the employees under the approver; ResponseListener kind 8 posts them to store. */
    public final void isSearch() {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", searchText);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // If accumulate throws, the trace is printed and the request is still sent with the
            // keys added before the failure.
            e.printStackTrace();
        }
        // The URL is the base URL followed directly by the search path, with nothing inserted
        // between them.
        new ApiClient(selectedEmployee).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new ResponseListener(this, selectedEmployee, 8));
    }

    /** The employee rows ("Table") of each reply that store receives. */
    public final LiveData<JSONArray> getSearch() {
        // Each call builds a new MediatorLiveData that observes the same store, so every call adds
        // another observer. optJSONArray yields null when Table is missing or is not an array, and
        // that null is passed on to observers.
        MediatorLiveData<JSONArray> rows = new MediatorLiveData<>();
        rows.addSource((MutableLiveData<JSONObject>) store.getValue(),
                details -> rows.setValue(details.optJSONArray("Table")));
        return rows;
    }
}
