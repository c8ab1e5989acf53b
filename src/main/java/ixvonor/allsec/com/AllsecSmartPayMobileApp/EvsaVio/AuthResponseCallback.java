/*
 * Handles the server replies to EvsaVioViewModel4 requests, with one instance per request kind
 * chosen by index. For every index, onError shows the error text in a long Toast. onResponse reads
 * the AuthenticationResponse block. On code "200" it posts the whole reply to the view model's
 * LiveData for that index. On any other code it lets ScreenSteps show the message and, when that
 * asks for it, logs the user out through SlidingDrawer. The posted value reaches observers through
 * postValue, so they see it on the main thread after this returns.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import selectedValues.ResponseListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

/**
 * Index picks which LiveData of EvsaVioViewModel4 gets a successful response: 0 elementListData,
 * 1 proofDetailsData, 2 saveProofData, 3 deleteProofData, 4 submitProofData, 5 uploadFileData, 6
 * declarationData, 7 rentReceiptData, and any other value landlordData. Nothing here posts to
 * deleteFileData or fileDownloadData.
 */
public final class AuthResponseCallback
implements ResponseListener2 {
    /**
     * This is fixed at construction. It only affects onResponse, because every onError branch does
     * the same thing.
     */
    public final int index;
    /**
     * The view model whose Lazy LiveData fields receive the successful replies.
     */
    public final EvsaVioViewModel4 viewModel;
    /**
     * This is used for the Toast, for ScreenSteps and for logout, so it must stay valid until the
     * reply arrives.
     */
    public final Context context;

    public AuthResponseCallback(EvsaVioViewModel4 evsaVioViewModel4, Context context, int n) {
        this.index = n;
        this.viewModel = evsaVioViewModel4;
        this.context = context;
    }

    @Override
    public final void onError(String string, String string2) {
        // Every branch, including the default, shows a long Toast (1 is Toast.LENGTH_LONG) with
        // the first argument only. The second argument is never used.
        switch (this.index) {
            default: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 7: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 6: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 5: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 4: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 3: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 2: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 1: {
                Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
                return;
            }
            case 0: 
        }
        Toast.makeText((Context)this.context, (CharSequence)string, (int)1).show();
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        int n = this.index;
        Context context = this.context;
        EvsaVioViewModel4 evsaVioViewModel4 = this.viewModel;
        // A null response throws here, before any JSON is read or any LiveData is touched.
        Intrinsics.checkNotNullParameter(jSONObject, "response");
        switch (n) {
            default: {
                // getJSONObject and getString throw JSONException when a key is missing or has the
                // wrong type. onResponse declares that exception, so the failure goes to the
                // caller and nothing is posted or logged out. All four keys are read before the
                // code is checked, so a "200" reply without RedirectScreen still fails.
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Success is only the exact string "200". Any other code goes to showMessageAndCheckRedirect with the
                // message, 1, the redirect screen and "Login", and userLogout runs only when that
                // returns true.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.landlordData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    // A new SlidingDrawer is made just to call userLogout with this callback's
                    // context.
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 7: {
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                // Same steps as the default branch; only the target LiveData differs. A change to
                // the success test or to the logout rule has to be repeated in all nine branches.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.rentReceiptData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 6: {
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.declarationData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 5: {
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.uploadFileData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 4: {
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.submitProofData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 3: {
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.deleteProofData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 2: {
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.saveProofData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            case 1: {
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String responseCode = authResponse.getString("ResponseCode");
                String responseMessage = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData)evsaVioViewModel4.proofDetailsData.getValue()).postValue(jSONObject);
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                    new SlidingDrawer().userLogout(context);
                }
                return;
            }
            // Case 0 has no body and falls out of the switch to the block below, which handles
            // index 0.
            case 0: 
        }
        JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");
        // On success the root object is posted, not just AuthenticationResponse. Observers get the
        // full reply, including any data beside the status block.
        if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)evsaVioViewModel4.elementListData.getValue()).postValue(jSONObject);
        } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(context);
        }
    }
}
