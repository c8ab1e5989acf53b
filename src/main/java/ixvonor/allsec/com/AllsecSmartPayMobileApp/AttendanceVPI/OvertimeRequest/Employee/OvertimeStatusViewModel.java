/*
 * Fetches the overtime reason codes and publishes the reply through a lazily created
 * MutableLiveData. The public fields carry the session and role values that getReasonCode sends.
 * They have no initial values, so each is null until a caller assigns it before the request. The
 * reply goes through an anonymous ResponseListener2 that posts a "200" reply. Otherwise it hands
 * the message to ScreenSteps.showMessageAndCheckRedirect and logs the user out when that returns
 * true.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import kotlin.LazyKt;

public final class OvertimeStatusViewModel extends ViewModel {
    public String Session_Key;
    public String CompanyId;
    public String EmployeeId;
    public Context c;
    public String role;
    /**
     * Lazy holder created from LiveDataFactory index 2. liveDataProvider is built separately
     * through AttendanceBindingProvider with kind 9, and it is the field that receives replies.
     */
    public final kotlin.Lazy liveData = LazyKt.lazy(LiveDataFactory.liveData2);
    public final kotlin.Lazy<MutableLiveData<JSONObject>> liveDataProvider = LazyKt.lazy(new AttendanceBindingProvider(this, 9));

    /**
     * Asks for the overtime reasons of the dropdown; a "200" reply goes to liveDataProvider.
     */
    public final void getReasonCode() {
        JSONObject request = new JSONObject();
        try {
            request.accumulate("moduleId", "2");
            request.accumulate("subModuleId", "3");
            request.accumulate("employeeId", EmployeeId);
            request.accumulate("companyId", CompanyId);
            request.accumulate("SessionKey", Session_Key);
            // Unlike the overtime-details requests, this one carries role and no status, and it
            // goes to apiPath through postPinChange rather than postRequest.
            request.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(c).postPinChange(AppConstants.baseUrl + AppConstants.apiPath, request, new selectedValues.ResponseListener2() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // A missing AuthenticationResponse or missing key throws JSONException out of
                // onResponse, which its signature allows.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                if (authentication.getString("ResponseCode").equals("200")) {
                    liveDataProvider.getValue().postValue(response);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(c, authentication.getString("ResponseMessage"), 1,
                        authentication.getString("RedirectScreen"), "Login")) {
                    new SlidingDrawer().userLogout(c);
                }
            }

            @Override
            public void onError(String message, String title) {
                android.widget.Toast.makeText(c, message, android.widget.Toast.LENGTH_LONG).show();
            }
        });
    }
}
