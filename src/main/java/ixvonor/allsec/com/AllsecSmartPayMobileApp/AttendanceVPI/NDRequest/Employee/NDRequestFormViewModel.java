/*
 * Holds session identity fields and a lazily created LiveData, and sends a dropdown request built
 * from those fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.actions.ResponseListener;
import app.network2.ApiClient;

import common.AppConstants;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class NDRequestFormViewModel extends ViewModel {

    /**
     * data starts as an empty MutableLiveData from ViewModelFactory.instance2. dataSource is built
     * on first access by AttendanceBindingProvider with kind 6 and this view model.
     */
    public final Lazy data;
    public final Lazy dataSource;
    public String CompanyId;
    /**
     * c, EmployeeId, CompanyId and Session_Key must be assigned before getDropDownValuesEmployee
     * runs, because the request reads them when the call is made.
     */
    public Context c;
    public String EmployeeId;
    public String Session_Key;
    public String employeeRole;
    public String userName;

    public NDRequestFormViewModel() {
        this.data = LazyKt.lazy(ViewModelFactory.instance2);
        this.dataSource = LazyKt.lazy(new AttendanceBindingProvider(this, 6));
    }

    /** Asks for the dropdown values; ResponseListener kind 9 posts the whole reply to data. */
    public final void getDropDownValuesEmployee(int moduleId, int subModuleId) {
        JSONObject request = new JSONObject();
        try {
            // The ids go out as strings, so moduleId 1 is sent as "1". A JSONException is only
            // logged, and the request is still posted with whatever keys were added before the
            // failure.
            request.accumulate("moduleId", String.valueOf(moduleId));
            request.accumulate("subModuleId", String.valueOf(subModuleId));
            request.accumulate("employeeId", EmployeeId);
            request.accumulate("companyId", CompanyId);
            request.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(c).postPinChange(AppConstants.baseUrl + AppConstants.ndRequestUrl, request,
                new ResponseListener(this, c, 9));
    }
}
