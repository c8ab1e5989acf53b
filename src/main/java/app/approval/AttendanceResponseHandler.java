/*
 * Receives replies to requests made by CorrectionApprovalViewModel. When ResponseCode is "200", it
 * posts the RequestDetails object to a live data holder chosen by the construction id: id 0 feeds
 * detailsLiveData, and every other id feeds approveLiveData. submitApproval uses id 1. On any
 * other code, the server message goes to ScreenSteps.showMessageAndCheckRedirect, and a true
 * result logs the user out through SlidingDrawer. Errors show the message in a long toast.
 */
package app.approval;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttendanceResponseHandler implements selectedValues.ResponseListener2 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ int classId;

    public final /* synthetic */ CorrectionApprovalViewModel viewModel;

    public /* synthetic */ AttendanceResponseHandler(CorrectionApprovalViewModel correctionApprovalViewModel, Context context, int classId) {
        this.classId = classId;
        this.viewModel = correctionApprovalViewModel;
        this.context = context;
    }

    /**
     * Only the message reaches the user; the detail argument is not used in either branch.
     */
    @Override
    public final void onError(String message, String detail) {
        int classId = this.classId;
        Context context = this.context;
        switch (classId) {
            case 0:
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
        CorrectionApprovalViewModel correctionApprovalViewModel = this.viewModel;
        switch (classId) {
            case 0: {
                // If AuthenticationResponse or any of its three strings is missing, JSONException
                // goes to the caller before any live data is touched.
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String responseCode = authentication.getString("ResponseCode");
                String responseMessage = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // getString also turns a numeric 200 into "200", so either form counts as success;
                // postValue delivers the object to observers later on the main thread, and only
                // the last value is delivered if several are posted first.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) correctionApprovalViewModel.detailsLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
                    return;
                } else {
                    // Logout happens only when this call returns true; otherwise the handler
                    // returns without posting anything.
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
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) correctionApprovalViewModel.approveLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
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
