/*
 * Runs the approver's employee search and publishes the result as a ready-built list adapter.
 * setDetails must be called first, since loadDetails reads the activity and session fields it
 * sets. loadDetails posts those fields to the employee search endpoint, turns each employeeList
 * row into an EmployeeItem, and posts a new OvertimeRequest_SearchAdapter through
 * getSearchAdapterLazy. That LiveData is whatever AttendanceBindingProvider(this, 8) yields on
 * first access, cast to MutableLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.widget.Toast;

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

public final class EmployeeSearchViewModel extends ViewModel {
    public String companyId;
    public String employeeId;
    public String searchText;
    public OvertimeRequest_Employee_SearchActivity activity;
    public String sessionKey;
    private final Lazy searchAdapterLazy = LazyKt.lazy(new AttendanceBindingProvider(this, 8));
    public final Lazy searchResultsLiveData = LazyKt.lazy(LiveDataFactory.fourthFactory);

    /** The adapter over the employees found, built once the search answers. */
    public final MutableLiveData<OvertimeRequest_SearchAdapter> getSearchAdapterLazy() {
        return (MutableLiveData<OvertimeRequest_SearchAdapter>) searchAdapterLazy.getValue();
    }

    /** The approver's session values; searchText carries the role. */
    public final void setDetails(String employeeId, String companyId, String role, String sessionKey,
            OvertimeRequest_Employee_SearchActivity activity) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.searchText = role;
        this.sessionKey = sessionKey;
        this.activity = activity;
    }

    /**
     * Asks for the employees under the approver; their rows start ticked when their code is among
     * the screen's selected_codes.
     */
    public final void loadDetails() {
        // Copying the activity into a final local means the anonymous listener keeps the instance
        // set at call time, even if setDetails later replaces the field.
        final OvertimeRequest_Employee_SearchActivity activity = this.activity;
        JSONObject request = new JSONObject();
        try {
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", searchText);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ApiClient gets the activity as its context, and the URL is baseUrl joined directly with
        // employeeSearchPath.
        new ApiClient(activity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new ResponseListener2() {
                    @Override
                    public void onResponse(JSONObject response) throws JSONException {
                        ArrayList<EmployeeItem> employees = new ArrayList<>();
                        // optJSONArray returns null when employeeList is absent or not an array.
                        // The loop guard then stops at once, and an adapter over an empty list is
                        // posted instead of the call failing.
                        JSONArray list = response.optJSONArray("employeeList");
                        for (int i = 0; list != null && i < list.length(); i++) {
                            JSONObject row = list.getJSONObject(i);
                            // optString gives an empty string for a missing field, so a row
                            // lacking, say, Hours still becomes an item.
                            employees.add(new EmployeeItem(row.optString("EmployeeCode"), row.optString("Date"),
                                    row.optString("Hours"), row.optString("Status")));
                        }
                        // postValue hands the adapter to observers on the main thread.
                        // activity.getSelected_codes() is read when the reply arrives, not when
                        // the search starts.
                        getSearchAdapterLazy().postValue(new OvertimeRequest_SearchAdapter(activity,
                                R.layout.planned_ot_search_row, employees, activity.getSelected_codes()));
                    }

                    @Override
                    public void onError(String message, String title) {
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
