/*
 * Handles server replies for RegularizationNewRequestSearch, which also serves as the context for
 * toasts and logout. Every mode first reads the AuthenticationResponse block. On code "200" it
 * posts one value into a backing live data of EmployeeNewRequestViewModel. Otherwise it passes the
 * message and redirect screen to ScreenSteps and logs the user out when that returns true. The
 * modes differ in target and payload: mode 0 posts a date format string, modes 1 and 2 post the
 * whole reply, and mode 3 and the rest post the RequestDetails object. postValue lets a reply
 * arrive on a worker thread while observers receive it on the main thread.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class EmployeeNewRequestCallback implements ResponseListener2 {
    // Selects which live data of the view model receives the response.
    public final int mode;
    public final EmployeeNewRequestViewModel viewModel;
    public final Context context;

    @Override
    public final void onError(String str, String str2) {
        // All modes toast the first argument for a long duration; the second argument is not used.
        switch (this.mode) {
            case 3:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        switch (this.mode) {
            case 0: {
                // Fails with a NullPointerException naming "response" if the reply is null; the
                // default branch uses a check that gives no name.
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                // getString throws JSONException when a key is missing, and the exception leaves
                // onResponse uncaught.
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // areEqual is null-safe; a code such as "401" skips the post and takes the else
                // branch.
                if (Intrinsics.areEqual(string, "200")) {
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    // Without a Table array, or with an empty one, no date format is posted and
                    // observers keep whatever they had.
                    if (jSONObject3.has("Table")) {
                        JSONArray jSONArray = jSONObject3.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            String string4 = jSONArray.getJSONObject(0).getString("DateFormat");
                            ((androidx.lifecycle.MutableLiveData) this.viewModel.dateFormatLiveData.getValue()).postValue(string4);
                        }
                    }
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                    // Runs only when the helper returns true for the "Login" redirect.
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // Mode 1 posts the full reply, AuthenticationResponse included, not just
                // RequestDetails.
                if (Intrinsics.areEqual(string, "200")) {
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.responseLiveData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // Same as mode 1, but the reply goes into summaryLiveData.
                if (Intrinsics.areEqual(string, "200")) {
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.summaryLiveData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                if (Intrinsics.areEqual(string, "200")) {
                    // getJSONObject throws if RequestDetails is missing or is not an object,
                    // before anything is posted.
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.statusLiveData.getValue()).postValue(jSONObject3);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Handles mode 4 and any mode not listed above.
            default: {
                Intrinsics.checkNotNull(jSONObject);
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                if (string.equals("200")) {
                    // Because the Details check comes before the post, a reply without it posts
                    // nothing and the exception reaches the caller.
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    // Throws a JSONException when the details block is missing.
                    jSONObject3.getJSONObject("Details");
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.detailsLiveData.getValue()).postValue(jSONObject3);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
        }
    }

    /**
     * The search screen is stored as the Context used by the toasts and by logout.
     */
    public EmployeeNewRequestCallback(EmployeeNewRequestViewModel employeeNewRequestViewModel, RegularizationNewRequestSearch regularizationNewRequestSearch, int i) {
        this.mode = i;
        this.viewModel = employeeNewRequestViewModel;
        this.context = regularizationNewRequestSearch;
    }
}
