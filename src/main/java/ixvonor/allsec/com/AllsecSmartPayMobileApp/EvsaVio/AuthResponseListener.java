/*
 * Handles the outcome of a network request made for the rent receipt form: an error becomes a long
 * toast, and a response is read from its AuthenticationResponse object. When ResponseCode is
 * exactly "200", the whole response object is posted to one of three live data in the view model,
 * chosen by id. Otherwise the message and redirect screen are passed to
 * ScreenSteps.showMessageAndCheckRedirect, and the user is logged out through SlidingDrawer when
 * that call returns true. Every id runs the same steps and differs only in the live data it posts
 * to.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class AuthResponseListener implements ResponseListener2 {
   // Selects which live data receives a successful response.
   public final int id;
   public final EvsaVioViewModel2 viewModel;
   public final Context context;

   /**
    * The id is fixed at construction: 0 posts to loginResultLiveData, 1 to authLiveData, and any
    * other value to otpLiveData.
    */
   public AuthResponseListener(EvsaVioViewModel2 viewModel, EvsaVio_RentReceipt_FormActivity context, int id) {
      this.id = id;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final void onError(String message, String detail) {
      int id = this.id;
      Context context = this.context;
      // All three branches show the same long toast of message; detail is never shown.
      switch (id) {
         case 0:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         case 1:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         default:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
      }
   }

   @Override
   public final void onResponse(JSONObject object) throws JSONException {
      int id = this.id;
      Context context = this.context;
      EvsaVioViewModel2 viewModel = this.viewModel;
      switch (id) {
         case 0:
            {
               // Each getJSONObject and getString call below throws JSONException when its key is
               // missing, which leaves onResponse before anything is posted or any logout runs.
               Intrinsics.checkNotNull(object);
               JSONObject authResponse = object.getJSONObject("AuthenticationResponse");
               String responseCode = authResponse.getString("ResponseCode");
               String responseMessage = authResponse.getString("ResponseMessage");
               String redirectScreen = authResponse.getString("RedirectScreen");
               // The code is compared as a string, so a numeric 200 in the JSON, which getString
               // returns as "200", also matches. postValue hands the object to the main thread, so
               // observers see it after this call returns, and getValue on the Lazy builds the
               // live data on first use.
               if (responseCode.equals("200")) {
                  ((androidx.lifecycle.MutableLiveData) viewModel.loginResultLiveData.getValue()).postValue(object);
               } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                  // A new SlidingDrawer is created just to run userLogout with this listener's
                  // context.
                  new SlidingDrawer().userLogout(context);
               }
               return;
            }
         case 1:
            {
               // Here a null object fails with a message naming the parameter "response"; the
               // other branches use a plain not-null check.
               Intrinsics.checkNotNullParameter(object, "response");
               JSONObject authResponse = object.getJSONObject("AuthenticationResponse");
               String responseCode = authResponse.getString("ResponseCode");
               String responseMessage = authResponse.getString("ResponseMessage");
               String redirectScreen = authResponse.getString("RedirectScreen");
               // Same steps as id 0, but a successful response goes to authLiveData.
               if (Intrinsics.areEqual(responseCode, "200")) {
                  ((androidx.lifecycle.MutableLiveData) viewModel.authLiveData.getValue()).postValue(object);
               } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                  new SlidingDrawer().userLogout(context);
               }
               return;
            }
         default:
            {
               Intrinsics.checkNotNull(object);
               JSONObject authResponse = object.getJSONObject("AuthenticationResponse");
               String responseCode = authResponse.getString("ResponseCode");
               String responseMessage = authResponse.getString("ResponseMessage");
               String redirectScreen = authResponse.getString("RedirectScreen");
               // Any id other than 0 or 1 lands here and posts to otpLiveData.
               if (responseCode.equals("200")) {
                  ((androidx.lifecycle.MutableLiveData) viewModel.otpLiveData.getValue()).postValue(object);
               } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
                  new SlidingDrawer().userLogout(context);
               }
               return;
            }
      }
   }
}
