/*
 * Receives the replies to AttendanceTwoViewModel requests, one instance per request, with caseId
 * naming the live data that gets the result. Every case first reads ResponseCode, ResponseMessage
 * and RedirectScreen from AuthenticationResponse. On "200" it posts RequestDetails, or a part of
 * it, into the view model. Otherwise it passes the message to ScreenSteps and logs the user out
 * when that call returns true. onError only shows the message in a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the API responses of the attendance view model requests and posts the results to its live data.
 */
public final class ResponseCallbackHandler implements selectedValues.ResponseListener2 {
    public final int caseId;
    public final AttendanceTwoViewModel viewModel;
    /**
     * Captured when the request is sent, so later changes to viewModel.context do not affect this
     * reply.
     */
    public final Context context;

    public ResponseCallbackHandler(AttendanceTwoViewModel viewModel, Context context, int caseId) {
        super();
        this.caseId = caseId;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String errorDetail) {
        Context context = this.context;
        // Every branch does the same, so the case id makes no difference for errors.
        switch(this.caseId) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any missing key throws JSONException out of this method, and nothing is posted.
     * AuthenticationResponse and its three keys are always read; RequestDetails is read only on
     * success.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        Context context = this.context;
        AttendanceTwoViewModel viewModel = this.viewModel;
        switch(this.caseId) {
            case 0:
                // Rejects a null response before any key is read.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                // getString turns a number into text, so a numeric 200 also compares equal to
                // "200".
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // postValue can be called from any thread and hands the value to the main
                    // thread. If several posts arrive before it runs, observers see only the last.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.countLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Runs only when showMessageAndCheckRedirect returns true for this redirect
                    // screen and "Login"; otherwise nothing more happens.
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                authResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Case 1 answers getNextPage, so its page goes to listLiveData rather than
                    // pendingListLiveData.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.listLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(response, "response");
                authResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Only the CorrectionConfig object is posted; getJSONObject throws if
                    // RequestDetails lacks it.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails")
                            .getJSONObject("CorrectionConfig");
                    ((MutableLiveData) viewModel.correctionConfigLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(response, "response");
                authResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Case 3 answers getPendingList with a page meant as a new list.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.pendingListLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(response, "response");
                authResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Case 4 posts a String rather than a JSONObject, taken from the first row of
                    // Table.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // With no Table, or an empty one, nothing is posted, so observers keep the old
                    // value and get no call.
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            String dateFormat = table
                                    .getJSONObject(0)
                                    .getString("DateFormat");
                            ((MutableLiveData) viewModel.dateFormatLiveData.getValue()).postValue(dateFormat);
                        }
                    }
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            case 5:
                Intrinsics.checkNotNullParameter(response, "response");
                authResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    // Case 5 answers getStatusDetails for a single request.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.detailsLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            default:
                // Reached by case 6, which delete and cancel both use, and by any other unmatched
                // id; the result goes to approvalLiveData.
                Intrinsics.checkNotNullParameter(response, "response");
                authResponse = response.getJSONObject("AuthenticationResponse");
                responseCode = authResponse.getString("ResponseCode");
                responseMessage = authResponse.getString("ResponseMessage");
                redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.approvalLiveData.getValue()).postValue(requestDetails);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
        }
    }
}
