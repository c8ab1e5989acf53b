/*
 * Receives replies to PayrollViewModel's requests and routes them by variant. Variant 0
 * (requestPayslips) feeds payDetailResult, 1 (requestPinChange) feeds payListResult, and any other
 * value (requestPayHistory uses 2) feeds payHistoryResult. Every branch reads
 * authenticationResponse. A "200" code is posted to the LiveData; any other code shows
 * responseMessage and logs the user out when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class PaySlipResponseCallback2 implements ResponseListener2 {

    /**
     * All three are fixed at construction. context serves onError; onResponse toasts through
     * viewModel.getContext() instead.
     */
    public final PayrollViewModel viewModel; public final Context context; public final int variant;

    public PaySlipResponseCallback2(PayrollViewModel payrollViewModel, Context context, int variant) { this.variant = variant; viewModel = payrollViewModel; this.context = context;
    }

    @Override
    public final void onError(String response,String error) {
        switch (variant) {
            case 0:
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                break; case 1:
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                break; default:
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (variant) {
            // Variant 0: pay detail reply, sent by requestPayslips.
            case 0:{


                // Throws when response is null, before any key is read.
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jsonObject =
                        response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");


                // Only the exact string "200" counts as success; every other code takes the error
                // path.
                if (Intrinsics.areEqual(responseCode,"200")){



                    // postValue works from any thread. If several values are posted before the
                    // main thread runs, observers receive only the last one.
                    viewModel.
                            getPayDetailResult().
                            postValue(response);



                }else {


                    // viewModel.getContext() throws if the view model's appContext was never set.
                    Toast.makeText(viewModel.getContext(),
                            responseMessage, Toast.LENGTH_LONG).show();

                    // Only the exact screen name "Login" logs out. Other values leave the user
                    // signed in after the toast.
                    if (Intrinsics.areEqual(redirectScreen,"Login")){

                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(viewModel.getContext());

                    }



                }
                break;

            }
            // Variant 1: list of pay periods, sent by requestPinChange.
            case 1:{


                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jsonObject =
                        response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");


                if (Intrinsics.areEqual(responseCode,"200")){



                    viewModel.
                            getPayListResult().
                            postValue(response);



                }else {


                    Toast.makeText(viewModel.getContext(),
                            responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen,"Login")){

                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(viewModel.getContext());

                    }



                }
                break;

            }
            // Every variant other than 0 and 1 lands here; requestPayHistory passes 2.
            default:{

                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jsonObject =
                        response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");


                if (Intrinsics.areEqual(responseCode,"200")){



                    // On success, pay history observers receive the whole reply, including
                    // authenticationResponse.
                    viewModel.
                            getPayHistoryResult().
                            postValue(response);


                }else {


                    Toast.makeText(viewModel.getContext(),
                            responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen,"Login")){

                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(viewModel.getContext());

                    }

                }
                break;
                // payHistoryResult in this case
            }

        }
    }
}
