/*
 * Receives replies to PayrollDetailsViewModel's payroll requests and routes them by variant.
 * Variant 0 (requestSummaries) feeds overtimeResult, 1 (requestPinApi) feeds loanResult, and any
 * other value (requestDetails uses 2) feeds attendanceResult. Each branch reads
 * authenticationResponse. A "200" code is posted to the chosen LiveData; otherwise responseMessage
 * is toasted, and a redirectScreen of "Login" logs the user out through SlidingDrawer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class PayrollResponseCallback implements ResponseListener2 {

    /**
     * All three are fixed at construction. context serves onError; onResponse toasts through
     * viewModel.getContext().
     */
    public final PayrollDetailsViewModel viewModel; public final Context context; public final int variant;

    public PayrollResponseCallback(PayrollDetailsViewModel payrollDetailsViewModel, Context ctx, int variant) {
        this.variant=variant; viewModel = payrollDetailsViewModel;this.context=ctx;}
    @Override
    public final void onError(String response,String error) {
        // The three branches behave identically, toasting the first argument for a long duration.
        // The error argument is not shown.
        switch (variant) {
            case 0:
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                break; case 1:
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                break;default:
                Toast.makeText(context, response, Toast.LENGTH_LONG).show();

        }
    }
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (variant) {
            // Variant 0: overtime reply from requestSummaries.
            case 0:{

                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jsonObject =
                        response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");


                // Only the exact string "200" succeeds; any other code takes the toast path.
                if (Intrinsics.areEqual(responseCode,"200")){



                    // postValue can be called off the main thread. Values posted in quick
                    // succession collapse to the last one.
                    viewModel.
                            getOvertimeResult().
                            postValue(response);



                }else {


                    Toast.makeText(viewModel.getContext(),
                            responseMessage, Toast.LENGTH_LONG).show();

                    // Only the exact value "Login" triggers logout; other screen names just leave
                    // the toast.
                    if (Intrinsics.areEqual(redirectScreen,"Login")){

                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(viewModel.getContext());

                    }



                }
                break;


            }
            // Variant 1: pay period list from requestPinApi.
            case 1:{

                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jsonObject =
                        response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");


                if (Intrinsics.areEqual(responseCode,"200")){



                    viewModel.
                            getLoanResult().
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
            // Every variant other than 0 and 1 lands here; requestDetails passes 2.
            default:{
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject jsonObject =
                        response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");


                if (Intrinsics.areEqual(responseCode,"200")){



                    viewModel.
                            getAttendanceResult().
                            postValue(response);


                }else {


                    // Throws instead of toasting if the view model's appContext is unset.
                    Toast.makeText(viewModel.getContext(),
                            responseMessage, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectScreen,"Login")){

                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(viewModel.getContext());

                    }

                }
            }

        }
    }
}
