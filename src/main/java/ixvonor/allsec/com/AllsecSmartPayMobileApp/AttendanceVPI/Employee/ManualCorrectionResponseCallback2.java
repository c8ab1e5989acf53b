/*
 * Handles the replies to manual correction requests made from ManualCorrection_NewRequestSearch
 * and feeds them into ManualCorrectionViewModel2's Lazy holders. Every kind first reads
 * AuthenticationResponse and treats only ResponseCode "200" as success. Any other code shows
 * ResponseMessage through ScreenSteps, whose result, based on RedirectScreen, decides whether
 * userLogout runs. onError toasts the message the same way for every kind. Keys missing from a
 * reply make getJSONObject or getString throw JSONException out of onResponse.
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

/**
 * Each kind routes a successful reply to the LiveData of ManualCorrectionViewModel2 that the
 * screen's observer for its request reads: 0 and any kind above 5 the list, 1 the cancel popup,
 * 2 and 3 the done toast, 4 the activity details, 5 the status details.
 */
public final class ManualCorrectionResponseCallback2 implements selectedValues.ResponseListener2 {
   // Fields
   public final int kind;
   /**
    * Shared with the screen. The holders are created lazily, so a post here may be the first read
    * that creates a holder.
    */
   public final ManualCorrectionViewModel2 viewModel;
   /**
    * Holds the search activity given to the constructor; Toast, ScreenSteps and userLogout all
    * receive it.
    */
   public final Context context;

   @Override
   public final void onError(String message, String details) {
      // The details argument is never read by any branch.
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
      case 5:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
         break;
      default:
         Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
      }

   }

   /**
    * The constructor accepts only a ManualCorrection_NewRequestSearch but stores it as a plain
    * Context.
    */
   public ManualCorrectionResponseCallback2(ManualCorrectionViewModel2 viewModel, ManualCorrection_NewRequestSearch context, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      // Each branch repeats the same three reads, so missing AuthenticationResponse keys fail
      // alike for every kind. The branches differ only in the holder and in whether RequestDetails
      // is extracted.
      switch(this.kind) {
      case 0: {
         // checkNotNullParameter throws for a null reply before any key is read.
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         // postValue may be called off the main thread. LiveData delivers on the main thread, and
         // if posts come faster than that, only the latest value reaches observers.
         if (Intrinsics.areEqual(responseCode, "200")) {
            // Kinds 0, 1 and the default post only RequestDetails, while kinds 2 to 5 post the
            // whole reply. Observers must expect the matching shape.
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            // The first load lists the saved requests, as the search's reply (the default) does.
            ((MutableLiveData) this.viewModel.detailLiveData.getValue()).postValue(requestDetails);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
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
            // The details of the request to cancel open the cancel popup.
            ((MutableLiveData) this.viewModel.employeeIdLiveData.getValue()).postValue(response.getJSONObject("RequestDetails"));
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // Kinds 2 and 3 post the whole reply, so their observers read AuthenticationResponse and any
      // other top-level keys themselves.
      case 2: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            // The cancel with its reason is done: the screen says so and closes.
            ((MutableLiveData) this.viewModel.resultLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // Kind 3 posts to the same resultLiveData as kind 2, so the screen's one observer of that
      // holder receives both replies.
      case 3: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            ((MutableLiveData) this.viewModel.resultLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // Kind 4's dateFormatLiveData and kind 5's historyLiveData both come from FACTORY_4 through
      // separate Lazy holders, each run on its own first read.
      case 4: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            // The activity details' dialog reads the whole reply.
            ((MutableLiveData) this.viewModel.dateFormatLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      case 5: {
         Intrinsics.checkNotNullParameter(response, "response");
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (Intrinsics.areEqual(responseCode, "200")) {
            // The status details' dialog reads the whole reply.
            ((MutableLiveData) this.viewModel.historyLiveData.getValue()).postValue(response);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
         break;
      }
      // Any kind outside 0 to 5, negative ones included, lands here and posts as kind 0 does.
      default: {
         // This branch checks with Intrinsics.checkNotNull and responseCode.equals instead of Intrinsics.areEqual. getString
         // either returns a string or throws, so equals is never called on null.
         Intrinsics.checkNotNull(response);
         JSONObject authentication = response.getJSONObject("AuthenticationResponse");
         String responseCode = authentication.getString("ResponseCode");
         String responseMessage = authentication.getString("ResponseMessage");
         String redirectScreen = authentication.getString("RedirectScreen");
         if (responseCode.equals("200")) {
            // On a 200 reply without RequestDetails, getJSONObject throws and detailLiveData keeps
            // its previous value.
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            ((MutableLiveData) this.viewModel.detailLiveData.getValue()).postValue(requestDetails);
         } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            new SlidingDrawer().userLogout(this.context);
         }
      }
      }

   }
}
