package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;
import kotlin.LazyKt;

/* ---------- View Model ---------- */

public final class EmployeeViewModel2 extends androidx.lifecycle.ViewModel {

    public Context   context;

    /**
     * All string fields start as empty text, never null.
     */
    public String    employeeCode = "";

    public String    employeeName = "";

    public String    startDate    = "";

    public String    endDate      = "";

    public String    status       = "";

    public String    reason       = "";

    public String    requestId    = "";

    public final kotlin.Lazy dateFormatLiveDataHolder = LazyKt.lazy(LiveDataFactory.FACTORY_0);

    /**
     * Each getter reads its holder through EmployeeViewModelLiveDataSupplier. Selector 1 reads the
     * date-format holder and selector 0 reads the details holder, so these numbers must stay in
     * step.
     */
    public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<org.json.JSONObject>> dateFormatLiveData = LazyKt.lazy(new EmployeeViewModelLiveDataSupplier(this, 1));

    public final kotlin.Lazy detailsLiveDataHolder    = LazyKt.lazy(LiveDataFactory.FACTORY_1);

    public final kotlin.Lazy<androidx.lifecycle.MutableLiveData<org.json.JSONObject>> detailsLiveData = LazyKt.lazy(new EmployeeViewModelLiveDataSupplier(this, 0));

    public final void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Asks for the request counts of the tabs (selector 1, to detailsLiveData). The date format
     * reply of selector 0 is a plain string, which the dashboard's JSON observer of
     * dateFormatLiveData cannot read, so it is not asked for here. The dashboard fills the fields
     * in this order: employeeCode the session key, employeeName the company id, startDate the
     * employee id, endDate the user code, status the role, reason the from date and requestId the
     * to date.
     */
    public final void getDateFormat() {
        org.json.JSONObject request = new org.json.JSONObject();
        try {
            request.accumulate("moduleId", "1");
            request.accumulate("submoduleId", "2");
            request.accumulate("SessionKey", employeeCode);
            request.accumulate("companyId", employeeName);
            request.accumulate("employeeId", startDate);
            request.accumulate("userCode", endDate);
            request.accumulate("role", status);
            request.accumulate("fromDate", reason);
            request.accumulate("toDate", requestId);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        new app.network2.ApiClient(context).postRequest(common.AppConstants.baseUrl + common.AppConstants.regularizationUrl,
                request, new EmployeeResponseCallback(this, context, 1));
    }
}
