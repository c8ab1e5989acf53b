/*
 * Handles the replies to two requests of OverTimePastDatePendingApproverViewModel. On success,
 * index 0 posts the reply's RequestDetails object to lazyFirst and any other index posts it to
 * lazySecond, the same holders that LazyViewModelGetter returns for those indexes. A reply whose
 * ResponseCode is not "200" goes to ScreenSteps.showMessageAndCheckRedirect, and a true result
 * logs the user out.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthResponseCallback implements ResponseListener2 {
   public final int index;
   public final OverTimePastDatePendingApproverViewModel viewModel;
   public final Context context;

   public AuthResponseCallback(OverTimePastDatePendingApproverViewModel viewModel, Context context, int index) {
      this.index = index;
      this.viewModel = viewModel;
      this.context = context;
   }

   /**
    * Both indexes show the message as a long toast, drop the details and post nothing.
    */
   @Override
   public final void onError(String message, String details) {
      int index = this.index;
      Context context = this.context;
      switch (index) {
         case 0:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         default:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
      }
   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      int index = this.index;
      Context context = this.context;
      OverTimePastDatePendingApproverViewModel viewModel = this.viewModel;
      switch (index) {
         case 0: {
            // A missing AuthenticationResponse, ResponseCode, ResponseMessage or RedirectScreen
            // throws JSONException, as does a missing RequestDetails on success. onResponse
            // declares the exception and passes it to its caller.
            JSONObject authentication = response.getJSONObject("AuthenticationResponse");
            String responseCode = authentication.getString("ResponseCode");
            String responseMessage = authentication.getString("ResponseMessage");
            String redirectScreen = authentication.getString("RedirectScreen");
            // Only the exact string "200" is success; any other code, including an empty one,
            // takes the message and redirect path.
            if ("200".equals(responseCode)) {
               JSONObject requestDetails = response.getJSONObject("RequestDetails");
               ((MutableLiveData) viewModel.lazyFirst.getValue()).postValue(requestDetails);
            } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
               new SlidingDrawer().userLogout(context);
            }
            return;
         }
         default: {
            JSONObject authentication = response.getJSONObject("AuthenticationResponse");
            String responseCode = authentication.getString("ResponseCode");
            String responseMessage = authentication.getString("ResponseMessage");
            String redirectScreen = authentication.getString("RedirectScreen");
            if ("200".equals(responseCode)) {
               // The default branch mirrors index 0 but writes lazySecond, so every index other
               // than 0 shares that one holder.
               JSONObject requestDetails = response.getJSONObject("RequestDetails");
               ((MutableLiveData) viewModel.lazySecond.getValue()).postValue(requestDetails);
            } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
               new SlidingDrawer().userLogout(context);
            }
            return;
         }
      }
   }
}
