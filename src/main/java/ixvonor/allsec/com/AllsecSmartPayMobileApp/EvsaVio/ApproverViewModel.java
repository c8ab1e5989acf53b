/*
 * Keeps one employee's session values and sends the tax proof filter request built from them,
 * delivering the reply through the dropdownLiveData that the screen observes. initSession must run
 * before postEvsaVioDropdownList, since the request and the ApiClient are built from the stored
 * fields and context. Each post reuses the same LiveData, so an observer sees the newest reply,
 * and LiveData hands the last one to observers that attach later.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

/**
 * Session fields and the tax proof list request of EvsaVio_AddNew_ViewEdit_Activity. A reply with
 * ResponseCode "200" goes to dropdownLiveData; any other code takes the same way back to login as
 * AuthResponseCallback.
 */
public final class ApproverViewModel extends ViewModel {
    public String employeeId;
    public String employeeCode;
    public String companyId;
    public String mobileUserId;
    public String companyCode;
    public String sessionKey;
    public String role;
    public Context context;
    /**
     * Created with the view model and never replaced, so observers attached once keep receiving
     * every later reply.
     */
    public final MutableLiveData<JSONObject> dropdownLiveData = new MutableLiveData<>();

    public final void initSession(String employeeId, String employeeCode, String companyId, String mobileUserId,
                                  String companyCode, String sessionKey, String role, Context context) {
        this.employeeId = employeeId;
        this.employeeCode = employeeCode;
        this.companyId = companyId;
        this.mobileUserId = mobileUserId;
        this.companyCode = companyCode;
        this.sessionKey = sessionKey;
        this.role = role;
        this.context = context;
    }

    /** Module 4 like the proof grid of EvsaVio_ViewEdit_Activity, with the same four filter fields. */
    public final void postEvsaVioDropdownList(String taxElementId, String transactionId, String rentId, String status) {
        // Each key is added once to a fresh object, so accumulate acts as put here; a repeated key
        // would turn its value into a JSONArray.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "4");
            request.accumulate("subModuleId", "1");
            request.accumulate("companyId", companyId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyCode", companyCode);
            request.accumulate("TAXELEMENTID", taxElementId);
            request.accumulate("TRANSACTIONID", transactionId);
            request.accumulate("RENTID", rentId);
            request.accumulate("VC_DDL_STATUS", status);
        } catch (JSONException e) {
            // If a put fails, the request is still posted with the keys added before the failure.
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.apiEndpoint, request,
                new LiveDataReplyListener(dropdownLiveData, context));
    }
}
