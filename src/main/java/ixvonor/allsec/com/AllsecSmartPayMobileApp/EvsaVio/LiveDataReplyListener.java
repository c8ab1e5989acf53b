/*
 * Connects the callback-based ResponseListener2 to LiveData. A reply whose authentication code is
 * "200" is posted for observers. postValue lets the reply arrive off the main thread: observers
 * get it on the main thread, and posts made close together may deliver only the last one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * Posts a reply with ResponseCode "200" to the given LiveData; any other code takes the same way
 * back to login as AuthResponseCallback, and a failed request shows its message.
 */
public final class LiveDataReplyListener implements ResponseListener2 {
    public final MutableLiveData<JSONObject> target;
    public final Context context;

    public LiveDataReplyListener(MutableLiveData<JSONObject> target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        // A reply without AuthenticationResponse makes getJSONObject throw, and that JSONException
        // passes to the caller.
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        if ("200".equals(authResponse.getString("ResponseCode"))) {
            target.postValue(response);
        } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, authResponse.getString("ResponseMessage"), 1,
                authResponse.getString("RedirectScreen"), "Login")) {
            // Logs out only when the message check returns true for the reply's redirect screen.
            new SlidingDrawer().userLogout(context);
        }
    }

    @Override
    public void onError(String message, String title) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
