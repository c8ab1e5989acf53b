/*
 * Handles JSON replies for the pending-approval details screen, and the id says which reply is
 * expected. Both branches first read responseCode, responseMessage and redirectScreen from
 * authenticationResponse. On code "200", id 0 copies label texts into the detail views, and any
 * other id shows or hides detail sections. Any other code shows the message and logs the user out
 * when redirectScreen is "Login". A missing key makes getJSONObject or getString throw
 * JSONException, which onResponse passes to its caller.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import callbacks.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class PendingDetailsResponseHandler implements ResponseCallback {
   /**
    * Picks the branch in both onResponse and onError: 0 handles label configuration, and every
    * other value handles request details.
    */
   public final int id;
   public final AttendancePendingApprovalDetailsActivity activity;

   public PendingDetailsResponseHandler(AttendancePendingApprovalDetailsActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      switch (this.id) {
      case 0: {
         JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
         String responseCode = authenticationResponse.getString("responseCode");
         String responseMessage = authenticationResponse.getString("responseMessage");
         String redirectScreen = authenticationResponse.getString("redirectScreen");
         // responseCode is compared as a string, so only exactly "200" counts as success.
         if (responseCode.equals("200")) {
            JSONArray labelConfigArray = response.getJSONArray("labelConfig");

            // Each entry is matched on its trimmed control name against a fixed set of names.
            // Unknown names are skipped, and if a name repeats, the later entry's text wins.
            for (int i = 0; i < labelConfigArray.length(); ++i) {
               JSONObject jsonObject = labelConfigArray.getJSONObject(i);
               String control = jsonObject.getString("control").trim();
               String displayText = jsonObject.getString("displayText").trim();
               if (control.equals("Attendance_Date")) {
                  this.activity.detailViewA.setText(displayText);
               }

               if (control.equals("Rectification_Type")) {
                  this.activity.detailViewB.setText(displayText);
               }

               if (control.equals("Actual_InDatetime")) {
                  this.activity.detailViewC.setText(displayText);
               }

               if (control.equals("Actual_OutDatetime")) {
                  this.activity.detailViewD.setText(displayText);
               }

               if (control.equals("WorkedHours")) {
                  this.activity.detailViewE.setText(displayText);
               }

               if (control.equals("Shift_Details")) {
                  this.activity.detailViewF.setText(displayText);
               }

               if (control.equals("Activity_Details")) {
                  this.activity.detailViewG.setText(displayText);
               }

               if (control.equals("StartDate")) {
                  this.activity.detailViewH.setText(displayText);
               }

               if (control.equals("EndDate")) {
                  this.activity.detailViewI.setText(displayText);
               }

               if (control.equals("StartTime")) {
                  this.activity.detailViewJ.setText(displayText);
               }

               if (control.equals("EndTime")) {
                  this.activity.detailViewK.setText(displayText);
               }

               if (control.equals("Remarks")) {
                  this.activity.detailViewL.setText(displayText);
               }
            }
         } else {
            Toast.makeText(this.activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
               // A new SlidingDrawer is created only to run userLogout against this activity.
               new SlidingDrawer().userLogout(this.activity);
            }
         }
         return;
      }
      default: {
         JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
         String responseCode = authenticationResponse.getString("responseCode");
         String responseMessage = authenticationResponse.getString("responseMessage");
         String redirectScreen = authenticationResponse.getString("redirectScreen");
         if (responseCode.equals("200")) {
            JSONArray jsonArray = response.getJSONArray("requestDetails");
            // An empty requestDetails array leaves every layout as it was.
            if (jsonArray.length() > 0) {
               for (int i = 0; i < jsonArray.length(); ++i) {
                  JSONObject jsonObject = jsonArray.getJSONObject(i);
                  androidx.lifecycle.JsonFieldHelper.readStrings(jsonObject, "s_TEXT", "s_VALUE", "vC_REC_CODE", "recID");
                  // The trimmed short code is compared with the activity's rectificationCode to
                  // pick the entry that drives the layouts.
                  String vcShortCode = jsonObject.getString("vC_SHORTCODE").trim();
                  androidx.lifecycle.JsonFieldHelper.readStrings(jsonObject, "n_FROMTODFLAGE", "n_FROMTOTFLAGE", "n_SHITDETFLAGE", "c_ENABLE_DATE");
                  String enableFromToDate = jsonObject.getString("c_ENABLE_FROM_TO_DATE").trim();
                  String enableFromToTime = jsonObject.getString("c_ENABLE_FROM_TO_TIME").trim();
                  String enableShift = jsonObject.getString("c_ENABLE_SHIFT").trim();
                  String actualInOut = jsonObject.getString("c_ACTUAL_IN_OUT").trim();
                  String workedHours = jsonObject.getString("c_WORKED_HOURS").trim();
                  String enableActivity = jsonObject.getString("c_ENABLE_ACTIVITY").trim();
                  // The literal text "null" becomes empty, so it falls to the else branch below
                  // and layoutD is shown.
                  if (actualInOut.equals("null")) {
                     actualInOut = "";
                  }

                  workedHours.equals("null");

                  // Likewise, "null" becomes empty here, so layoutE ends up hidden.
                  if (enableActivity.equals("null")) {
                     enableActivity = "";
                  }

                  // Only the first entry whose short code matches is applied, since both paths
                  // below return. If no entry matches, nothing changes.
                  if (this.activity.rectificationCode.equals(vcShortCode)) {
                     // Layouts A, B and C are only ever made visible here, never hidden, so any
                     // flag other than exactly "Y" leaves their visibility as it was.
                     if (enableFromToDate.equals("Y")) {
                        this.activity.layoutA.setVisibility(View.VISIBLE);
                     }

                     if (enableFromToTime.equals("Y")) {
                        this.activity.layoutB.setVisibility(View.VISIBLE);
                     }

                     if (enableShift.equals("Y")) {
                        this.activity.layoutC.setVisibility(View.VISIBLE);
                     }

                     // layoutD is hidden only for "N"; for example, "Y", "" or "null" all show it.
                     if (actualInOut.equals("N")) {
                        this.activity.layoutD.setVisibility(View.GONE);
                     } else {
                        this.activity.layoutD.setVisibility(View.VISIBLE);
                     }

                     if (enableActivity.equals("Y")) {
                        this.activity.layoutE.setVisibility(View.VISIBLE);
                        return;
                     }
                     this.activity.layoutE.setVisibility(View.GONE);
                     return;
                  }
               }
               return;
            }
         } else {
            // This branch toasts with the application context, while id 0 toasts with the
            // activity.
            Toast.makeText(this.activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
               new SlidingDrawer().userLogout(this.activity);
            }
         }
         return;
      }
      }
   }

   /**
    * Only the error string is shown, in a long toast. Id 0 uses the activity as context, and other
    * ids use its application context.
    */
   @Override
   public final void onError(String error, String message) {
      Context context = this.activity;
      switch (this.id) {
      case 0:
         Toast.makeText(context, error, Toast.LENGTH_LONG).show();
         return;
      default:
         Toast.makeText(context.getApplicationContext(), error, Toast.LENGTH_LONG).show();
         return;
      }
   }
}
