/*
 * Receives replies to requests made for PendingRequestViewModel. When ResponseCode is "200", it
 * posts data to one of three live data holders chosen by the construction id. Id 0 takes the
 * DateFormat string from the first row of RequestDetails.Table into requestDetailsData. Id 1 posts
 * the whole RequestDetails object to approverListData, and any other id posts it to dashboardData.
 * A non-200 reply goes to ScreenSteps.showMessageAndCheckRedirect, where a true result logs the
 * user out; errors show a long toast.
 */
package app.approval;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DashboardResponseHandler implements selectedValues.ResponseListener2 {
    public final /* synthetic */ Context context;
    /**
     * Holds 0, 1 or any other value; ApprovalDashboardCallback passes 2 when it requests the
     * dashboard count.
     */
    public final /* synthetic */ int classId;

    public final /* synthetic */ PendingRequestViewModel viewModel;

    public /* synthetic */ DashboardResponseHandler(PendingRequestViewModel pendingRequestViewModel, Context context, int classId) {
        this.classId = classId;
        this.viewModel = pendingRequestViewModel;
        this.context = context;
    }

    /**
     * All three error branches behave the same way: only the message is shown, and detail is never
     * used.
     */
    @Override
    public final void onError(String message, String detail) {
        int classId = this.classId;
        Context context = this.context;
        switch (classId) {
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

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        int classId = this.classId;
        Context context = this.context;
        PendingRequestViewModel pendingRequestViewModel = this.viewModel;
        switch (classId) {
            case 0: {
                // Each branch throws JSONException to the caller if AuthenticationResponse,
                // ResponseCode, ResponseMessage or RedirectScreen is missing, and does so before
                // the code is checked.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // A 200 reply with no Table, or an empty one, posts nothing, so observers of
                    // requestDetailsData keep their previous value.
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            // Only row 0 is read and any further rows are ignored; a JSON null
                            // here comes back as the text "null".
                            String dateFormat = table.getJSONObject(0).getString("DateFormat");
                            ((MutableLiveData) pendingRequestViewModel.requestDetailsData.getValue()).postValue(dateFormat);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                }
                return;
            }
            case 1: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // This branch posts the whole RequestDetails object rather than a single field.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) pendingRequestViewModel.approverListData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            }
            default: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // The default branch covers every id except 0 and 1, and uses the same success and
                // logout rules as the other two.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) pendingRequestViewModel.dashboardData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                    return;
                } else {
                    if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                        new SlidingDrawer().userLogout(context);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
