/*
 * Handles the network reply for one of six planned overtime requests, chosen by kind, and hands
 * successful replies to the view model's matching live data. Every reply is read through its
 * AuthenticationResponse object, and only a ResponseCode of "200" posts the whole reply for
 * observers of that live data. Any other code passes the message and RedirectScreen to
 * ScreenSteps.showMessageAndCheckRedirect and logs out when it returns true. Errors from the
 * request layer only show a long toast. The kind mapping matches PlannedOTLiveDataGetter: 0
 * submit, 1 delete, 2 cancel, 3 details, 4 table, anything else validate.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlannedOTRequestCallback implements ResponseListener2 {
   /**
    * Selects which live data gets the reply; if the caller observes a different one than this kind
    * posts to, its observer never fires.
    */
   public final int kind;
   public final PlannedOTViewModel viewModel;
   /**
    * Used for the toast, the message helper and logout.
    */
   public final Context context;

   public PlannedOTRequestCallback(PlannedOTViewModel viewModel, Context context, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final void onError(String message, String details) {
      switch(this.kind) {
      case 0:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      case 1:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      case 2:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      case 3:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      case 4:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      default:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      // getJSONObject and getString throw JSONException when AuthenticationResponse or any of its
      // three keys is absent, so in every branch a malformed reply fails before anything is
      // posted.
      JSONObject authentication;
      String responseCode;
      String responseMessage;
      String redirectScreen;
      switch(this.kind) {
      case 0:
         authentication = response.getJSONObject("AuthenticationResponse");
         responseCode = authentication.getString("ResponseCode");
         responseMessage = authentication.getString("ResponseMessage");
         redirectScreen = authentication.getString("RedirectScreen");
         // Only the exact text "200" counts as success. postValue lets this callback run off the
         // main thread; observers get the value on the main thread, and if several posts arrive
         // before it dispatches, only the last is delivered.
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)this.viewModel.mutableSubmitLiveData.getValue()).postValue(response);
            return;
         }

         // For any other code nothing is posted, so the screen's observer does not fire for this
         // request. userLogout runs only when showMessageAndCheckRedirect returns true.
         if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            // A new SlidingDrawer is created only to call userLogout with this callback's context.
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      // Delete reply: same steps as submit, posting to the delete live data.
      case 1:
         authentication = response.getJSONObject("AuthenticationResponse");
         responseCode = authentication.getString("ResponseCode");
         responseMessage = authentication.getString("ResponseMessage");
         redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)this.viewModel.mutableDeleteLiveData.getValue()).postValue(response);
            return;
         }

         if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      // Cancel reply, posting to the cancel live data.
      case 2:
         authentication = response.getJSONObject("AuthenticationResponse");
         responseCode = authentication.getString("ResponseCode");
         responseMessage = authentication.getString("ResponseMessage");
         redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)this.viewModel.mutableCancelLiveData.getValue()).postValue(response);
            return;
         }

         if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      // Details reply, posting to the details live data.
      case 3:
         authentication = response.getJSONObject("AuthenticationResponse");
         responseCode = authentication.getString("ResponseCode");
         responseMessage = authentication.getString("ResponseMessage");
         redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)this.viewModel.mutableDetailsLiveData.getValue()).postValue(response);
            return;
         }

         if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      // Table reply, posting to the table live data.
      case 4:
         authentication = response.getJSONObject("AuthenticationResponse");
         responseCode = authentication.getString("ResponseCode");
         responseMessage = authentication.getString("ResponseMessage");
         redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)this.viewModel.mutableTableLiveData.getValue()).postValue(response);
            return;
         }

         if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      // Any kind above 4, or a negative one, is handled as the validate reply.
      default:
         authentication = response.getJSONObject("AuthenticationResponse");
         responseCode = authentication.getString("ResponseCode");
         responseMessage = authentication.getString("ResponseMessage");
         redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)this.viewModel.mutableValidateLiveData.getValue()).postValue(response);
            return;
         }

         if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
      }

   }
}
