/*
 * Receives the server's replies to AttendanceTwoViewModel2's two requests and turns them into
 * LiveData updates: id 0 extracts the date format, and any other id passes on the whole
 * RequestDetails object. A reply counts as successful only when
 * AuthenticationResponse.ResponseCode equals the string "200"; otherwise the message goes to
 * ScreenSteps and the user may be logged out. Transport errors only show a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceTwoResponseHandler implements ResponseListener2 {
    public final int id;
    public final AttendanceTwoViewModel2 viewModel;
    public final Context context;

    public AttendanceTwoResponseHandler(AttendanceTwoViewModel2 attendanceTwoViewModel2, Context context, int i) {
        this.id = i;
        this.viewModel = attendanceTwoViewModel2;
        this.context = context;
    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String str, String str2) {
        int i = this.id;
        Context context = this.context;
        // Both branches do the same: str is shown as a long toast, and str2 is not used.
        switch (i) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        int i = this.id;
        Context context = this.context;
        AttendanceTwoViewModel2 attendanceTwoViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                // A missing AuthenticationResponse, or a missing one of its three keys, makes
                // getJSONObject or getString throw JSONException, which leaves onResponse before
                // any LiveData update.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
                String string = jSONObject.getString("ResponseCode");
                String responseMessage = jSONObject.getString("ResponseMessage");
                String redirectScreen = jSONObject.getString("RedirectScreen");
                // The success branch reads RequestDetails. Otherwise the message and redirect
                // screen go to showMessageAndCheckRedirect with "Login", and userLogout runs only when that call returns
                // true.
                if (Intrinsics.areEqual(string, "200")) {
                    JSONObject jSONObject2 = response.getJSONObject("RequestDetails");
                    // With no Table key, or an empty Table, nothing is posted, so observers keep
                    // the date format they had.
                    if (jSONObject2.has("Table")) {
                        JSONArray jSONArray = jSONObject2.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            // Only the first row's DateFormat is used; further rows are ignored.
                            String string2 = jSONArray.getJSONObject(0).getString("DateFormat");
                            MutableLiveData liveData = (MutableLiveData) attendanceTwoViewModel2.dateFormatData.getValue();
                            // postValue hands the value to the main thread; if several values are
                            // posted before it runs, observers see only the last.
                            liveData.postValue(string2);
                        }
                    }
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jSONObject3 = response.getJSONObject("AuthenticationResponse");
                String string3 = jSONObject3.getString("ResponseCode");
                String responseMessage2 = jSONObject3.getString("ResponseMessage");
                String redirectScreen2 = jSONObject3.getString("RedirectScreen");
                // Success here posts RequestDetails unchanged; a reply lacking it throws
                // JSONException and posts nothing.
                if (Intrinsics.areEqual(string3, "200")) {
                    JSONObject jSONObject4 = response.getJSONObject("RequestDetails");
                    // The value goes to the backing dashboardData LiveData, the same instance that
                    // getDashboardProvider returns.
                    MutableLiveData dashboardLiveData = (MutableLiveData) attendanceTwoViewModel2.dashboardData.getValue();
                    dashboardLiveData.postValue(jSONObject4);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage2, 1, redirectScreen2, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
        }
    }
}
