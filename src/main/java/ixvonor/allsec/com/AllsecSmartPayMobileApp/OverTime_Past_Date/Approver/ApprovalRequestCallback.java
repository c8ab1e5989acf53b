/*
 * Turns the replies to OvertimeApprovalViewModel's network calls into LiveData updates, with one
 * instance per call and an index fixed at construction. The view model passes a new callback to
 * ApiClient.postPinChange for each request: index 0 for a single approval, 1 for control config, 2
 * for the first list page, 3 for bulk approval and 4 for the next page. A reply whose ResponseCode
 * is "200" is posted to the holder that index names, and the screen reads it through
 * LiveDataGetter. Any other code shows the server message and may log the user out.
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

public final class ApprovalRequestCallback implements ResponseListener2 {
   public final int index;
   public final OvertimeApprovalViewModel viewModel;
   public final Context context;

   public ApprovalRequestCallback(OvertimeApprovalViewModel viewModel, Context context, int index) {
      this.index = index;
      this.viewModel = viewModel;
      this.context = context;
   }

   /**
    * Every index takes the same path: the message becomes a long toast and the details argument is
    * dropped. No LiveData is posted, so observers see no change after a failed call.
    */
   @Override
   public final void onError(String message, String details) {
      int index = this.index;
      Context context = this.context;
      switch (index) {
         case 0:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         case 1:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         case 2:
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
         case 3:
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
      OvertimeApprovalViewModel viewModel = this.viewModel;
      switch (index) {
         case 0: {
            // getJSONObject and getString throw JSONException when AuthenticationResponse or any
            // of its three keys is missing, so such a reply ends here and posts nothing, even with
            // a success code.
            JSONObject authentication = response.getJSONObject("AuthenticationResponse");
            String responseCode = authentication.getString("ResponseCode");
            String responseMessage = authentication.getString("ResponseMessage");
            String redirectScreen = authentication.getString("RedirectScreen");
            // Only index 0 posts the whole reply; every other index posts just its RequestDetails
            // object.
            if ("200".equals(responseCode)) {
               ((MutableLiveData) viewModel.lazyLiveData8.getValue()).postValue(response);
            } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
               // showMessageAndCheckRedirect handles the message and the redirect screen; only
               // when it returns true is the session ended through a new SlidingDrawer's
               // userLogout.
               new SlidingDrawer().userLogout(context);
            }
            return;
         }
         case 1: {
            JSONObject authentication = response.getJSONObject("AuthenticationResponse");
            String responseCode = authentication.getString("ResponseCode");
            String responseMessage = authentication.getString("ResponseMessage");
            String redirectScreen = authentication.getString("RedirectScreen");
            if ("200".equals(responseCode)) {
               // Index 1 writes lazyLiveData4, the same holder that LiveDataGetter index 1 returns
               // for lazyLiveData2.
               JSONObject requestDetails = response.getJSONObject("RequestDetails");
               ((MutableLiveData) viewModel.lazyLiveData4.getValue()).postValue(requestDetails);
            } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
               new SlidingDrawer().userLogout(context);
            }
            return;
         }
         case 2: {
            JSONObject authentication = response.getJSONObject("AuthenticationResponse");
            String responseCode = authentication.getString("ResponseCode");
            String responseMessage = authentication.getString("ResponseMessage");
            String redirectScreen = authentication.getString("RedirectScreen");
            if ("200".equals(responseCode)) {
               // Index 2 writes lazyLiveData6, which LiveDataGetter reads under index 3, not 2, so
               // the two classes' indexes differ here and in the next case.
               JSONObject requestDetails = response.getJSONObject("RequestDetails");
               ((MutableLiveData) viewModel.lazyLiveData6.getValue()).postValue(requestDetails);
            } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
               new SlidingDrawer().userLogout(context);
            }
            return;
         }
         case 3: {
            JSONObject authentication = response.getJSONObject("AuthenticationResponse");
            String responseCode = authentication.getString("ResponseCode");
            String responseMessage = authentication.getString("ResponseMessage");
            String redirectScreen = authentication.getString("RedirectScreen");
            if ("200".equals(responseCode)) {
               // Index 3 writes lazyLiveData5, which LiveDataGetter index 2 returns for
               // lazyLiveData1.
               JSONObject requestDetails = response.getJSONObject("RequestDetails");
               ((MutableLiveData) viewModel.lazyLiveData5.getValue()).postValue(requestDetails);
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
               // Index 4, passed by load_Next_Data, and any other value land here and write
               // lazyLiveData9.
               JSONObject requestDetails = response.getJSONObject("RequestDetails");
               ((MutableLiveData) viewModel.lazyLiveData9.getValue()).postValue(requestDetails);
            } else if (ScreenSteps.showMessageAndCheckRedirect(context, responseMessage, 1, redirectScreen, "Login")) {
               new SlidingDrawer().userLogout(context);
            }
            return;
         }
      }
   }
}
