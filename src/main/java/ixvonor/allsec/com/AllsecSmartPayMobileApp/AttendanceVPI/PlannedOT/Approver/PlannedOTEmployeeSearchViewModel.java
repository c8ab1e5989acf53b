/*
 * Runs the employee search for the planned-OT approver. setRequestDetails stores the session
 * values and the activity, then searchDetail posts them and publishes the parsed list through
 * getSearchAdapter(). setRequestDetails should come first, since the fields are null until then. A
 * lifecycle observer drops the activity reference when that activity is destroyed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.attendance.planned.EmployeeItem;
import app.network2.ApiClient;

import common.AppConstants;

import java.util.ArrayList;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.LazyKt;

public final class PlannedOTEmployeeSearchViewModel extends ViewModel {
    public String filterCode;
    public String filterDepartment;
    public String filterDesignation;
    public String filterName;
    private final Lazy searchAdapter;
    public PlannedOT_Employee_SearchActivity searchActivity;
    public final Lazy tabLiveData;

    public PlannedOTEmployeeSearchViewModel() {
        // Both holders are made on first access: the search list by AttendanceBindingProvider, and
        // the tab holder as a new empty MutableLiveData.
        this.searchAdapter = LazyKt.lazy(new AttendanceBindingProvider(this, 10));
        this.tabLiveData = LazyKt.lazy(ApproverLiveDataFactory.fourthLiveData);
    }

    /** The employees found, for the screen's list; read through the lazy above. */
    public final MutableLiveData<ArrayList<EmployeeItem>> getSearchAdapter() {
        return (MutableLiveData<ArrayList<EmployeeItem>>) searchAdapter.getValue();
    }

    public String employeeId;
    public String companyId;
    public String role;
    public String sessionKey;

    /** The approver's session values, sent with the search. */
    public final void setRequestDetails(String employeeId, String companyId, String role, String sessionKey,
            PlannedOT_Employee_SearchActivity activity) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.role = role;
        this.sessionKey = sessionKey;
        this.searchActivity = activity;
        // Each call adds another observer, and each one removes itself on ON_DESTROY.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    // The reference is cleared only if the destroyed owner is still the held
                    // activity, so a newer activity set by a later call is kept.
                    if (searchActivity == source) {
                        searchActivity = null;
                    }
                }
            }
        });
    }

    /** Asks for the employees under the approver and posts them to getSearchAdapter(). */
    public final void searchDetail(final PlannedOT_Employee_SearchActivity activity) {
        JSONObject request = new JSONObject();
        // Unlike the approver view model, the body starts from a new JSONObject and not from a
        // resource template.
        try {
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", role);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A JSON error is only printed, and the request goes out with the fields added so far.
            e.printStackTrace();
        }
        // The URL is plain concatenation of the base URL and the search path.
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new ResponseListener2() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        ArrayList<EmployeeItem> employees = new ArrayList<>();
                        // A missing or non-array employeeList gives null here, so an empty list is
                        // posted and replaces any earlier results.
                        JSONArray list = response.optJSONArray("employeeList");
                        for (int i = 0; list != null && i < list.length(); i++) {
                            JSONObject row = list.getJSONObject(i);
                            // optString fills missing keys with "". For example, the row
                            // {"EmployeeCode":"E1"} becomes an item with code E1 and three empty
                            // fields.
                            employees.add(new EmployeeItem(row.optString("EmployeeCode"), row.optString("Date"),
                                    row.optString("Hours"), row.optString("Status")));
                        }
                        getSearchAdapter().postValue(employees);
                    }

                    @Override
                    public void onError(String message, String title) {
                        // The toast uses the activity passed to this call, and the title argument
                        // is ignored.
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
