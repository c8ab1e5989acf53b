/*
 * Acts either as an activity-result callback or as an HTTP response listener, and the caller picks
 * the role by what it passes as target. As an ActivityResultCallback it passes a permission-result
 * Boolean to the static onMediaPermissionResult of one of two activities, chosen by index. As an
 * ApiResponseListener it decodes the response body as UTF-8 JSON. When ResponseCode is "200" it
 * posts the whole object to thirdResponseData of an EvsaVioViewModel3.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.http.ApiResponseListener;
import app.http.HttpResponse;

public final class EvsaVioResultCallback
implements ActivityResultCallback,
ApiResponseListener {
    public final int index;
    public final Object target;

    public EvsaVioResultCallback(int n, Object object) {
        this.index = n;
        this.target = object;
    }

    @Override
    public final void onActivityResult(Object object) {
        int n = this.index;
        Object object2 = this.target;
        switch (n) {
            default: {
                // Any index other than 0 expects target to be EvsaVio_RentReceipt_FormActivity,
                // and index 0 expects EvsaVioSubmissionActivity. A mismatched target fails the
                // cast with ClassCastException.
                EvsaVio_RentReceipt_FormActivity.onMediaPermissionResult((EvsaVio_RentReceipt_FormActivity)object2, (Boolean)object);
                return;
            }
            case 0: 
        }
        EvsaVioSubmissionActivity.onMediaPermissionResult((EvsaVioSubmissionActivity)object2, (Boolean)object);
    }

    @Override
    public final void onResponse(Object object) {
        // This path needs target to be a EvsaVioViewModel3, whatever index was given.
        EvsaVioViewModel3 evsaVioViewModel3 = (EvsaVioViewModel3)this.target;
        HttpResponse httpResponse = (HttpResponse)object;
        Intrinsics.checkNotNullParameter(evsaVioViewModel3, "viewModel");
        try {
            byte[] byArray = httpResponse.data;
            Intrinsics.checkNotNullExpressionValue(byArray, "data");
            Charset charset = Charsets.UTF_8;
            JSONObject response = new JSONObject(new String(byArray, charset));
            JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
            String string = authResponse.getString("ResponseCode");
            // ResponseMessage and RedirectScreen are read and discarded. A missing key still
            // throws, and then the catch ends the call with nothing posted.
            authResponse.getString("ResponseMessage");
            authResponse.getString("RedirectScreen");
            if (Intrinsics.areEqual(string, "200")) {
                MutableLiveData liveData = (MutableLiveData)evsaVioViewModel3.thirdResponseData.getValue();
                liveData.postValue(response);
            }
        }
        catch (JSONException jSONException) {
            // A parse failure is only printed. A non-200 code is dropped with no message or
            // logout, unlike in AuthResponseCallback.
            jSONException.printStackTrace();
        }
    }
}
