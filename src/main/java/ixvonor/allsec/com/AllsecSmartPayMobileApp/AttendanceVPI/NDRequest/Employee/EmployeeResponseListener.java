/*
 * Routes the reply of an NDRequest API call into one of EmployeeRequestViewModel's LiveData
 * holders, chosen by the index given at construction. Every branch of onResponse reads the nested
 * AuthenticationResponse object. A ResponseCode of "200" posts the whole reply. Any other code
 * passes the message and RedirectScreen to ScreenSteps.showMessageAndCheckRedirect, and the user
 * is logged out when that call returns true. Index 0 feeds responseLiveData, 1 feeds
 * employeeListLiveData, 2 feeds submitLiveData, and any other value feeds detailLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;
import org.json.JSONException;
import org.json.JSONObject;
import selectedValues.ResponseListener2;

public final class EmployeeResponseListener implements ResponseListener2 {
    public final Context context;
    /**
     * Selects the target holder. For example, submitRequest passes 2, so a successful submit reply
     * reaches submitLiveData. Any value other than 0, 1 or 2 takes the default branch.
     */
    public final int index;
    public final EmployeeRequestViewModel viewModel;

    public EmployeeResponseListener(EmployeeRequestViewModel viewModel2, NDRequest_NewRequest nDRequest_NewRequest, int i) {
        this.index = i;
        this.viewModel = viewModel2;
        // The activity is kept only as a Context, used for toasts, the redirect check and logout.
        this.context = nDRequest_NewRequest;
    }

    @Override
    public void onError(String str, String str2) {
        switch (this.index) {
            case 0:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) throws JSONException {
        JSONObject jSONObject2;
        EmployeeRequestViewModel employeeRequestViewModel;
        Context context2;
        EmployeeResponseListener employeeResponseListener = this;
        switch (employeeResponseListener.index) {
            case 0:
                JSONObject jSONObject3 = jSONObject;
                Intrinsics.checkNotNull(jSONObject3);
                jSONObject2 = jSONObject3.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // The code is compared as a string, so it must match "200" exactly. The whole
                // reply, not just its AuthenticationResponse part, is posted.
                if (string.equals("200")) {
                    ((MutableLiveData) employeeResponseListener.viewModel.responseLiveData.getValue()).postValue(jSONObject3);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(employeeResponseListener.context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(employeeResponseListener.context);
                    return;
                } else {
                    return;
                }
            case 1:
                employeeRequestViewModel = employeeResponseListener.viewModel;
                context2 = employeeResponseListener.context;
                JSONObject jSONObject4 = jSONObject;
                Intrinsics.checkNotNull(jSONObject4);
                jSONObject2 = jSONObject4.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject2.getString("ResponseCode");
                String string5 = jSONObject2.getString("ResponseMessage");
                String string6 = jSONObject2.getString("RedirectScreen");
                if (string4.equals("200")) {
                    ((MutableLiveData) employeeRequestViewModel.employeeListLiveData.getValue()).postValue(jSONObject4);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context2, string5, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                } else {
                    return;
                }
            case 2:
                employeeRequestViewModel = employeeResponseListener.viewModel;
                context2 = employeeResponseListener.context;
                JSONObject jSONObject5 = jSONObject;
                Intrinsics.checkNotNull(jSONObject5);
                jSONObject2 = jSONObject5.getJSONObject("AuthenticationResponse");
                String string7 = jSONObject2.getString("ResponseCode");
                String string8 = jSONObject2.getString("ResponseMessage");
                String string9 = jSONObject2.getString("RedirectScreen");
                if (string7.equals("200")) {
                    ((MutableLiveData) employeeRequestViewModel.submitLiveData.getValue()).postValue(jSONObject5);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context2, string8, 1, string9, "Login")) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                } else {
                    return;
                }
            default:
                employeeRequestViewModel = employeeResponseListener.viewModel;
                context2 = employeeResponseListener.context;
                JSONObject jSONObject6 = jSONObject;
                Intrinsics.checkNotNull(jSONObject6);
                jSONObject2 = jSONObject6.getJSONObject("AuthenticationResponse");
                String string10 = jSONObject2.getString("ResponseCode");
                String string11 = jSONObject2.getString("ResponseMessage");
                String string12 = jSONObject2.getString("RedirectScreen");
                if (string10.equals("200")) {
                    ((MutableLiveData) employeeRequestViewModel.detailLiveData.getValue()).postValue(jSONObject6);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(context2, string11, 1, string12, "Login")) {
                    new SlidingDrawer().userLogout(context2);
                    return;
                } else {
                    return;
                }
        }
    }
}
