/*
 * Routes a JSON reply to one of three view models, chosen by type, and posts it to that model's
 * LiveData when authenticationResponse.responseCode is "200". Any other code toasts
 * responseMessage through the owner's own context, and a redirectScreen of "Login" logs the user
 * out via SlidingDrawer. The owner is held as a plain ViewModel, so the constructor's type decides
 * which class it is treated as. Transport errors only toast the message with the context passed to
 * the constructor.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 Callback for authentication-wrapped responses.

 Posts a successful response to the owning view model's LiveData, otherwise shows
 the response message and logs the user out when redirected to login.
 */
public final class LoginResponseCallback implements selectedValues.ApiCallback
{

    /**
     * PaySlipViewModel.loadDownloadFiles constructs this with 0.
     */
    public final int type;

    public final ViewModel owner;
    /**
     * Read only by onError; the toasts in onResponse take their context from the cast owner
     * instead.
     */
    public final Context context;

    public LoginResponseCallback(ViewModel owner, Context context,int type)
    {
       this.type=type;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onResponse(final JSONObject response)
            throws JSONException
    {
        // Type 0 posts to PaySlipViewModel.secondLiveData, 1 to PayrollViewModel.payExtraResult
        // and any other value to PayrollDetailsViewModel.reimbursementResult. If owner is not the matching
        // class, the cast throws ClassCastException.
        switch (this.type){
            case 0:{
                Intrinsics.checkNotNullParameter(response, "response");

                // Keys are lower camel case here; a reply that uses AuthenticationResponse or
                // ResponseCode throws JSONException at this line.
                JSONObject authObj = response.getJSONObject("authenticationResponse");
                String responseCode = authObj.getString("responseCode");
                String responseMessage = authObj.getString("responseMessage");
                String redirectScreen = authObj.getString("redirectScreen");

                // Only the exact string "200" counts as success. postValue may be called from any
                // thread, and observers see the reply later on the main thread.
                if (Intrinsics.areEqual(responseCode, "200"))
                {
                    ((MutableLiveData) ((PaySlipViewModel) owner).secondLiveData.getValue()).postValue(response);
                }
                else
                {
                    // PaySlipViewModel.getContext throws if initialize was never called, so a
                    // failure reply then ends in an exception instead of a toast.
                    Toast.makeText(((PaySlipViewModel)owner).getContext(), responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen, "Login"))
                    {
                        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer().userLogout(((PaySlipViewModel)owner).getContext());
                    }
                }
                break;
            }

            // Same checks as case 0, applied to a PayrollViewModel owner.
            case 1:{
                Intrinsics.checkNotNullParameter(response, "response");

                JSONObject authObj = response.getJSONObject("authenticationResponse");
                String responseCode = authObj.getString("responseCode");
                String responseMessage = authObj.getString("responseMessage");
                String redirectScreen = authObj.getString("redirectScreen");

                if (Intrinsics.areEqual(responseCode, "200"))
                {
                    ((MutableLiveData) ((PayrollViewModel) owner).payExtraResult.getValue()).postValue(response);
                }
                else
                {
                    // Both the toast and the logout use PayrollViewModel.getContext.
                    Toast.makeText(((PayrollViewModel)owner).getContext(), responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen, "Login"))
                    {
                        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer().userLogout(((PayrollViewModel)owner).getContext());
                    }
                }
                break;
            }

            // Same flow, with the owner cast to PayrollDetailsViewModel and the result posted to
            // reimbursementResult.
            default:{
                // A missing authenticationResponse throws before the owner is cast, so an owner of
                // the wrong class only shows up as an error on a well-formed reply.
                Intrinsics.checkNotNullParameter(response, "response");

                JSONObject authObj = response.getJSONObject("authenticationResponse");
                String responseCode = authObj.getString("responseCode");
                String responseMessage = authObj.getString("responseMessage");
                String redirectScreen = authObj.getString("redirectScreen");

                if (Intrinsics.areEqual(responseCode, "200"))
                {
                    ((MutableLiveData) ((PayrollDetailsViewModel) owner).reimbursementResult.getValue()).postValue(response);
                }
                else
                {
                    Toast.makeText(((PayrollDetailsViewModel)owner).getContext(), responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen, "Login"))
                    {
                        new ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer().userLogout(((PayrollDetailsViewModel)owner).getContext());
                    }
                }
                break;

            }
        }


    }

    @Override
    public final void onError(final String errorMessage, final String errorResponse)
    {
        // Every type shows the same long toast of errorMessage; errorResponse is not read.
        switch (this.type){
            case 0:{
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();

                break;
            }
            case 1:{
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();

                break;
            }
            default:
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();


        }


    }
}
