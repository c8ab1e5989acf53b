/*
 * Receives the replies to AttendanceTwoApprovalViewModel's requests. Each JSON reply is checked
 * through AuthenticationResponse: a ResponseCode of "200" posts the payload to the live data
 * chosen by type. Any other code passes the message and RedirectScreen to
 * ScreenSteps.showMessageAndCheckRedirect, and logs the user out when that returns true. postValue
 * hands the value to the main thread, so observers that are slower than consecutive posts may see
 * only the latest one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * Handles approval responses by type: 0 posts to authLiveData, 1 to requestLiveData, 2 to
 * actionLiveData, 3 to correctionLiveData. Any other value, including 4, posts to detailsLiveData.
 * A download (type 4) hands its stream to approvalLiveData.
 */
public final class AttendanceTwoRequestListener implements ResponseListener2, selectedValues.NetworkCallback {

    /**
     * The view model picks the type for each request, and it stays fixed for this listener.
     */
    public final int type;
    public final AttendanceTwoApprovalViewModel viewModel;
    /**
     * Used for the error toasts and for the redirect and logout calls.
     */
    public final Context context;

    public AttendanceTwoRequestListener(AttendanceTwoApprovalViewModel viewModel,
                                        Context context,
                                        int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Every type shows the message as a long toast, so the switch makes no difference to the
     * outcome.
     */
    @Override
    public final void onError(String message, String errorFromServer) {
        switch (type) {

            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;

            case 1:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;

            case 2:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;

            case 3:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;

            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }


    /**
     * AuthenticationResponse and all three of its strings are read before the code is checked. A
     * reply that lacks any of them throws JSONException, even on success.
     */
    @Override
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        switch (type) {

            case 0: {

                // checkNotNullParameter throws NullPointerException, naming "response", when the
                // reply is null.
                Intrinsics.checkNotNullParameter(jsonObject, "response");

                JSONObject authResponse =
                        jsonObject.getJSONObject("AuthenticationResponse");

                String responseCode =
                        authResponse.getString("ResponseCode");
                String responseMessage =
                        authResponse.getString("ResponseMessage");
                String redirectScreen =
                        authResponse.getString("RedirectScreen");

                // The comparison is with the string "200". Type 0 alone posts the whole reply
                // instead of its RequestDetails.
                if (Intrinsics.areEqual(responseCode, "200")) {

                    ((MutableLiveData) viewModel.authLiveDataLazy.getValue()).postValue(jsonObject);

                } else {

                    // On failure, showMessageAndCheckRedirect receives the message, RedirectScreen and "Login". userLogout
                    // runs only when that call returns true.
                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(
                            context,
                            responseMessage,
                            1,
                            redirectScreen,
                            "Login"
                    )) {
                        new SlidingDrawer().userLogout(context);
                    }
                }

                break;
            }

            case 1: {

                Intrinsics.checkNotNullParameter(jsonObject, "response");

                JSONObject authResponse =
                        jsonObject.getJSONObject("AuthenticationResponse");

                String responseCode =
                        authResponse.getString("ResponseCode");
                String responseMessage =
                        authResponse.getString("ResponseMessage");
                String redirectScreen =
                        authResponse.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode, "200")) {

                    // RequestDetails is required only on success, and getJSONObject throws if it
                    // is absent.
                    JSONObject requestDetails =
                            jsonObject.getJSONObject("RequestDetails");

                    ((MutableLiveData) viewModel.requestLiveDataLazy.getValue()).postValue(requestDetails);

                } else {

                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(
                            context,
                            responseMessage,
                            1,
                            redirectScreen,
                            "Login"
                    )) {
                        new SlidingDrawer().userLogout(context);
                    }
                }

                break;
            }

            case 2: {

                Intrinsics.checkNotNullParameter(jsonObject, "response");

                JSONObject authResponse =
                        jsonObject.getJSONObject("AuthenticationResponse");

                String responseCode =
                        authResponse.getString("ResponseCode");
                String responseMessage =
                        authResponse.getString("ResponseMessage");
                String redirectScreen =
                        authResponse.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode, "200")) {

                    JSONObject requestDetails =
                            jsonObject.getJSONObject("RequestDetails");

                    // The result is not stored, but the call requires ActionStatus to be an array.
                    // A success without it throws before anything is posted.
                    requestDetails.getJSONArray("ActionStatus");

                    ((MutableLiveData) viewModel.actionLiveDataLazy.getValue()).postValue(requestDetails);

                } else {

                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(
                            context,
                            responseMessage,
                            1,
                            redirectScreen,
                            "Login"
                    )) {
                        new SlidingDrawer().userLogout(context);
                    }
                }

                break;
            }

            case 3: {

                Intrinsics.checkNotNullParameter(jsonObject, "response");

                JSONObject authResponse =
                        jsonObject.getJSONObject("AuthenticationResponse");

                String responseCode =
                        authResponse.getString("ResponseCode");
                String responseMessage =
                        authResponse.getString("ResponseMessage");
                String redirectScreen =
                        authResponse.getString("RedirectScreen");

                // Type 3 posts RequestDetails to correctionLiveData, which getDashboardResult
                // exposes.
                if (Intrinsics.areEqual(responseCode, "200")) {

                    JSONObject requestDetails =
                            jsonObject.getJSONObject("RequestDetails");

                    ((MutableLiveData) viewModel.correctionLiveDataLazy.getValue()).postValue(requestDetails);

                } else {

                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(
                            context,
                            responseMessage,
                            1,
                            redirectScreen,
                            "Login"
                    )) {
                        new SlidingDrawer().userLogout(context);
                    }
                }

                break;
            }

            // Reached for types 4 and 5 and any other value, all of which post to detailsLiveData.
            default: {

                Intrinsics.checkNotNullParameter(jsonObject, "response");

                JSONObject authResponse =
                        jsonObject.getJSONObject("AuthenticationResponse");

                String responseCode =
                        authResponse.getString("ResponseCode");
                String responseMessage =
                        authResponse.getString("ResponseMessage");
                String redirectScreen =
                        authResponse.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode, "200")) {

                    JSONObject requestDetails =
                            jsonObject.getJSONObject("RequestDetails");

                    ((MutableLiveData) viewModel.detailsLiveDataLazy.getValue()).postValue(requestDetails);

                } else {

                    if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(
                            context,
                            responseMessage,
                            1,
                            redirectScreen,
                            "Login"
                    )) {
                        new SlidingDrawer().userLogout(context);
                    }
                }

                break;
            }
        }
    }

    /**
     * A downloaded stream goes to approvalLiveData whatever the type, with no status check at this
     * point.
     */
    @Override
    public final void onResponse(com.android.volley.toolbox.StreamResponse response) {
        ((MutableLiveData) viewModel.approvalLiveDataLazy.getValue()).postValue(response);
    }
}
