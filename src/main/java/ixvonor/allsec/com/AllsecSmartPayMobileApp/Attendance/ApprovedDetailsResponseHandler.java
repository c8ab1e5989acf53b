/*
 * Handles server replies for the approved attendance details screen; the mode set at construction
 * picks the branch. Mode 0 reads a "labelConfig" array and copies each entry's display text onto
 * one of six text views chosen by its control name. Any other mode scans "requestDetails" for the
 * entry whose short code equals the activity's rectificationCode, and shows or hides the
 * activity's layouts from that entry's flags. Both branches first read "authenticationResponse".
 * When its code is not "200" they show its message and log the user out if it asks for the "Login"
 * screen. Errors become long toasts.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApprovedDetailsResponseHandler implements ResponseCallback {
   /**
    * Fixed per instance: 0 runs the label-config branch of both callbacks, and every other value
    * runs the request-details branch.
    */
   public final int mode;
   public final ApproverAttendanceApprovedDetailsActivity activity;

   public ApprovedDetailsResponseHandler(ApproverAttendanceApprovedDetailsActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onError(String errorMessage, String errorCode) {
      // Mode 0 uses the activity itself as the toast context, while the other modes use the
      // application context; the message text is the same.
      switch(this.mode){
         case 0:
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            break;
         default:
            Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            break;
      }
   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      switch(mode){
         case 0: {
            // getJSONObject and getString throw JSONException when a key is missing, and
            // onResponse passes that to its caller instead of catching it, so the screen stays as
            // it was.
            JSONObject authResponse = response.getJSONObject("authenticationResponse");
            String responseCode = authResponse.getString("responseCode");
            String responseMessage = authResponse.getString("responseMessage");
            String redirectScreen = authResponse.getString("redirectScreen");
            // The code is compared as text, so a reply of "401" or "500" goes to the else branch
            // and shows responseMessage.
            if(responseCode.equals("200")) {
               JSONArray labelConfigArray = response.getJSONArray("labelConfig");
               // Each entry is tested against all six control names; an entry matches at most one,
               // and a later entry with the same control overwrites the earlier text.
               for(int indexX = 0; indexX < labelConfigArray.length(); ++indexX) {
                  JSONObject labelConfigObject = labelConfigArray.getJSONObject(indexX);
                  // Trimming lets padded names such as " Shift_Details " still match the exact
                  // comparisons below.
                  String control = labelConfigObject.getString("control").trim();
                  String displayText = labelConfigObject.getString("displayText").trim();
                  if(control.equals("Attendance_Date")) {
                     activity.dateTextView.setText(displayText);
                  }

                  if(control.equals("Rectification_Type")) {
                     activity.inTimeView.setText(displayText);
                  }

                  if(control.equals("Actual_InDatetime")) {
                     activity.outTimeView.setText(displayText);
                  }

                  if(control.equals("Actual_OutDatetime")) {
                     activity.remarkView.setText(displayText);
                  }

                  if(control.equals("Shift_Details")) {
                     activity.statusView.setText(displayText);
                  }

                  if(control.equals("Activity_Details")) {
                     activity.reasonView.setText(displayText);
                  }
               }
            } else {
               Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
               // Only the exact value "Login" forces a logout; any other redirect value just
               // leaves the toast.
               if(redirectScreen.equals("Login")) {
                  new SlidingDrawer().userLogout(activity);
               }
            }
            break;
         }
         default: {
            JSONObject authResponse2 = response.getJSONObject("authenticationResponse");
            String responseCode = authResponse2.getString("responseCode");
            String responseMessage = authResponse2.getString("responseMessage");
            String redirectScreen = authResponse2.getString("redirectScreen");
            if(responseCode.equals("200")) {
               JSONArray requestDetailsArray = response.getJSONArray("requestDetails");
               // An empty array changes nothing, so every layout keeps the visibility it already
               // had.
               if(requestDetailsArray.length() > 0) {
                  for(int indexY = 0; indexY < requestDetailsArray.length(); ++indexY) {
                     JSONObject requestObject = requestDetailsArray.getJSONObject(indexY);
                     androidx.lifecycle.JsonFieldHelper.readStrings(requestObject, "s_TEXT", "s_VALUE", "vC_REC_CODE", "recID");
                     String vC_REC_CODE = requestObject.getString("vC_SHORTCODE").trim();
                     androidx.lifecycle.JsonFieldHelper.readStrings(requestObject, "n_FROMTODFLAGE", "n_FROMTOTFLAGE",
                           "n_SHITDETFLAGE", "c_ENABLE_DATE");
                     String c_ENABLE_DATE = requestObject.getString("c_ENABLE_FROM_TO_DATE").trim();
                     String c_ENABLE_TIME = androidx.lifecycle.JsonFieldHelper.getTrimmedString(requestObject, "c_ENABLE_FROM_TO_TIME",
                           "c_ENABLE_SHIFT");
                     String c_ACTUAL_IN_OUT = requestObject.getString("c_ACTUAL_IN_OUT").trim();
                     String c_WORKED_HOURS = requestObject.getString("c_WORKED_HOURS").trim();
                     String c_ENABLE_ACTIVITY = requestObject.getString("c_ENABLE_ACTIVITY").trim();
                     // org.json's getString returns the text "null" for a JSON null, so it is
                     // turned into "" here and does not take part in the flag tests below.
                     if(c_ACTUAL_IN_OUT.equals("null")) {
                        c_ACTUAL_IN_OUT = "";
                     }

                     if(c_WORKED_HOURS.equals("null")) {
                     }

                     if(c_ENABLE_ACTIVITY.equals("null")) {
                        c_ENABLE_ACTIVITY = "";
                     }

                     // Only the first entry whose short code matches is applied, because the
                     // return below ends the loop; if nothing matches, no layout is touched.
                     if(activity.rectificationCode.equals(vC_REC_CODE)) {
                        // timeLayout and correctionLayout are only ever made visible here, never
                        // hidden, so a layout that is already visible stays so when the flag is
                        // not "Y".
                        if(c_ENABLE_DATE.equals("Y")) {
                           activity.timeLayout.setVisibility(View.VISIBLE);
                        }

                        if(c_ENABLE_TIME.equals("Y")) {
                           activity.correctionLayout.setVisibility(View.VISIBLE);
                        }

                        // Only an exact "N" hides actionLayout; any other value, including "" from
                        // a null, shows it.
                        if(c_ACTUAL_IN_OUT.equals("N")) {
                           activity.actionLayout.setVisibility(View.GONE);
                        } else {
                           activity.actionLayout.setVisibility(View.VISIBLE);
                        }

                        // footerLayout is shown only for exactly "Y"; "", "N" or anything else
                        // hides it.
                        if(c_ENABLE_ACTIVITY.equals("Y")) {
                           activity.footerLayout.setVisibility(View.VISIBLE);
                        } else {
                           activity.footerLayout.setVisibility(View.GONE);
                        }

                        return;
                     }
                  }
               }
            } else {
               Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
               if(redirectScreen.equals("Login")) {
                  new SlidingDrawer().userLogout(activity);
               }
            }
         }
      }
   }
}
