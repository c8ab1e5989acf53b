/*
 * Turns server replies for the overtime approver screen into view-model updates. The view model
 * hands ApiClient.postPinChange one instance per request, with caseIndex naming the request: 0
 * date format, 1 billable check, 2 approval submit, 3 pending-list page, 4 quarterly hours, and
 * any higher value the approve/reject handling. When AuthenticationResponse.ResponseCode is "200",
 * the matching lazy live data receives a postValue. For any other code, the message and redirect
 * screen go to ScreenSteps.showMessageAndCheckRedirect, and a true result logs the user out
 * through SlidingDrawer. onError only shows the message in a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class OvertimeApproverCallback implements ResponseListener2 {
    /**
     * Fixed at construction; it picks both the error branch and the response branch, so one
     * callback only ever posts to one live data.
     */
    public final int caseIndex;

    /**
     * Held until the reply arrives and used for the toasts, the redirect check and the logout.
     */
    public final Context context;

    /**
     * Its lazy live data fields are read directly here, which creates them on the first reply if
     * nothing else has.
     */
    public final OvertimeApproverViewModel viewModel;

    public OvertimeApproverCallback(OvertimeApproverViewModel overtimeApproverViewModel, Context context, int i) {
        super();
        this.caseIndex = i;

        this.viewModel = overtimeApproverViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String msg, String errorCode) {
        // Every branch shows the same long toast with msg; errorCode is not displayed.
        switch (this.caseIndex){
            case 0:
                onLoginError(this.context, msg, errorCode);
                break;
            case 1:
                onOvertimeDetailsError(this.context, msg, errorCode);
                break;
            case 2:
                onApprovalResultError(this.context, msg, errorCode);
                break;
            case 3:
                onDashboardError(this.context, msg, errorCode);
                break;
            case 4:
                onQuarterlyError(this.context, msg, errorCode);
                break;
            default:
                onApproveRejectError(this.context, msg, errorCode);
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // A JSONException from a missing key leaves this method before any live data is posted or
        // any redirect check runs.
        switch (this.caseIndex){
            case 0:
                onLoginResponse(this.viewModel, this.context, response);
                break;
            case 1:
                onOvertimeDetailsResponse(this.viewModel, this.context, response);
                break;
            case 2:
                onApprovalResultResponse(this.viewModel, this.context, response);
                break;
            case 3:
                onDashboardResponse(this.viewModel, this.context, response);
                break;
            case 4:
                onQuarterlyResponse(this.viewModel, this.context, response);
                break;
            default:
                onApproveRejectResponse(this.viewModel, this.context, response);
        }
    }

    private static final void onLoginError(Context context, String str, String str2) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    // Posts the whole response on success; otherwise may redirect to the login screen.
    private static final void onLoginResponse(OvertimeApproverViewModel overtimeApproverViewModel, Context context, JSONObject response) throws JSONException {
        // getString throws when a key is absent, and RedirectScreen is read before the success
        // test, so even a "200" reply must carry all three fields.
        String string = response.getJSONObject("AuthenticationResponse").getString("ResponseCode");

        String string2 = response.getJSONObject("AuthenticationResponse").getString("ResponseMessage");

        String string3 = response.getJSONObject("AuthenticationResponse").getString("RedirectScreen");

        // Only the exact text "200" counts as success; any other code, such as "401", goes to the
        // redirect check.
        if (string.equals("200")) {
            MutableLiveData mutableLiveData = (MutableLiveData) overtimeApproverViewModel.loginLiveDataLazy.getValue();
            // Unlike the other replies, the whole response is posted here, so observers receive
            // AuthenticationResponse alongside RequestDetails; postValue delivers on the main
            // thread later, and if several values arrive before dispatch only the last is seen.
            mutableLiveData.postValue(response);
            return;
        }
        // The arguments 1 and "Login" are passed as they stand; only a true return leads to the
        // logout.
        if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context,string2,1,string3,"Login"))
        {
            // A fresh SlidingDrawer is created just to call userLogout with this context.
            new SlidingDrawer().userLogout(context);
        }
    }

    private static final void onOvertimeDetailsError(Context context, String str, String str2) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    private static final void onOvertimeDetailsResponse(OvertimeApproverViewModel overtimeApproverViewModel, Context context, JSONObject response) throws JSONException {
        JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
        String string = jSONObject.getString("ResponseCode");

        String string2 = jSONObject.getString("ResponseMessage");

        String string3 = jSONObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(string, "200")) {
            // On success only the RequestDetails object is posted; a reply without it throws
            // before anything is posted.
            JSONObject response_data = response.getJSONObject("RequestDetails");

            // This is the same instance getOvertimeDetailsLiveData returns, through the view
            // model's Init lazy.
            MutableLiveData mutableLiveData = (MutableLiveData) overtimeApproverViewModel.overtimeDetailsLiveDataLazy.getValue();
            mutableLiveData.postValue(response_data);
            return;
        }
        if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context,string2,1,string3,"Login"))
        {
            new SlidingDrawer().userLogout(context);
        }
    }

    private static final void onApprovalResultError(Context context, String str, String str2) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    private static final void onApprovalResultResponse(OvertimeApproverViewModel overtimeApproverViewModel, Context context, JSONObject response) throws JSONException {
        JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
        String string = jSONObject.getString("ResponseCode");

        String string2 = jSONObject.getString("ResponseMessage");

        String string3 = jSONObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(string, "200")) {
            JSONObject response_data = response.getJSONObject("RequestDetails");

            // Reaches observers of getApprovalResultLiveData, which returns this same instance.
            MutableLiveData mutableLiveData = (MutableLiveData) overtimeApproverViewModel.approvalResultLiveDataLazy.getValue();
            mutableLiveData.postValue(response_data);
            return;
        }
        if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context,string2,1,string3,"Login"))
        {
            new SlidingDrawer().userLogout(context);
        }
    }

    private static final void onDashboardError(Context context, String str, String str2) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    private static final void onDashboardResponse(OvertimeApproverViewModel overtimeApproverViewModel, Context context, JSONObject response) throws JSONException {
        JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
        String string = jSONObject.getString("ResponseCode");

        String string2 = jSONObject.getString("ResponseMessage");

        String string3 = jSONObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(string, "200")) {
            JSONObject response_data = response.getJSONObject("RequestDetails");

            // Reaches observers of getDashboardLiveData; each page reply replaces the previous
            // value rather than adding to it.
            MutableLiveData mutableLiveData = (MutableLiveData) overtimeApproverViewModel.dashboardLiveDataLazy.getValue();
            mutableLiveData.postValue(response_data);
            return;
        }
        if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context,string2,1,string3,"Login"))
        {
            new SlidingDrawer().userLogout(context);
        }
    }

    private static final void onQuarterlyError(Context context, String str, String str2) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    private static final void onQuarterlyResponse(OvertimeApproverViewModel overtimeApproverViewModel, Context context, JSONObject response) throws JSONException {
        JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
        String string = jSONObject.getString("ResponseCode");

        String string2 = jSONObject.getString("ResponseMessage");

        String string3 = jSONObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(string, "200")) {
            JSONObject response_data = response.getJSONObject("RequestDetails");

            // Reaches observers of getQuarterlyLiveData.
            MutableLiveData mutableLiveData = (MutableLiveData) overtimeApproverViewModel.quarterlyLiveDataLazy.getValue();
            mutableLiveData.postValue(response_data);
            return;
        }
        if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context,string2,1,string3,"Login"))
        {
            new SlidingDrawer().userLogout(context);
        }
    }

    private static final void onApproveRejectError(Context context, String str, String str2) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();

    }

    private static final void onApproveRejectResponse(OvertimeApproverViewModel overtimeApproverViewModel, Context context, JSONObject response) throws JSONException {
        JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
        String string = jSONObject.getString("ResponseCode");

        String string2 = jSONObject.getString("ResponseMessage");

        String string3 = jSONObject.getString("RedirectScreen");

        if (Intrinsics.areEqual(string, "200")) {
            JSONObject response_data = response.getJSONObject("RequestDetails");

            // The approve/reject live data is read through its lazy field like the others,
            // creating it here if it does not exist yet.
            MutableLiveData mutableLiveData = (MutableLiveData) overtimeApproverViewModel.approveRejectLiveDataLazy.getValue();
            mutableLiveData.postValue(response_data);
            return;
        }
        if(com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context,string2,1,string3,"Login"))
        {
            new SlidingDrawer().userLogout(context);
        }
    }
}
