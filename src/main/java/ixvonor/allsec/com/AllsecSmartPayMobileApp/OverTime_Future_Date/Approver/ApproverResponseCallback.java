/*
 * Handles the two kinds of reply for an ApproverStateHolder: index 0 feeds firstLazy's LiveData
 * and any other index feeds secondLazy's. On ResponseCode "200" the RequestDetails object is
 * posted as it is, without the Result wrapper that ApproverDataCallback uses. Any other code goes
 * to SessionUtils, which decides whether to open the login screen. Network errors show the message
 * as a long toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import com.google.android.material.datepicker.SessionUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApproverResponseCallback implements ResponseListener2 {
    public final int index;
    public final ApproverStateHolder owner;
    public final Context context;

    public ApproverResponseCallback(ApproverStateHolder approverStateHolder, Context context, int i) {
        this.index = i;
        this.owner = approverStateHolder;
        this.context = context;
    }

    /**
     * Both branches do the same; the second string is ignored.
     */
    @Override
    public final void onError(String str, String str2) {
        int i = this.index;
        Context context = this.context;
        switch (i) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    /**
     * A missing AuthenticationResponse, ResponseCode, ResponseMessage or RedirectScreen makes
     * getJSONObject or getString throw JSONException, which leaves this method before anything is
     * posted.
     */
    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        int i = this.index;
        Context context = this.context;
        ApproverStateHolder approverStateHolder = this.owner;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // postValue can be called from a network thread; the value reaches observers later
                // on the main thread, and only the latest of several quick posts is delivered.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) approverStateHolder.firstLazy.getValue()).postValue(requestDetails);
                } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // Reached only when shouldRedirect agrees; otherwise the reply is dropped
                    // without a message.
                    SessionUtils.redirectToLogin(context);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    JSONObject requestDetails = jSONObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) approverStateHolder.secondLazy.getValue()).postValue(requestDetails);
                } else if (SessionUtils.shouldRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    SessionUtils.redirectToLogin(context);
                }
                return;
            }
        }
    }
}
