/*
 * Holds the session values and reason lists of the comp-off request screen and sends its two
 * server calls. takeInitialValues must run first: it stores the session fields and context, then
 * posts a request with moduleId "2" whose reply CompOffResponseListener kind 0 turns into the
 * reason lists and live data. submitRequest later posts moduleId "3" with the form values to the
 * same URL and hands the reply to kind 1.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;
import android.text.Editable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import common.AppConstants;
import app.model.leave.CompOffReasonData;
import kotlin.Lazy;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveCompOffViewModel extends ViewModel {
    public Context context;
    /**
     * Empty strings until takeInitialValues assigns them.
     */
    public String sessionKey = "";
    public String companyId = "";
    public String employeeId = "";
    public String role = "";
    public String mobileUserName = "";
    public String mobileUserId = "";
    public String requestId = "0";
    public String requestStatus = "0";
    /**
     * Filled by the reasons reply, one display text per CodePair at the same index; neither method
     * here clears them, so calling takeInitialValues again makes the next reply append a second
     * copy.
     */
    public final ArrayList reasonTexts = new ArrayList();
    public final ArrayList reasonItems = new ArrayList();
    /**
     * Built on the first getValue and reused after that, so the listener and getReasonData see one
     * live data object.
     */
    public final Lazy resultLiveData = LazyKt.lazy(new AttendanceBindingProvider(this, 24));

    public final void submitRequest(Editable editable, String reasonSpinValues, Editable remarkEditable, String requestId, String submitStatus) {
        Intrinsics.checkNotNullParameter(reasonSpinValues, "reasonSpinValues");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        Intrinsics.checkNotNullParameter(submitStatus, "submitStatus");
        String url = AppConstants.baseUrl + AppConstants.compOffSubmitPath;
        JSONObject request = new JSONObject();
        Context context = this.context;
        // context is null until takeInitialValues runs, so calling submitRequest first throws
        // NullPointerException here.
        Intrinsics.checkNotNull(context);
        String appNumber = context.getResources().getString(R.string.app_number);
        Intrinsics.checkNotNullExpressionValue(appNumber, "getString(...)");
        // A JSONException stops filling at the failing key but is only printed, so the request is
        // still sent with whatever fields were added before it.
        try {
            request.accumulate("moduleId", "3");
            request.accumulate("employeeId", this.employeeId);
            request.accumulate("companyId", this.companyId);
            request.accumulate("role", this.role);
            request.accumulate("SessionKey", this.sessionKey);
            request.accumulate("requestId", requestId);
            // The Editable objects themselves are stored under date and remark, not strings read
            // from them.
            request.accumulate("date", editable);
            request.accumulate("reason", reasonSpinValues);
            request.accumulate("remark", remarkEditable);
            // submitStatus goes out as submitToApproval; the same reply handler runs whatever its
            // value.
            request.accumulate("submitToApproval", submitStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this.context).postPinChange(url, request, new CompOffResponseListener(this, 1));
    }

    /** The reasons of the request form and its title; CompOffResponseListener kind 0 posts them. */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<CompOffReasonData> getReasonData() {
        return (MutableLiveData<CompOffReasonData>) resultLiveData.getValue();
    }

    /** The session values of the request screen; the form's reasons are asked for at once. */
    public final void takeInitialValues(String mobileUserName, String sessionKey, String companyId, String employeeId,
                                        String mobileUserId, String role, Context context) {
        this.mobileUserName = mobileUserName;
        this.sessionKey = sessionKey;
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.mobileUserId = mobileUserId;
        this.role = role;
        this.context = context;
        JSONObject request = new JSONObject();
        try {
            // moduleId "2" marks the reasons request; submitRequest sends "3" to the same URL, and
            // each reply goes to its own listener kind.
            request.accumulate("moduleId", "2");
            request.accumulate("employeeId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("role", role);
            request.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(context).postPinChange(AppConstants.baseUrl + AppConstants.compOffSubmitPath, request,
                new CompOffResponseListener(this, 0));
    }
}
