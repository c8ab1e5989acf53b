/*
 * Handles the replies to RegularizationRequest's calls and posts them into
 * RegularizationViewModel's holders by kind. Kind 0 extracts a date format string, kind 1 posts
 * the whole reply to resultLiveData, and any other kind posts the whole reply to listLiveData.
 * Failures reported through onError only show the message as a toast. A ResponseCode other than
 * "200" goes to ScreenSteps, which decides whether userLogout runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class RegularizationResponseCallback2 implements selectedValues.ResponseListener2 {
   // Fields
   public final int kind;
   public final RegularizationViewModel viewModel;
   public final Context context;

   @Override
   public final void onError(String message, String details) {
      // All branches toast the message the same way, and details is not read.
      switch(this.kind) {
      case 0:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      case 1:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      default:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      // postValue delivers on the main thread; if several posts arrive before delivery, only the
      // last reaches observers.
      switch(this.kind) {
      case 0: {
         // checkNotNullParameter throws for a null reply before any key is read, and missing
         // AuthenticationResponse keys throw JSONException.
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            // A 200 reply whose RequestDetails lacks Table, or whose Table is empty, posts
            // nothing, so the holder keeps its previous value. Example: Table
            // [{"DateFormat":"dd/MM/yyyy"}] posts the string dd/MM/yyyy.
            if (requestDetails.has("Table")) {
               JSONArray table = requestDetails.getJSONArray("Table");
               if (table.length() > 0) {
                  // Only the first row is read; a first row without DateFormat throws
                  // JSONException out of onResponse.
                  String dateFormat = table.getJSONObject(0).getString("DateFormat");
                  ((MutableLiveData) this.viewModel.dateFormatLiveData.getValue()).postValue(dateFormat);
               }
            }
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }

         break;
      }
      case 1: {
         // Kind 1 and the default use Intrinsics.checkNotNull and String.equals. getString never returns null, so
         // the "200" test cannot throw here.
         Intrinsics.checkNotNull(response);
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (responseCode.equals("200")) {
            ((MutableLiveData) this.viewModel.resultLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // Any kind other than 0 and 1, negative included, posts the whole reply to listLiveData.
      default: {
         Intrinsics.checkNotNull(response);
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (responseCode.equals("200")) {
            ((MutableLiveData) this.viewModel.listLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
      }
      }

   }

   /**
    * The screen is stored as a plain Context for toasts, ScreenSteps and userLogout.
    */
   public RegularizationResponseCallback2(RegularizationViewModel viewModel, RegularizationRequest context, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.context = context;
   }
}
