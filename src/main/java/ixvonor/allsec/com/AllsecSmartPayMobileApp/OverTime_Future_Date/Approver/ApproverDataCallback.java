/*
 * Handles replies to PlannedOtApprovalViewModel's requests, with one instance per request kind
 * chosen by the index. Each reply's AuthenticationResponse is read first. With ResponseCode "200"
 * a Result.Success goes to the LiveData that the index selects; otherwise SessionUtils decides
 * whether to send the user to the login screen. Errors of any kind become a long toast of the
 * message.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import com.google.android.material.datepicker.SessionUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApproverDataCallback implements ResponseListener2 {
    /**
     * Chooses both the target LiveData and, for 0, whether the whole reply or only RequestDetails
     * is posted.
     */
    public final int index;
    public final PlannedOtApprovalViewModel owner;
    public final Context context;

    public ApproverDataCallback(PlannedOtApprovalViewModel plannedOtApprovalViewModel, Context context, int i) {
        this.index = i;
        this.owner = plannedOtApprovalViewModel;
        this.context = context;
    }

    /**
     * The same long toast is shown for every index; only the first argument is used, so the second
     * string never reaches the user.
     */
    @Override
    public final void onError(String str, String str2) {
        int i = this.index;
        Context context = this.context;
        switch (i) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * Index 0 posts the whole reply to countLiveDataLazy, 1 posts RequestDetails to
     * statusLiveDataLazy, 2 to rejectLiveDataLazy, 3 to employeeLiveDataLazy, and any other index
     * to approvalLiveDataLazy; in ApproverLiveDataProvider, index 2 is the employee holder and 3
     * the reject holder.
     */
    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        int i = this.index;
        Context context = this.context;
        PlannedOtApprovalViewModel plannedOtApprovalViewModel = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                // getJSONObject and getString throw JSONException when a key is missing, and
                // onResponse passes that on to its caller without posting anything.
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // The code is compared as the text "200". On a match, postValue may be called off
                // the main thread; observers get the value later on the main thread, and if
                // several posts land before that, only the last one is delivered.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) plannedOtApprovalViewModel.countLiveDataLazy.getValue()).postValue(new Result.Success<>(jSONObject));
                } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // When shouldRedirect returns false, the reply is dropped with no toast and no
                    // post, so observers see no change.
                    SessionUtils.redirectToLogin(context);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse1 = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode1 = authResponse1.getString("ResponseCode");
                String responseMessage1 = authResponse1.getString("ResponseMessage");
                String redirectScreen1 = authResponse1.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode1, "200")) {
                    // RequestDetails is read only after the code check, so a failed reply without
                    // it does not throw here.
                    JSONObject requestDetails = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOtApprovalViewModel.statusLiveDataLazy.getValue()).postValue(new Result.Success<>(requestDetails));
                } else if (SessionUtils.shouldRedirect(context, responseMessage1, 1, redirectScreen1, "Login")) {
                    SessionUtils.redirectToLogin(context);
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse2 = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode2 = authResponse2.getString("ResponseCode");
                String responseMessage2 = authResponse2.getString("ResponseMessage");
                String redirectScreen2 = authResponse2.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode2, "200")) {
                    JSONObject requestDetails1 = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOtApprovalViewModel.rejectLiveDataLazy.getValue()).postValue(new Result.Success<>(requestDetails1));
                } else if (SessionUtils.shouldRedirect(context, responseMessage2, 1, redirectScreen2, "Login")) {
                    SessionUtils.redirectToLogin(context);
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse3 = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode3 = authResponse3.getString("ResponseCode");
                String responseMessage3 = authResponse3.getString("ResponseMessage");
                String redirectScreen3 = authResponse3.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode3, "200")) {
                    JSONObject requestDetails2 = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOtApprovalViewModel.employeeLiveDataLazy.getValue()).postValue(new Result.Success<>(requestDetails2));
                } else if (SessionUtils.shouldRedirect(context, responseMessage3, 1, redirectScreen3, "Login")) {
                    SessionUtils.redirectToLogin(context);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse4 = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode4 = authResponse4.getString("ResponseCode");
                String responseMessage4 = authResponse4.getString("ResponseMessage");
                String redirectScreen4 = authResponse4.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode4, "200")) {
                    JSONObject requestDetails3 = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) plannedOtApprovalViewModel.approvalLiveDataLazy.getValue()).postValue(new Result.Success<>(requestDetails3));
                } else if (SessionUtils.shouldRedirect(context, responseMessage4, 1, redirectScreen4, "Login")) {
                    SessionUtils.redirectToLogin(context);
                }
                return;
        }
    }
}
