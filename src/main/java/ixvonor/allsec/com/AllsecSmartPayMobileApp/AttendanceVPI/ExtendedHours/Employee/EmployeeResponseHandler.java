/*
 * Receives the replies of EmployeeDataViewModel's requests and posts each successful reply, whole,
 * to the source chosen by the type: 0 to pendingSource, 1 to cachedSource and any other value to
 * statusSource. Success means AuthenticationResponse.ResponseCode is exactly "200". Any other code
 * goes, with its message and RedirectScreen, to ScreenSteps.showMessageAndCheckRedirect, and a
 * true result logs the user out. localRequest, clientRequest and submitRequest build types 0, 1
 * and 2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeResponseHandler implements ResponseListener2 {
    public final int type;
    public final EmployeeDataViewModel viewModel;
    public final Context context;

    /**
     * The constructor only accepts an ExtendedHours_SystemAutoGen, stored as a plain Context for
     * the toast, the redirect check and the logout.
     */
    public EmployeeResponseHandler(EmployeeDataViewModel employeeDataViewModel, ExtendedHours_SystemAutoGen context, int i) {
        this.type = i;
        this.viewModel = employeeDataViewModel;
        this.context = context;
    }

    /**
     * Each type shows message in a long toast; details is ignored.
     */
    @Override
    public final void onError(String message, String details) {
        int i = this.type;
        Context context = this.context;
        switch (i) {
            case 0:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * A null response throws in checkNotNull. A missing AuthenticationResponse or any of its three
     * strings throws JSONException out of the method, so nothing is posted.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int i = this.type;
        Context context = this.context;
        EmployeeDataViewModel employeeDataViewModel = this.viewModel;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // The full reply, AuthenticationResponse included, is posted with postValue, so
                // observers get it on the main thread, and only the latest one if several arrive
                // before that runs.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) employeeDataViewModel.pendingSource.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Logout runs only when the redirect check returns true for the "Login"
                    // screen.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) employeeDataViewModel.cachedSource.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNull(response);
                JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // submitRequest's reply goes to statusSource, which statusLiveData also returns.
                if (responseCode.equals("200")) {
                    ((MutableLiveData) employeeDataViewModel.statusSource.getValue()).postValue(response);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
        }
    }
}
