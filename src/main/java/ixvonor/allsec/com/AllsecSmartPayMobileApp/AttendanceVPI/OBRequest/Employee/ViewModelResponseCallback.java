/*
 * Handles replies for calls made from OBRequest_NewRequest through EmployeeRequestViewModel, such
 * as the request-details call in OBRequestResponseHandler, which uses index 1. Errors are shown as
 * a toast. A reply with code "200" is posted whole to one of the view model's lazy LiveData; any
 * other code goes to ScreenSteps.showMessageAndCheckRedirect, and a true result logs the user out.
 * No loading flag is touched here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * The index picks where a successful response is posted: 0 employeeCodeLazy, 1 firstLazy, any
 * other fourthLazy. The context is the OBRequest_NewRequest activity, so toasts and the ScreenSteps calls
 * run against it.
 */
public final class ViewModelResponseCallback implements ResponseListener2 {

    public final int index;
    public final EmployeeRequestViewModel viewModel;
    public final Context context;

    public ViewModelResponseCallback(EmployeeRequestViewModel employeeRequestViewModel, OBRequest_NewRequest oBRequest_NewRequest, int i) {
        this.index = i;
        this.viewModel = employeeRequestViewModel;
        this.context = oBRequest_NewRequest;
    }

    @Override
    public final void onError(String str, String str2) {
        // Every index toasts the first argument the same way; the second is ignored.
        int i = this.index;
        Context context = this.context;
        switch (i) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        int i = this.index;
        Context context = this.context;
        EmployeeRequestViewModel employeeRequestViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Throws if the reply is null.
                Intrinsics.checkNotNull(jSONObject);
                // getJSONObject and getString throw JSONException if AuthenticationResponse or one
                // of its three keys is missing, so nothing is posted then. On success the whole
                // reply, not just this part, reaches the observers.
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // Only "200", or the number 200 read as text, counts as success. Any other code
                // posts nothing and falls through to the showMessageAndCheckRedirect check with the message, 1, the
                // redirect screen and "Login".
                if (string.equals("200")) {
                    ((MutableLiveData) employeeRequestViewModel.employeeCodeLazy.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string2, 1, string3, "Login")) {
                    // Runs only when the redirect helper returned true, and uses the activity as
                    // context.
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 1:
                Intrinsics.checkNotNull(jSONObject);
                JSONObject jSONObject3 = jSONObject.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject3.getString("ResponseCode");
                String string5 = jSONObject3.getString("ResponseMessage");
                String string6 = jSONObject3.getString("RedirectScreen");
                // Index 1, used for the pending request details, posts to firstLazy.
                if (string4.equals("200")) {
                    ((MutableLiveData) employeeRequestViewModel.firstLazy.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string5, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNull(jSONObject);
                JSONObject jSONObject4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string7 = jSONObject4.getString("ResponseCode");
                String string8 = jSONObject4.getString("ResponseMessage");
                String string9 = jSONObject4.getString("RedirectScreen");
                // Any index other than 0 and 1 posts to fourthLazy.
                if (string7.equals("200")) {
                    ((MutableLiveData) employeeRequestViewModel.fourthLazy.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string8, 1, string9, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
        }
    }
}
