/*
 * Handles the two replies of EmployeeListViewModel.fetchManualCorrectionList: mode 0 reads the
 * date format from the submodule "0" reply, and mode 1 passes on the request details of the
 * submodule "2" reply. Each result is posted into its own backing live data of the view model.
 * EmployeeLiveDataProvider hands that live data out through the view model's getters, so each
 * observer gets only its own reply, whatever order the replies arrive in. A non-200 code instead
 * goes to ScreenSteps, which may lead to logout.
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

public final class EmployeeListCallback implements ResponseListener2 {
    public final int mode;
    public final EmployeeListViewModel viewModel;
    public final Context context;

    @Override
    public final void onError(String str, String str2) {
        switch (this.mode) {
            case 0:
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
                // Throws a NullPointerException naming "response" when the reply is null.
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                // getString throws JSONException for a missing key, and the exception leaves this
                // method uncaught.
                String str = jSONObject2.getString("ResponseCode");
                String str2 = jSONObject2.getString("ResponseMessage");
                String str3 = jSONObject2.getString("RedirectScreen");
                if (Intrinsics.areEqual(str, "200")) {
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    // With no Table key, or an empty array, nothing is posted and the date format
                    // observer gets no value.
                    if (jSONObject3.has("Table")) {
                        JSONArray jSONArray = jSONObject3.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            ((androidx.lifecycle.MutableLiveData) this.viewModel.dateFormatLiveData.getValue()).postValue(jSONArray.getJSONObject(0).getString("DateFormat"));
                        }
                    }
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, str2, 1, str3, "Login")) {
                    // Logs out only when the helper returns true for the "Login" redirect.
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
            // Reached by mode 1 and by any other mode.
            default: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String str = jSONObject2.getString("ResponseCode");
                String str2 = jSONObject2.getString("ResponseMessage");
                String str3 = jSONObject2.getString("RedirectScreen");
                // On success the RequestDetails object is posted whole; a missing RequestDetails
                // throws before any post.
                if (Intrinsics.areEqual(str, "200")) {
                    ((androidx.lifecycle.MutableLiveData) this.viewModel.detailsLiveData.getValue()).postValue(jSONObject.getJSONObject("RequestDetails"));
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, str2, 1, str3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                }
                return;
            }
        }
    }

    public EmployeeListCallback(EmployeeListViewModel employeeListViewModel, Context context, int i) {
        this.mode = i;
        this.viewModel = employeeListViewModel;
        this.context = context;
    }
}
