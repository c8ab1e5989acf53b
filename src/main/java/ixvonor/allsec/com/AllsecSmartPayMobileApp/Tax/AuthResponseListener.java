/*
 * Turns replies to the tax computation requests into view model updates. A ResponseCode of "200"
 * publishes the whole reply to a live data holder. Any other code shows ResponseMessage as a toast
 * and, when RedirectScreen is "Login", also logs the user out. The two kinds differ only in which
 * holder receives a success, and network errors only raise a toast built from the stored context.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import org.json.JSONException;
import org.json.JSONObject;
import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 posts a successful response to the login data, any other kind to the details data.
public final class AuthResponseListener implements ResponseListener2 {
   public final int kind;
   public final TaxViewModel viewModel;
   /**
    * Used only for the error toasts; onResponse takes its context from the view model instead.
    */
   public final Context context;

   public AuthResponseListener(TaxViewModel viewModel, Context context, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final void onError(String message, String detail) {
      int selected = this.kind;
      Context toastContext = this.context;
      // Both kinds show the message the same way, as a long toast; the detail argument is not
      // displayed.
      switch(selected) {
      case 0:
         Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
         break;
      default:
         Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      int selected = this.kind;
      TaxViewModel model = this.viewModel;
      // If AuthenticationResponse, ResponseCode, ResponseMessage or RedirectScreen is missing,
      // getJSONObject or getString throws JSONException, which leaves this method as declared.
      JSONObject authResponse;
      String responseCode;
      String responseMessage;
      String redirectScreen;
      switch(selected) {
      case 0:
         Intrinsics.checkNotNullParameter(response, "response");
         authResponse = response.getJSONObject("AuthenticationResponse");
         responseCode = authResponse.getString("ResponseCode");
         responseMessage = authResponse.getString("ResponseMessage");
         redirectScreen = authResponse.getString("RedirectScreen");
         // The code is compared as text; for example ResponseCode "401" with RedirectScreen
         // "Login" shows the toast and then logs out.
         if(Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)model.loginData.getValue()).postValue(response);
            return;
         }

         Toast.makeText(model.getContext(), responseMessage, Toast.LENGTH_LONG).show();
         // Logout follows the toast only when RedirectScreen is exactly "Login"; any other failure
         // leaves the screen as it is.
         if(Intrinsics.areEqual(redirectScreen, "Login")) {
            (new SlidingDrawer()).userLogout(model.getContext());
            return;
         }
         break;
      default:
         Intrinsics.checkNotNullParameter(response, "response");
         authResponse = response.getJSONObject("AuthenticationResponse");
         responseCode = authResponse.getString("ResponseCode");
         responseMessage = authResponse.getString("ResponseMessage");
         redirectScreen = authResponse.getString("RedirectScreen");
         if(Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData)model.detailsData.getValue()).postValue(response);
         } else {
            Toast.makeText(model.getContext(), responseMessage, Toast.LENGTH_LONG).show();
            if(Intrinsics.areEqual(redirectScreen, "Login")) {
               (new SlidingDrawer()).userLogout(model.getContext());
            }
         }
      }

   }
}
