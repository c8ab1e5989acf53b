/*
 * Fetches the employees an approver can pick on the planned overtime search screen and posts them
 * as a list for the screen's adapter. fetchAdapter stores the caller's values and the activity,
 * sends the request, and fills getAdapterLiveData when the response arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.attendance.planned.EmployeeItem;
import app.network2.ApiClient;

import common.AppConstants;

import java.util.ArrayList;

import kotlin.Lazy;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.LazyKt;

public final class PlannedOvertimeEmployeeSearchViewModel extends ViewModel {

    /**
     * getAdapterLiveData casts this lazy value, so the provider must produce a MutableLiveData.
     */
    public final Lazy adapterProvider = LazyKt.lazy(new AttendanceBindingProvider(this, 12));
    public PlannedOvertimeRequest_Employee_SearchActivity activity;

    public final Lazy dateFormatLiveData = LazyKt.lazy(LiveDataFactory.factory3);
    public String employeeId;
    public String companyId;
    public String sessionKey;
    public String status;

    /** The employees found, for the screen's list. */
    public final MutableLiveData<ArrayList<EmployeeItem>> getAdapterLiveData() {
        return (MutableLiveData<ArrayList<EmployeeItem>>) adapterProvider.getValue();
    }

    /**
     * Asks for the employees under the approver and posts them to getAdapterLiveData(); status
     * carries the role.
     */
    public final void fetchAdapter(String employeeId, String companyId, String role, String sessionKey,
            final PlannedOvertimeRequest_Employee_SearchActivity activity) {
        // These values are kept on the view model so that later work can reuse them. The role is
        // stored in status.
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.status = role;
        this.sessionKey = sessionKey;
        this.activity = activity;
        JSONObject request = new JSONObject();
        try {
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", role);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The activity is used both as the Context for ApiClient and as the owner of the error
        // toast.
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new ResponseListener2() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        ArrayList<EmployeeItem> employees = new ArrayList<>();
                        // optJSONArray returns null when employeeList is missing, so the loop is
                        // skipped and an empty list is posted.
                        JSONArray list = response.optJSONArray("employeeList");
                        for (int i = 0; list != null && i < list.length(); i++) {
                            JSONObject row = list.getJSONObject(i);
                            // optString gives an empty string for a missing field, so one
                            // incomplete row can't stop the whole list from loading.
                            employees.add(new EmployeeItem(row.optString("EmployeeCode"), row.optString("Date"),
                                    row.optString("Hours"), row.optString("Status")));
                        }
                        // postValue can be called from the response thread, and observers receive
                        // the list on the main thread.
                        getAdapterLiveData().postValue(employees);
                    }

                    @Override
                    public void onError(String message, String title) {
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
