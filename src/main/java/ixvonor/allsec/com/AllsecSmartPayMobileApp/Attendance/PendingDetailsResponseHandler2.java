/*
 * Handles server replies for the pending attendance details screen; the mode set at construction
 * picks the branch. Modes 0 and the default read the result of a submitted action, toast each
 * returned message and open the dashboard when an entry asks for it. Mode 1 copies label texts
 * onto six labels by control name. Mode 2 finds the request-details entry matching the activity's
 * rectificationCode and sets layout visibility and whether the approved in and out times can be
 * edited. Every branch checks "authenticationResponse" first; when its code is not "200" it shows
 * the message and logs out on a "Login" redirect.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PendingDetailsResponseHandler2 implements ResponseCallback {
   public final int mode;
   public final ApproverAttendancePendingDetailsActivity activity;

   public PendingDetailsResponseHandler2(ApproverAttendancePendingDetailsActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onError(String errorMessage, String errorCode) {
      // Mode 1 uses the activity as the toast context; modes 2, 0 and any other value use the
      // application context.
      switch(mode) {
         case 1:
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            break;
         case 2:
         default:
            Toast.makeText(activity.getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
            break;
      }
   }

   @Override
   public final void onResponse(JSONObject response) throws JSONException {
      switch(mode){
         case 0: {
            JSONObject authResponse3 = response.getJSONObject("authenticationResponse");
            String responseCode3 = authResponse3.getString("responseCode");
            String responseMessage3 = authResponse3.getString("responseMessage");
            String redirectScreen3 = authResponse3.getString("redirectScreen");
            // The code must be exactly "200"; any other code shows the top-level message and may
            // log the user out.
            if(responseCode3.equals("200")) {
               JSONArray requestDetailsArray = response.getJSONArray("requestDetails");

               // Every entry's own message is toasted, and each entry that asks for "Dashboard"
               // starts a new dashboard activity, so two such entries start it twice.
               for(int indexZ = 0; indexZ < requestDetailsArray.length(); ++indexZ) {
                  JSONObject requestObject = requestDetailsArray.getJSONObject(indexZ);
                  String responseMsg = requestObject.getString("responseMessage").trim();
                  String redirectDestination = requestObject.getString("redirectScreen").trim();
                  Toast.makeText(activity.getApplicationContext(), responseMsg, Toast.LENGTH_LONG).show();
                  if(redirectDestination.equals("Dashboard")) {
                     Intent intent;
                     // Only "V1" and "V" lead anywhere; any other design version just leaves the
                     // toast.
                     if(activity.appDesignVersion.equals("V1")) {
                        intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
                     } else if(activity.appDesignVersion.equals("V")) {
                        intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                        // The "V" drawer also gets a "pageno" extra of 5; the "V1" drawer gets no
                        // extra.
                        intent.putExtra("pageno", 5);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
                     }
                  }
               }
            } else {
               Toast.makeText(activity.getApplicationContext(), responseMessage3, Toast.LENGTH_LONG).show();
               if(redirectScreen3.equals("Login")) {
                  new SlidingDrawer().userLogout(activity);
               }
            }
            break;
         }
         case 1:{
         JSONObject authResponse = response.getJSONObject("authenticationResponse");
         String responseCode = authResponse.getString("responseCode");
         String responseMessage = authResponse.getString("responseMessage");
         String redirectScreen = authResponse.getString("redirectScreen");
            if(responseCode.equals("200")) {
               JSONArray labelConfigArray = response.getJSONArray("labelConfig");
               // Later entries with the same control overwrite earlier text, and an entry whose
               // control matches none of the six names is ignored.
               for(int indexX = 0; indexX < labelConfigArray.length(); ++indexX) {
                  JSONObject labelConfigObject = labelConfigArray.getJSONObject(indexX);
                  // Trimming lets padded control names still match the exact comparisons below.
                  String control = labelConfigObject.getString("control").trim();
                  String displayText = labelConfigObject.getString("displayText").trim();
                  if(control.equals("Attendance_Date")) {
                     activity.inTimeLabel.setText(displayText);
                  }

                  if(control.equals("Rectification_Type")) {
                     activity.outTimeLabel.setText(displayText);
                  }

                  if(control.equals("Actual_InDatetime")) {
                     activity.remarksLabel.setText(displayText);
                  }

                  if(control.equals("Actual_OutDatetime")) {
                     activity.statusLabel.setText(displayText);
                  }

                  if(control.equals("Shift_Details")) {
                     activity.dateLabel.setText(displayText);
                  }

                  if(control.equals("Activity_Details")) {
                     activity.reasonLabel.setText(displayText);
                  }
               }
            } else {
               Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
               if(redirectScreen.equals("Login")) {
                  new SlidingDrawer().userLogout(activity);
               }
            }
            break;
         }
         case 2: {
         JSONObject authResponse2 = response.getJSONObject("authenticationResponse");
            String responseCode2 = authResponse2.getString("responseCode");
            String responseMessage2 = authResponse2.getString("responseMessage");
            String redirectScreen2 = authResponse2.getString("redirectScreen");
            if(responseCode2.equals("200")) {
               JSONArray requestDetailsArray2 = response.getJSONArray("requestDetails");
               // An empty array skips the loop and reaches the return below, leaving every layout
               // and touch listener unchanged.
               if(requestDetailsArray2.length() > 0) {
                  for(int indexY = 0; indexY < requestDetailsArray2.length(); ++indexY) {
                     JSONObject requestObject2 = requestDetailsArray2.getJSONObject(indexY);
                     androidx.lifecycle.JsonFieldHelper.readStrings(requestObject2, "s_TEXT", "s_VALUE", "vC_REC_CODE", "recID");
                     String vC_REC_CODE = requestObject2.getString("vC_SHORTCODE").trim();
                     androidx.lifecycle.JsonFieldHelper.readStrings(requestObject2, "n_FROMTODFLAGE", "n_FROMTOTFLAGE",
                           "n_SHITDETFLAGE", "c_ENABLE_DATE");
                     String c_ENABLE_DATE = requestObject2.getString("c_ENABLE_FROM_TO_DATE").trim();
                     String c_ENABLE_TIME = androidx.lifecycle.JsonFieldHelper.getTrimmedString(requestObject2, "c_ENABLE_FROM_TO_TIME",
                           "c_ENABLE_SHIFT");
                     String c_ACTUAL_IN_OUT = requestObject2.getString("c_ACTUAL_IN_OUT").trim();
                     String c_WORKED_HOURS = requestObject2.getString("c_WORKED_HOURS").trim();
                     String c_ENABLE_ACTIVITY = requestObject2.getString("c_ENABLE_ACTIVITY").trim();
                     String c_ENABLE_ON_EDIT_FROM_TO_TIME = requestObject2.getString("c_ENABLE_ON_EDIT_FROM_TO_TIME").trim();
                     // org.json's getString returns the text "null" for a JSON null, so these are
                     // turned into "" and then fail the "Y" and "N" tests below.
                     if(c_ACTUAL_IN_OUT.equals("null")) {
                        c_ACTUAL_IN_OUT = "";
                     }

                     if(c_WORKED_HOURS.equals("null")) {
                     }

                     if(c_ENABLE_ACTIVITY.equals("null")) {
                        c_ENABLE_ACTIVITY = "";
                     }

                     if(c_ENABLE_ON_EDIT_FROM_TO_TIME.equals("null")) {
                        c_ENABLE_ON_EDIT_FROM_TO_TIME = "";
                     }

                     // The first entry whose short code equals rectificationCode decides the
                     // layout state, and the return below stops the scan there.
                     if(activity.rectificationCode.equals(vC_REC_CODE)) {
                        // timeLayout and correctionLayout are only made visible here, never
                        // hidden, so their earlier state stays when the flag is not "Y".
                        if(c_ENABLE_DATE.equals("Y")) {
                           activity.timeLayout.setVisibility(View.VISIBLE);
                        }

                        if(c_ENABLE_TIME.equals("Y")) {
                           activity.correctionLayout.setVisibility(View.VISIBLE);
                        }

                        // Only an exact "N" hides actionLayout; "" from a null or any other value
                        // shows it.
                        if(c_ACTUAL_IN_OUT.equals("N")) {
                           activity.actionLayout.setVisibility(View.GONE);
                        } else {
                           activity.actionLayout.setVisibility(View.VISIBLE);
                        }

                        // rectifyLayout is shown only for exactly "Y" and hidden otherwise.
                        if(c_ENABLE_ACTIVITY.equals("Y")) {
                           activity.rectifyLayout.setVisibility(View.VISIBLE);
                        } else {
                           activity.rectifyLayout.setVisibility(View.GONE);
                        }

                        // With "Y" the two approved-time inputs get the activity's touch
                        // listeners, so touching them can start editing.
                        if(c_ENABLE_ON_EDIT_FROM_TO_TIME.equals("Y")) {
                           activity.approvedInTimeInput.setOnTouchListener(activity.approvedInTouchListener);
                           activity.approvedOutTimeInput.setOnTouchListener(activity.approvedOutTouchListener);
                        } else {
                           // Otherwise both inputs lose their touch listener, background and
                           // compound drawables, so they show plain text with nothing to tap.
                           activity.approvedInTimeInput.setOnTouchListener(null);
                           activity.approvedInTimeInput.setBackground(null);
                           activity.approvedInTimeInput.setCompoundDrawables(null, null, null, null);
                           activity.approvedOutTimeInput.setOnTouchListener(null);
                           activity.approvedOutTimeInput.setBackground(null);
                           activity.approvedOutTimeInput.setCompoundDrawables(null, null, null, null);
                        }

                        return;
                     }
                  }

                  // Reached when the array is not empty but no entry matches, which also leaves
                  // the screen unchanged.
                  return;
               }
            } else {
               Toast.makeText(activity.getApplicationContext(), responseMessage2, Toast.LENGTH_LONG).show();
               if(redirectScreen2.equals("Login")) {
                  new SlidingDrawer().userLogout(activity);
               }
            }

            return;
         }
 // Same flow as mode 0: every entry's message is toasted and each "Dashboard" entry opens the
 // drawer for the design version.
 default: {
    JSONObject authResponse4 = response.getJSONObject("authenticationResponse");
    String responseCode4 = authResponse4.getString("responseCode");
    String responseMessage4 = authResponse4.getString("responseMessage");
    String redirectScreen4 = authResponse4.getString("redirectScreen");
    if(responseCode4.equals("200")) {
       JSONArray requestDetailsArray4 = response.getJSONArray("requestDetails");

       for(int indexW = 0; indexW < requestDetailsArray4.length(); ++indexW) {
          JSONObject requestObject4 = requestDetailsArray4.getJSONObject(indexW);
          String responseMsg4 = requestObject4.getString("responseMessage").trim();
          String redirectDestination4 = requestObject4.getString("redirectScreen").trim();
          Toast.makeText(activity.getApplicationContext(), responseMsg4, Toast.LENGTH_LONG).show();
          Intent intent;
          if(redirectDestination4.equals("Dashboard")) {
             if(activity.appDesignVersion.equals("V1")) {
                intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                activity.startActivity(intent);
             } else if(!activity.appDesignVersion.equals("V")) {
                // For a design version other than "V1" or "V", continue moves to the next entry,
                // so no activity starts and no transition is applied.
                continue;
             } else {
                intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 5);
                activity.startActivity(intent);
             }

             // Runs once per activity started above, after either the "V1" or the "V" branch.
             activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
          }
       }
    } else {
       Toast.makeText(activity.getApplicationContext(), responseMessage4, Toast.LENGTH_LONG).show();
       if(redirectScreen4.equals("Login")) {
          new SlidingDrawer().userLogout(activity);
       }
    }
 }
      }
   }
}
