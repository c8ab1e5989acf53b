/*
 * Receives the replies to AttendanceFormViewModel's requests and, by the kind fixed at
 * construction, posts them into one of that model's holders. onError shows the message as a long
 * toast whatever the kind. onResponse reads AuthenticationResponse first. On ResponseCode "200" it
 * posts either the whole reply or its RequestDetails; on any other code it hands ResponseMessage
 * and RedirectScreen to ScreenSteps. Missing keys make getJSONObject or getString throw
 * JSONException out of onResponse.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeResponseCallback2 implements selectedValues.ResponseListener2 {
   // Fields
   public final int kind;
   public final AttendanceFormViewModel viewModel;
   public final Context context;

   public EmployeeResponseCallback2(AttendanceFormViewModel viewModel, Context context, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final void onError(String message, String details) {
      // Every branch does the same thing, and details is never read.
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
      default:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
      }

   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      // postValue hands the value to the main thread, so observers see it later; if two posts land
      // before that runs, only the last is delivered.
      switch(this.kind) {
      case 0: {
         // checkNotNullParameter throws for a null reply before any key is read.
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         // Only the exact string "200" counts as success. Any other code goes to the redirect
         // check, and userLogout runs only when showMessageAndCheckRedirect returns true.
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData) this.viewModel.errorLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            // A fresh SlidingDrawer is made only to call userLogout with this callback's context.
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData) this.viewModel.approvalLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // Kind 2 posts only RequestDetails. On a 200 reply without that key, getJSONObject throws
      // and nothing is posted.
      case 2: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            ((MutableLiveData) this.viewModel.dateFormatLiveData.getValue()).postValue(requestDetails);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // The delete reply goes whole to listLiveData.
      case 3: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData) this.viewModel.listLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // Kind 4 and any other value, negative ones included, take this branch, which posts
      // RequestDetails to saveLiveData.
      default: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            ((MutableLiveData) this.viewModel.saveLiveData.getValue()).postValue(requestDetails);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
      }
      }

   }
}
