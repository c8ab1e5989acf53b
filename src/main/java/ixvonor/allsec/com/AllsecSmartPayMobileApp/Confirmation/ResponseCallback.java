/*
 * Receives the reply of a ConfirmationViewModel2 request through the ResponseListener2 interface
 * and passes it on according to the type number set at construction. onResponse checks the
 * AuthenticationResponse block. A code of 200 posts the whole reply to one of the view model's
 * live data holders; any other code hands the message and redirect screen to a helper whose result
 * decides on logout. onError shows only a toast. Each request in the view model creates its own
 * instance, so one instance serves one reply.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

// Posts a successful response to the live data chosen by type; otherwise may send the user to login
public final class ResponseCallback implements ResponseListener2 {
    /**
     * Types 0 to 5 post to details, fields, update, approve, submit and reject data; any other
     * value, such as the 6 from saveDataToServer, posts to historyData, and no type reaches
     * listData or uploadData.
     */
    public final int type;
    public final ConfirmationViewModel2 viewModel;
    /**
     * Used for toasts, the redirect helper and logout; the view model passes its getContext().
     */
    public final Context context;

    public ResponseCallback(ConfirmationViewModel2 viewModel, Context context, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // All seven branches share one shape and differ only in the holder they post to.
        switch (this.type) {
            case 0:
                // getJSONObject and getString throw JSONException when the block or a key is
                // missing; it leaves onResponse through its throws clause and nothing is posted.
                JSONObject auth = response.getJSONObject("AuthenticationResponse");
                String rc = auth.getString("ResponseCode");
                String rm = auth.getString("ResponseMessage");
                String rs = auth.getString("RedirectScreen");
                // Android's getString turns a numeric 200 into "200", so both forms count as
                // success; any other code, such as "201", takes the failure path.
                if (Intrinsics.areEqual(rc, "200")) {
                    ((MutableLiveData) this.viewModel.detailsData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, rm, 1, rs, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    // When the helper returns false nothing is posted, so observers of detailsData
                    // see no new value.
                    return;
                }
            case 1:
                JSONObject auth2 = response.getJSONObject("AuthenticationResponse");
                String rc2 = auth2.getString("ResponseCode");
                String rm2 = auth2.getString("ResponseMessage");
                String rs2 = auth2.getString("RedirectScreen");
                if (Intrinsics.areEqual(rc2, "200")) {
                    ((MutableLiveData) this.viewModel.fieldsData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, rm2, 1, rs2, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            case 2:
                JSONObject auth3 = response.getJSONObject("AuthenticationResponse");
                String rc3 = auth3.getString("ResponseCode");
                String rm3 = auth3.getString("ResponseMessage");
                String rs3 = auth3.getString("RedirectScreen");
                if (Intrinsics.areEqual(rc3, "200")) {
                    ((MutableLiveData) this.viewModel.updateData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, rm3, 1, rs3, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            case 3:
                JSONObject auth4 = response.getJSONObject("AuthenticationResponse");
                String rc4 = auth4.getString("ResponseCode");
                String rm4 = auth4.getString("ResponseMessage");
                String rs4 = auth4.getString("RedirectScreen");
                if (Intrinsics.areEqual(rc4, "200")) {
                    ((MutableLiveData) this.viewModel.approveData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, rm4, 1, rs4, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            case 4:
                JSONObject auth5 = response.getJSONObject("AuthenticationResponse");
                String rc5 = auth5.getString("ResponseCode");
                String rm5 = auth5.getString("ResponseMessage");
                String rs5 = auth5.getString("RedirectScreen");
                if (Intrinsics.areEqual(rc5, "200")) {
                    ((MutableLiveData) this.viewModel.submitData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, rm5, 1, rs5, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            case 5:
                JSONObject auth6 = response.getJSONObject("AuthenticationResponse");
                String rc6 = auth6.getString("ResponseCode");
                String rm6 = auth6.getString("ResponseMessage");
                String rs6 = auth6.getString("RedirectScreen");
                if (Intrinsics.areEqual(rc6, "200")) {
                    ((MutableLiveData) this.viewModel.rejectData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, rm6, 1, rs6, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
            default:
                JSONObject auth7 = response.getJSONObject("AuthenticationResponse");
                String rc7 = auth7.getString("ResponseCode");
                String rm7 = auth7.getString("ResponseMessage");
                String rs7 = auth7.getString("RedirectScreen");
                if (Intrinsics.areEqual(rc7, "200")) {
                    ((MutableLiveData) this.viewModel.historyData.getValue()).postValue(response);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(this.context, rm7, 1, rs7, "Login")) {
                    new SlidingDrawer().userLogout(this.context);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onError(String error, String message) {
        switch (this.type) {
            case 0:
                Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, error, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
