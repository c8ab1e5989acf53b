/*
 * Holds a comp-off form's entered values and approver lists, and loads an approver's employees
 * over the network. initData must run before anything relies on the session fields or context. It
 * builds a JSON body with employeeId, companyId, role and SessionKey and posts it through
 * ApiClient to the employee search path. The reply goes to LeaveCompOffResponseHandler, which is
 * given this view model and the same context.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.leave.ApproverEmployeeSearchModel;
import app.model.leave.CompOffApproverSearchData;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import kotlin.LazyKt;

public final class LeaveCompOffFormViewModel extends ViewModel {
    public Context context;
    public String selectedLeaveType = "";

    public String fromDateText = "";
    public String toDateText = "";
    public String reason = "";
    public final ArrayList<ApproverEmployeeSearchModel> items = new ArrayList<>();

    public final ArrayList<ApproverEmployeeSearchModel> selectedItems = new ArrayList<>();

    /**
     * Created on first access through AttendanceBindingProvider with mode 22 and this view model;
     * until then no LiveData exists.
     */
    public final kotlin.Lazy<MutableLiveData<CompOffApproverSearchData>> repository = LazyKt.lazy(new AttendanceBindingProvider(this, 22));


    public String mobileUserName = "";
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String mobileUserId = "";
    public String role = "";

    /** The approver's session values; the employees under the approver are asked for at once (reply kind 0). */
    public final void initData(String mobileUserName, String sessionKey, String companyId, String employeeId,
                               String mobileUserId, String role, Context context) {
        this.mobileUserName = mobileUserName;
        this.sessionKey = sessionKey;
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.mobileUserId = mobileUserId;
        this.role = role;
        this.context = context;
        JSONObject request = new JSONObject();
        // A JSONException is only logged, and the request still goes out with whatever keys were
        // added before it.
        try {
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", role);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.employeeSearchPath, request,
                new LeaveCompOffResponseHandler(0, this, context));
    }
}
