/*
 * Holds the approver dashboard's session and search values and fetches its pending and
 * approved/rejected counts. getListUsers stores the values and the context and must run before
 * getDashboardCount, which reads them to build the JSON request body; the reply handler then
 * either posts a ReconApproverCount to approvalsLiveData or shows the server message and may log
 * the user out.
 */
package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import kotlin.LazyKt;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceViewModel extends ViewModel {
    /**
     * Set only by getListUsers; getDashboardCount uses it for the URL, the request body, the API
     * client and toasts.
     */
    public Context context;
    public String employeeId = "";
    public String companyId = "";
    public String sessionKey = "";
    /**
     * Created on first getValue by LiveDataFactory, which returns a fresh MutableLiveData; every
     * later access returns that same instance.
     */
    public final Lazy approvalsLiveData = LazyKt.lazy(LiveDataFactory.primaryFactory);
    public final Lazy listLiveData = LazyKt.lazy(new AttendanceBindingProvider(this, 25));
    public String fromDate = "";
    public String toDate = "";
    public String employeeCodes = "";

    /**
     * Takes the session and search values of the approver dashboard; the user id and role are
     * not part of its request.
     */
    public final void getListUsers(String employeeId, String companyId, String mobileUserId, String sessionKey,
            String fromDate, String toDate, String role, String employeeCodes, Context context) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.sessionKey = sessionKey;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.employeeCodes = employeeCodes;
        this.context = context;
    }

    /**
     * Requests the pending and approved/rejected counts; on ResponseCode "200" row 0 of
     * RequestDetails' "Table" goes to approvalsLiveData as a ReconApproverCount (a missing count
     * is "0").
     */
    public final void getDashboardCount() {
        // Copied to a final local so the anonymous listener below can use it after this method has
        // returned.
        final Context ctx = this.context;
        String url = ExtendedHoursUtils.newStringBuilder(ctx).append(AppConstants.baseUrl)
                .append(AppConstants.approverCountPath).toString();
        JSONObject requestBody = ExtendedHoursUtils.emptyJsonFromResource(ctx, R.string.empty_json, "getString(...)");
        // Module 7 and submodule 1 go with the stored session and search values; each key is
        // accumulated once here.
        try {
            requestBody.accumulate("moduleId", "7");
            requestBody.accumulate("submoduleId", "1");
            requestBody.accumulate("employeeId", this.employeeId);
            requestBody.accumulate("companyId", this.companyId);
            requestBody.accumulate("SessionKey", this.sessionKey);
            requestBody.accumulate("fromDate", this.fromDate);
            requestBody.accumulate("toDate", this.toDate);
            requestBody.accumulate("employeeCode", this.employeeCodes);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        new ApiClient(ctx).postPinChange(url, requestBody, new ResponseListener2() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // A missing AuthenticationResponse, ResponseMessage or ResponseCode throws
                // JSONException out of onResponse, and nothing is posted.
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseMessage = authResponse.getString("ResponseMessage");
                if (!authResponse.getString("ResponseCode").equals("200")) {
                    // RedirectScreen is read only on this failure path, and logout follows only
                    // when showMessageAndCheckRedirect returns true.
                    if (ScreenSteps.showMessageAndCheckRedirect(ctx, responseMessage, 1, authResponse.getString("RedirectScreen"), "Login")) {
                        new SlidingDrawer().userLogout(ctx);
                    }
                    return;
                }
                String pending = "0";
                String approvedOrRejected = "0";
                JSONObject requestDetails = response.getJSONObject("RequestDetails");
                // Guards a missing or empty Table, so e.g. {"Table": []} leaves both counts at
                // "0".
                if (requestDetails.has("Table") && requestDetails.getJSONArray("Table").length() > 0) {
                    JSONObject counts = requestDetails.getJSONArray("Table").getJSONObject(0);
                    pending = counts.optString("PENDING", "0");
                    approvedOrRejected = counts.optString("APPROVEDREJECTED", "0");
                }
                ((MutableLiveData) approvalsLiveData.getValue())
                        .postValue(new ReconApproverCount(pending, approvedOrRejected));
            }

            @Override
            public void onError(String message, String title) {
                // The title argument is not used; only the message is toasted.
                Toast.makeText(ctx, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
