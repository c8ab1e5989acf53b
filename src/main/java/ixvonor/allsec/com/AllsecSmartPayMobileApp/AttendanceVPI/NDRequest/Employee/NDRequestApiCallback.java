/*
 * Handles replies to network calls made for the request view model, and id chooses where a
 * successful reply goes. An error shows the first message argument as a long toast. A reply is
 * read from its AuthenticationResponse object. A ResponseCode of exactly 200 posts the whole JSON
 * to primaryData for id 0, or to secondaryData for any other id. Any other code passes the message
 * and redirect screen to ScreenSteps, and the user is logged out when that call returns true.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import selectedValues.ResponseListener2;

public final class NDRequestApiCallback implements ResponseListener2 {
    public final Context context;
    public final int id;
    public final NDRequestViewModel viewModel;

    public NDRequestApiCallback(NDRequestViewModel nDRequestViewModel, Context context, int id2) {
        this.id = id2;
        this.viewModel = nDRequestViewModel;
        this.context = context;
    }

    @Override
    public final void onError(String str, String str2) {
        String str3 = str;
        switch (this.id) {
            case 0:
                String detail = str3;
                Toast makeText = Toast.makeText(this.context, detail, Toast.LENGTH_LONG);
                makeText.show();
                return;
            default:
                String detail2 = str3;
                Toast makeText2 = Toast.makeText(this.context, detail2, Toast.LENGTH_LONG);
                makeText2.show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        String string;
        String string2;
        String string3;
        switch (this.id) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing, and
                // onResponse declares that exception. A reply lacking AuthenticationResponse or
                // any of its three fields therefore reaches neither the post nor the message path.
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                string = jSONObject2.getString("ResponseCode");
                string2 = jSONObject2.getString("ResponseMessage");
                string3 = jSONObject2.getString("RedirectScreen");
                // The code is compared as a string. For example, "200" posts the reply, while
                // "401" or "200.0" goes to the message path.
                if (!Objects.equals(string, "200")) {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                    }
                } else {
                    ((MutableLiveData) this.viewModel.primaryData.getValue()).postValue(jSONObject);
                }
                return;
            }
            default: {
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                string = jSONObject2.getString("ResponseCode");
                string2 = jSONObject2.getString("ResponseMessage");
                string3 = jSONObject2.getString("RedirectScreen");
                if (!Objects.equals(string, "200")) {
                    if (ScreenSteps.showMessageAndCheckRedirect(this.context, string2, 1, string3, "Login")) {
                        new SlidingDrawer().userLogout(this.context);
                    }
                } else {
                    ((MutableLiveData) this.viewModel.secondaryData.getValue()).postValue(jSONObject);
                }
                return;
            }
        }
    }
}
