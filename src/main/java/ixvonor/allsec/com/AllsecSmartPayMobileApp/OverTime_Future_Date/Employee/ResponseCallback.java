/*
 * Handles replies to the overtime employee requests, with one callback per kind sharing a view
 * model and a context. If a reply's AuthenticationResponse carries ResponseCode "200", the whole
 * reply is posted into that kind's view model holder. The matching getter picks it up there, from
 * getCancelResponse for kind 0 through getSubmitResponse for kind 5. Any other code goes to
 * ScreenSteps.showMessageAndCheckRedirect and may end in a logout, while errors reported through
 * onError only raise a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import selectedValues.ResponseListener2;

public final class ResponseCallback implements ResponseListener2 {
    public final int kind;
    public final OverTimeEmployeeViewModel viewModel;
    /**
     * This context is used for toasts, the redirect check and logout. It is the one given at
     * construction, separate from the context stored in the view model.
     */
    public final Context context;

    public ResponseCallback(OverTimeEmployeeViewModel overTimeEmployeeViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = overTimeEmployeeViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String str, String str2) {
        int i = this.kind;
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
            case 4:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        int i = this.kind;
        Context context = this.context;
        OverTimeEmployeeViewModel overTimeEmployeeViewModel = this.viewModel;
        Lazy d;
        String string;
        switch (i) {
            case 0:
                // All three fields are read before the code is checked. A reply missing any of
                // them, or lacking AuthenticationResponse, therefore throws JSONException from
                // onResponse even when the call succeeded.
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string2 = jSONObject2.getString("ResponseCode");
                String string3 = jSONObject2.getString("ResponseMessage");
                string = jSONObject2.getString("RedirectScreen");
                // The code is compared as text, so only exactly "200" counts as success; "201" or
                // " 200" goes to the redirect path.
                if (Intrinsics.areEqual(string2, "200")) {
                    d = overTimeEmployeeViewModel.lazyFactory3;
                    ((MutableLiveData) d.getValue()).postValue(jSONObject);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, string3, 1, string, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 1:
                JSONObject jSONObject3 = jSONObject.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject3.getString("ResponseCode");
                String string5 = jSONObject3.getString("ResponseMessage");
                string = jSONObject3.getString("RedirectScreen");
                if (Intrinsics.areEqual(string4, "200")) {
                    // Kind 1 feeds lazyFactory4, which getDeleteResponse reads.
                    d = overTimeEmployeeViewModel.lazyFactory4;
                    ((MutableLiveData) d.getValue()).postValue(jSONObject);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, string5, 1, string, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 2:
                JSONObject jSONObject4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string6 = jSONObject4.getString("ResponseCode");
                String string7 = jSONObject4.getString("ResponseMessage");
                string = jSONObject4.getString("RedirectScreen");
                if (Intrinsics.areEqual(string6, "200")) {
                    // Kind 2 feeds lazyFactory5, which getHoverResponse reads.
                    d = overTimeEmployeeViewModel.lazyFactory5;
                    ((MutableLiveData) d.getValue()).postValue(jSONObject);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, string7, 1, string, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 3:
                JSONObject jSONObject5 = jSONObject.getJSONObject("AuthenticationResponse");
                String string8 = jSONObject5.getString("ResponseCode");
                String string9 = jSONObject5.getString("ResponseMessage");
                string = jSONObject5.getString("RedirectScreen");
                if (Intrinsics.areEqual(string8, "200")) {
                    // Kind 3 feeds lazyFactory6, which getListResponse reads.
                    d = overTimeEmployeeViewModel.lazyFactory6;
                    ((MutableLiveData) d.getValue()).postValue(jSONObject);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, string9, 1, string, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 4:
                JSONObject jSONObject6 = jSONObject.getJSONObject("AuthenticationResponse");
                String string10 = jSONObject6.getString("ResponseCode");
                String string11 = jSONObject6.getString("ResponseMessage");
                string = jSONObject6.getString("RedirectScreen");
                if (Intrinsics.areEqual(string10, "200")) {
                    // Kind 4 feeds lazyFactory7, which getNextPageResponse reads.
                    d = overTimeEmployeeViewModel.lazyFactory7;
                    ((MutableLiveData) d.getValue()).postValue(jSONObject);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, string11, 1, string, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            default:
                JSONObject jSONObject7 = jSONObject.getJSONObject("AuthenticationResponse");
                String string12 = jSONObject7.getString("ResponseCode");
                String string13 = jSONObject7.getString("ResponseMessage");
                string = jSONObject7.getString("RedirectScreen");
                if (Intrinsics.areEqual(string12, "200")) {
                    // Any kind above 4, or below 0, feeds lazyFactory8, which getSubmitResponse
                    // reads.
                    d = overTimeEmployeeViewModel.lazyFactory8;
                    ((MutableLiveData) d.getValue()).postValue(jSONObject);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, string13, 1, string, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
        }
    }
}
