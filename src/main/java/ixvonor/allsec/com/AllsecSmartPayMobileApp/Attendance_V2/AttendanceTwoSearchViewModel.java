/*
 * Backs the approver's employee search. loadData1 posts the session values to the employee search
 * endpoint, and the reply lands in the lazily created LiveData. getAdapterProvider maps each
 * change into a fresh list adapter built from the reply's Table rows. searchActivity must be set
 * before either method runs, since both read it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.actions.ResponseListener;
import app.leave.LabelParts;
import app.network2.ApiClient;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Employee_VTwo_SearchAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AttendanceTwoSearchViewModel extends ViewModel {

    public AttendanceTwoEmployee_SearchActivity searchActivity;

    /** The session values of the search, set by the screen before loadData1. */
    public String EmployeeId = "";
    public String CompanyId = "";
    public String Role = "";
    public String Session_Key = "";

    public String employeeCode;

    public String employeeName;

    public String searchKey;

    public String filterType;

    public final Lazy itemsLiveData = LazyKt.lazy(new AttendanceBindingProvider(this, 14));

    public final Lazy itemsData = LazyKt.lazy(LiveDataFactory.itemsFactory);

    private LiveData adapterProvider;

    /**
     * The employees of the reply (RequestDetails.Table) as the list's adapter, in the screen's own
     * lists (al, and original_al), which a tapped row and the confirm read.
     */
    public final LiveData getAdapterProvider() {
        // The mapped LiveData is created on the first call and reused after that; the mapping runs
        // each time the source value changes while it is observed.
        if (adapterProvider == null) {
            adapterProvider = Transformations.map((MutableLiveData<JSONObject>) itemsLiveData.getValue(), details -> {
                ArrayList<LabelParts> employees = searchActivity.getAl();
                // The screen's list is cleared and refilled in place, so a reply replaces earlier
                // results rather than adding to them.
                employees.clear();
                JSONArray table = details.optJSONArray("Table");
                // A reply without a Table array yields an empty list and an adapter with no rows.
                for (int i = 0; table != null && i < table.length(); i++) {
                    JSONObject row = table.optJSONObject(i);
                    employees.add(new LabelParts(text(row, "Employee Code"), text(row, "Employee Name"),
                            text(row, "Designation"), text(row, "Department")));
                }
                // original_al is cleared and given the same row objects, so both lists start equal
                // after each reply.
                searchActivity.getOriginal_al().clear();
                searchActivity.getOriginal_al().addAll(employees);
                return new Employee_VTwo_SearchAdapter(searchActivity, R.layout.planned_ot_search_row, employees,
                        searchActivity.getSelected_codes());
            });
        }
        return adapterProvider;
    }

    /**
     * A missing field and the literal text null both come out as an empty string; for example, an
     * Employee Name of null shows as blank.
     */
    private static String text(JSONObject row, String name) {
        String value = row.optString(name, "");
        return "null".equals(value) ? "" : value;
    }

    /** Loads the employees this approver may pick (posted to itemsData by ResponseListener 18). */
    public final void loadData1() {
        // accumulate stores each key once here, since the object starts empty.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("employeeId", EmployeeId);
            request.accumulate("companyId", CompanyId);
            request.accumulate("role", Role);
            request.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever keys were
            // added.
            e.printStackTrace();
        }
        new ApiClient(searchActivity).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new ResponseListener(this, searchActivity, 18));
    }
}
