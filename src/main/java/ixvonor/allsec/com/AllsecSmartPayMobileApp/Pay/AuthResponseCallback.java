/*
 * Routes the payslip service's JSON reply into a PaySlipViewModel. A reply whose
 * AuthenticationResponse.ResponseCode is "200" is posted whole to one of the view model's
 * LiveData. Any other code shows ResponseMessage as a long toast, and a RedirectScreen of "Login"
 * also logs the user out through SlidingDrawer. Transport errors only toast the error message.
 * Keys here are capitalised, unlike the lower-camel keys the other payslip callbacks read, so a
 * reply meant for one of those would throw JSONException here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback handler for payslip responses.
 * Handles success and error callbacks for payslip requests and updates the ViewModel accordingly.
 */
public final class AuthResponseCallback implements selectedValues.ResponseListener2
{

    /**
     * Fixed at construction: PaySlipViewModel passes 1 from loadPaySlipMonths and 0 from
     * loadPaySlip.
     */
    public final int type;

    public final PaySlipViewModel owner;
    /**
     * Read only by onError; onResponse toasts through owner.getContext(), which throws if the view
     * model's context was never set.
     */
    public final Context context;

    public AuthResponseCallback(PaySlipViewModel viewModel, Context context,int type)
    {
        this.type=type;
        this.owner = viewModel;
        this.context = context;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException
    {
        // Type 0 posts to firstLiveData and any other value to thirdLiveData; secondLiveData
        // receives the payslip file through LoginResponseCallback.
        switch (this.type){
            case 0:{
                Intrinsics.checkNotNullParameter(response, "response");

                // getJSONObject and getString throw JSONException when a key is missing, so
                // nothing is posted or shown and the exception leaves onResponse.
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");

                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");

                // postValue hands the whole reply, not just the inner object, to observers on the
                // main thread later; if several posts come before it runs, only the last is
                // delivered.
                if (Intrinsics.areEqual(responseCode, "200"))
                {
                    ((MutableLiveData) this.owner.firstLiveData.getValue()).postValue(response);
                }
                else
                {
                    Toast.makeText(this.owner.getContext(), responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen, "Login"))
                    {
                        // A fresh SlidingDrawer instance is created only to reach userLogout with
                        // the view model's context.
                        new SlidingDrawer().userLogout(this.owner.getContext());
                    }
                }
                break;
            }

            // Every type other than 0, including negative values, ends up here.
            default:{
                Intrinsics.checkNotNullParameter(response, "response");

                JSONObject authObj = response.getJSONObject("AuthenticationResponse");

                String responseCode = authObj.getString("ResponseCode");
                String responseMessage = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode, "200"))
                {
                    ((MutableLiveData) this.owner.thirdLiveData.getValue()).postValue(response);
                }
                else
                {
                    Toast.makeText(this.owner.getContext(), responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen, "Login"))
                    {
                        new SlidingDrawer().userLogout(this.owner.getContext());
                    }
                }
                break;
            }


        }

    }



    @Override
    public final void onError(String errorMessage, String errorResponse)
    {
        switch (this.type){
            case 0:{
                // errorResponse is not read; both branches show the same toast with the
                // constructor's context.
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();

                break;
            }

            default:
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();

        }

    }
}
