/*
 * Handles replies for the employee-side overtime requests, with the index choosing the
 * destination. For a response whose AuthenticationResponse code is "200", the whole reply is
 * posted to one of EmployeeViewModel's LiveData channels: index 0 to the employee list, any other
 * to the approver list. Any other code shows the server message through ScreenSteps, and when that
 * reports a login redirect the user is logged out.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthResponseCallback implements selectedValues.ResponseListener2 {
    /**
     * 0 routes success to employeeListLiveDataLazy; any other value routes it to
     * approverListLiveDataLazy.
     */
    public final int index;
    public final EmployeeViewModel viewModel;
    public final Context context;

    public AuthResponseCallback(EmployeeViewModel viewModel1, Context context2, int index1) {
        index = index1;
        this.viewModel = viewModel1;
        this.context = context2;
    }
    @Override
    public final void onError(String s, String s2) {
        switch (index) {
            case 0: Toast.makeText(context, s, Toast.LENGTH_LONG).show();break;
            default:Toast.makeText(context, s, Toast.LENGTH_LONG).show();break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (index) {
            case 0:
                // A missing AuthenticationResponse or any of its three keys throws JSONException,
                // which onResponse passes on to its caller.
                JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");

                String responseCode = authenticationResponse.getString("ResponseCode");
                String responseMsg = authenticationResponse.getString("ResponseMessage");
                String redirectScreen = authenticationResponse.getString("RedirectScreen");

                // The full response, not the AuthenticationResponse object, is posted. postValue
                // may be called from any thread and is delivered to observers on the main thread.
                if ("200".equals(responseCode)) {
                    ((MutableLiveData) viewModel.employeeListLiveDataLazy.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMsg, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;

            default:
                JSONObject jsonObject2= response.getJSONObject("AuthenticationResponse");

                String responseCode1 = jsonObject2.getString("ResponseCode");
                String responseMsg1 = jsonObject2.getString("ResponseMessage");
                String redirectScreen1 = jsonObject2.getString("RedirectScreen");

                // Same handling as index 0, except that success goes to the approver list channel.
                if("200".equals(responseCode1)){
                    ((MutableLiveData) this.viewModel.approverListLiveDataLazy.getValue()).postValue(response);
                }else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMsg1, 1, redirectScreen1, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
        }
    }
}
