/*
 * Handles the JSON reply to one API request on behalf of a view-model holder; the index fixed at
 * construction decides which MutableLiveData field receives the payload. Each reply must carry an
 * AuthenticationResponse object. When its ResponseCode is the string 200, the relevant part of
 * RequestDetails is posted; otherwise redirectToLogin is called if SessionUtils.shouldRedirect
 * returns true. Failures reported through onError become a long toast showing the message. The
 * index numbering here is separate from the one LiveDataFieldGetter uses for the same fields.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.SessionUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class AuthenticationListener implements ResponseListener2 {
    /**
     * Used for the toasts and for both SessionUtils calls.
     */
    public final Context context;
    /**
     * Selects the branch in both callbacks: 0 allUserApprovers, 1 tempStacks, 2 scheduleConfig, 3
     * scheduleItemInfo, 4 scheduleHolidays, 5 allScheduledTrips, and any other value userConfig.
     */
    public final int index;
    /**
     * Owner of the LiveData fields; calling getValue on a field yields the MutableLiveData that
     * receives the payload.
     */
    public final ApiResponseCallback2 viewModel;

    public AuthenticationListener(ApiResponseCallback2 viewModel, Context context, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String message, String messageCode) {
        int index = this.index;
        Context context = this.context;
        // Every branch shows the same long toast, so the index has no effect on errors, and
        // messageCode is not used.
        switch (index) {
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
                return;
        }
    }

    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        int index = this.index;
        Context context = this.context;
        ApiResponseCallback2 viewModel = this.viewModel;
        // All branches share one shape: read the authentication block, then on success post data
        // to the branch's field. Only branches 2 and 4 post a nested part instead of the whole
        // RequestDetails.
        switch (index) {
            case 0:
                {
                    // Throws NullPointerException naming response if the listener is handed null,
                    // before any parsing.
                    Intrinsics.checkNotNull(response, "response");
                    // getJSONObject and getString throw JSONException when a key is missing, and
                    // the exception propagates out of onResponse. All three authentication fields
                    // must therefore be present, even on success, where the message and screen go
                    // unused.
                    JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    String responseMessage = authentication.getString("ResponseMessage");
                    String redirectScreen = authentication.getString("RedirectScreen");
                    // The code must equal the string 200 exactly. postValue hands the value to the
                    // main thread, so this can run on a background thread; if several posts arrive
                    // before the main thread runs, observers see only the last one.
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        ((MutableLiveData) viewModel.allUserApprovers.getValue()).postValue(requestDetails);
                    } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        // A reply whose code is not 200 posts nothing, so observers keep their
                        // previous value; the redirect happens only when shouldRedirect returns
                        // true.
                        SessionUtils.redirectToLogin(context);
                    }
                    return;
                }
            case 1:
                {
                    Intrinsics.checkNotNull(response, "response");
                    JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    String responseMessage = authentication.getString("ResponseMessage");
                    String redirectScreen = authentication.getString("RedirectScreen");
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        ((MutableLiveData) viewModel.tempStacks.getValue()).postValue(requestDetails);
                    } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        SessionUtils.redirectToLogin(context);
                    }
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNull(response, "response");
                    JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    String responseMessage = authentication.getString("ResponseMessage");
                    String redirectScreen = authentication.getString("RedirectScreen");
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        // Only the CorrectionConfig object under RequestDetails is posted; if
                        // CorrectionConfig is missing, JSONException is thrown and nothing is
                        // posted.
                        JSONObject correctionConfig = response.getJSONObject("RequestDetails")
                                .getJSONObject("CorrectionConfig");
                        ((MutableLiveData) viewModel.scheduleConfig.getValue()).postValue(correctionConfig);
                    } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        SessionUtils.redirectToLogin(context);
                    }
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNull(response, "response");
                    JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    String responseMessage = authentication.getString("ResponseMessage");
                    String redirectScreen = authentication.getString("RedirectScreen");
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        ((MutableLiveData) viewModel.scheduleItemInfo.getValue()).postValue(requestDetails);
                    } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        SessionUtils.redirectToLogin(context);
                    }
                    return;
                }
            case 4:
                {
                    Intrinsics.checkNotNull(response, "response");
                    JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    String responseMessage = authentication.getString("ResponseMessage");
                    String redirectScreen = authentication.getString("RedirectScreen");
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        // A successful reply without Table, or with an empty Table, posts nothing;
                        // otherwise only the DateFormat string of the first row is posted, and
                        // later rows are ignored.
                        if (requestDetails.has("Table")) {
                            JSONArray table = requestDetails.getJSONArray("Table");
                            if (table.length() > 0) {
                                // getJSONObject(0) and getString throw JSONException if the first
                                // row is not an object or lacks DateFormat.
                                String dateFormat = table.getJSONObject(0).getString("DateFormat");
                                ((MutableLiveData) viewModel.scheduleHolidays.getValue()).postValue(dateFormat);
                            }
                        }
                    } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        SessionUtils.redirectToLogin(context);
                    }
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNull(response, "response");
                    JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    String responseMessage = authentication.getString("ResponseMessage");
                    String redirectScreen = authentication.getString("RedirectScreen");
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        ((MutableLiveData) viewModel.allScheduledTrips.getValue()).postValue(requestDetails);
                    } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        SessionUtils.redirectToLogin(context);
                    }
                    return;
                }
            default:
                {
                    // Any index outside 0 to 5 lands here and posts the whole RequestDetails to
                    // userConfig.
                    Intrinsics.checkNotNull(response, "response");
                    JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                    String responseCode = authentication.getString("ResponseCode");
                    String responseMessage = authentication.getString("ResponseMessage");
                    String redirectScreen = authentication.getString("RedirectScreen");
                    if (Intrinsics.areEqual(responseCode, "200")) {
                        JSONObject requestDetails = response.getJSONObject("RequestDetails");
                        ((MutableLiveData) viewModel.userConfig.getValue()).postValue(requestDetails);
                    } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        SessionUtils.redirectToLogin(context);
                    }
                    return;
                }
        }
    }
}
