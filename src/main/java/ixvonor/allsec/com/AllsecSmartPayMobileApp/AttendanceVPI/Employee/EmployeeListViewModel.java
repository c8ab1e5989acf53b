package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * Identifiers start as empty strings, so reading them before assignment yields "" and never
 * throws.
 */
public final class EmployeeListViewModel extends androidx.lifecycle.ViewModel {
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String role = "";
    public String sessionKey = "";
    public String mobileUserId = "";
    public String searchText = "";
    public String toDateStr = "";
    public final Lazy dateFormatLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_0);
    public final Lazy dateFormat = LazyKt.lazy(new EmployeeLiveDataProvider(this, 1));
    public final Lazy detailsLiveData = LazyKt.lazy(LiveDataFactory.FACTORY_1);
    public final Lazy details = LazyKt.lazy(new EmployeeLiveDataProvider(this, 0));

    /** The date format reply (a string); the dashboard only waits for it. */
    public final androidx.lifecycle.MutableLiveData<Object> getListLiveData() {
        return (androidx.lifecycle.MutableLiveData<Object>) dateFormat.getValue();
    }

    /** The request details with the tab counts (DashboardCount). */
    public final androidx.lifecycle.MutableLiveData<org.json.JSONObject> getStatusLiveData() {
        return (androidx.lifecycle.MutableLiveData<org.json.JSONObject>) details.getValue();
    }

    /**
     * Asks for the date format (mode 0) and for the manual correction counts (mode 1). The
     * dashboard fills the fields in this order: searchText the session key, role the employee
     * id, sessionKey the user code, mobileUserId the from date and toDateStr the to date.
     */
    public final void fetchManualCorrectionList() {
        String url = common.AppConstants.baseUrl + common.AppConstants.MANUAL_CORRECTION_URL;
        // One client a request: a client dismisses only the progress dialog of its latest request.
        new app.network2.ApiClient(context).postRequest(url, request("0"), new EmployeeListCallback(this, context, 0));
        new app.network2.ApiClient(context).postRequest(url, request("2"), new EmployeeListCallback(this, context, 1));
    }

    private org.json.JSONObject request(String submoduleId) {
        org.json.JSONObject request = new org.json.JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("submoduleId", submoduleId);
            request.accumulate("SessionKey", searchText);
            request.accumulate("companyId", companyId);
            request.accumulate("employeeId", role);
            request.accumulate("userCode", sessionKey);
            request.accumulate("fromDate", mobileUserId);
            request.accumulate("toDate", toDateStr);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return request;
    }
}
