/*
 * Handles the server replies to the approver requests, and id picks which LiveData source of the
 * view model receives the RequestDetails object. fetchApproverCount passes id 0, which feeds
 * countSource. The request-details call in DashBoardApproverResponseHandler passes id 1, which
 * feeds listSource, and any other id feeds detailsSource. On a non-200 code the message goes
 * through ScreenSteps, and the user may be logged out.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverResponseCallback implements ResponseListener2 {
    /**
     * Its Lazy sources are the targets of the posted replies.
     */
    public final PlannedOTApproverViewModel viewModel;
    public final int id;
    public final Context context;

    public ApproverResponseCallback(PlannedOTApproverViewModel plannedOTApproverViewModel, Context context, int i) {
        this.id = i;
        this.viewModel = plannedOTApproverViewModel;
        this.context = context;
    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String str, String str2) {
        int i = this.id;
        Context context = this.context;
        switch (i) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                break;
            case 1:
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
        PlannedOTApproverViewModel viewModel = this.viewModel;
        switch (i) {
            case 0: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String code = authentication.getString("ResponseCode");
                String message = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                // Only the exact string "200" counts as success; any other code is treated as an
                // error message.
                if (Intrinsics.areEqual(code, "200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.countSource.getValue()).postValue(details);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, message, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
            case 1: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String code = authentication.getString("ResponseCode");
                String message = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(code, "200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.listSource.getValue()).postValue(details);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, message, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
            default: {
                JSONObject authentication = response.getJSONObject("AuthenticationResponse");
                String code = authentication.getString("ResponseCode");
                String message = authentication.getString("ResponseMessage");
                String redirectScreen = authentication.getString("RedirectScreen");
                if (Intrinsics.areEqual(code, "200")) {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.detailsSource.getValue()).postValue(details);
                } else if (ScreenSteps.showMessageAndCheckRedirect(context, message, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                break;
            }
        }
    }
}
