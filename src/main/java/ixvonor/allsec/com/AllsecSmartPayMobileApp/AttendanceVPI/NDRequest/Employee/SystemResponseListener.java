/*
 * Routes the reply of a system auto-gen API call into one of SystemRequestViewModel's LiveData
 * holders, picked by the index given at construction. Each branch of onResponse reads the nested
 * AuthenticationResponse object. A ResponseCode of "200" posts the whole reply, and any other code
 * goes to ScreenSteps.showMessageAndCheckRedirect, followed by logout when that call returns true.
 * Index 0 feeds summaryLiveData, 1 feeds pendingLiveData, 2 feeds historyLiveData, and any other
 * value feeds rejectedLiveData.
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

public final class SystemResponseListener implements ResponseListener2 {
    public final Context context;
    /**
     * These indexes are separate from SystemLazyLiveDataGetter's. For example, index 1 here posts
     * to pendingLiveData, while index 1 there reads approvedLiveData.
     * SystemRequestViewModel.submitRequest uses index 0.
     */
    public final int index;
    public final SystemRequestViewModel viewModel;

    public SystemResponseListener(SystemRequestViewModel systemRequestViewModel, NDRequest_SystemAutoGen nDRequest_SystemAutoGen, int i) {
        this.index = i;
        this.viewModel = systemRequestViewModel;
        this.context = nDRequest_SystemAutoGen;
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
        SystemRequestViewModel systemRequestViewModel;
        SystemResponseListener systemResponseListener = this;
        switch (systemResponseListener.index) {
            case 0:
                JSONObject jSONObject3 = jSONObject;
                Intrinsics.checkNotNull(jSONObject3);
                jSONObject2 = jSONObject3.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // The string comparison needs exactly "200". For example, a ResponseCode of "401"
                // goes to the redirect check instead.
                if (string.equals("200")) {
                    systemRequestViewModel = systemResponseListener.viewModel;
                    ((MutableLiveData) systemRequestViewModel.summaryLiveData.getValue()).postValue(jSONObject3);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(systemResponseListener.context, string2, 1, string3, "Login")) {
                    new SlidingDrawer().userLogout(systemResponseListener.context);
                    return;
                } else {
                    return;
                }
            case 1:
                JSONObject jSONObject4 = jSONObject;
                Intrinsics.checkNotNull(jSONObject4);
                jSONObject2 = jSONObject4.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject2.getString("ResponseCode");
                String string5 = jSONObject2.getString("ResponseMessage");
                String string6 = jSONObject2.getString("RedirectScreen");
                if (string4.equals("200")) {
                    systemRequestViewModel = systemResponseListener.viewModel;
                    ((MutableLiveData) systemRequestViewModel.pendingLiveData.getValue()).postValue(jSONObject4);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(systemResponseListener.context, string5, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(systemResponseListener.context);
                    return;
                } else {
                    return;
                }
            case 2:
                JSONObject jSONObject5 = jSONObject;
                Intrinsics.checkNotNull(jSONObject5);
                jSONObject2 = jSONObject5.getJSONObject("AuthenticationResponse");
                String string7 = jSONObject2.getString("ResponseCode");
                String string8 = jSONObject2.getString("ResponseMessage");
                String string9 = jSONObject2.getString("RedirectScreen");
                if (string7.equals("200")) {
                    systemRequestViewModel = systemResponseListener.viewModel;
                    ((MutableLiveData) systemRequestViewModel.historyLiveData.getValue()).postValue(jSONObject5);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(systemResponseListener.context, string8, 1, string9, "Login")) {
                    new SlidingDrawer().userLogout(systemResponseListener.context);
                    return;
                } else {
                    return;
                }
            default:
                JSONObject jSONObject6 = jSONObject;
                Intrinsics.checkNotNull(jSONObject6);
                jSONObject2 = jSONObject6.getJSONObject("AuthenticationResponse");
                String string10 = jSONObject2.getString("ResponseCode");
                String string11 = jSONObject2.getString("ResponseMessage");
                String string12 = jSONObject2.getString("RedirectScreen");
                if (string10.equals("200")) {
                    systemRequestViewModel = systemResponseListener.viewModel;
                    ((MutableLiveData) systemRequestViewModel.rejectedLiveData.getValue()).postValue(jSONObject6);
                    return;
                } else if (ScreenSteps.showMessageAndCheckRedirect(systemResponseListener.context, string11, 1, string12, "Login")) {
                    new SlidingDrawer().userLogout(systemResponseListener.context);
                    return;
                } else {
                    return;
                }
        }
    }
}
