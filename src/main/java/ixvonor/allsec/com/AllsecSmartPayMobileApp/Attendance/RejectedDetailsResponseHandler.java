/*
 * Handles the two server replies for the rejected-details screen. Kind 0 reads labelConfig and
 * copies each entry's displayText into the label TextView chosen by its control name. Any other
 * kind scans requestDetails for the entry whose vC_SHORTCODE equals the activity's
 * rectificationCode and uses that entry's flags to show or hide four layout sections. Both kinds
 * toast the server message on a non-200 code and log out when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;

public final class RejectedDetailsResponseHandler implements ResponseCallback {

    public final ApproverAttendanceRejectedDetailsActivity activity;

    public final int kind;

    public RejectedDetailsResponseHandler(ApproverAttendanceRejectedDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onError(String error, String message) {
        // Kind 0 uses the activity as the toast context; other kinds use the application context,
        // which stays valid after the activity finishes.
        switch (kind) {
            case 0:
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        switch (kind) {
            case 0:
                JSONObject authenticationResponse = jsonObject.getJSONObject("authenticationResponse");
                String responseCode = authenticationResponse.getString("responseCode");
                String responseMessage = authenticationResponse.getString("responseMessage");

                String redirect = authenticationResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray labelConfig = jsonObject.getJSONArray("labelConfig");

                    // Each entry is checked against every control name; names that match none are
                    // ignored, and when a control name repeats, the last entry's text wins.
                    for (int i = 0; i < labelConfig.length(); i++) {
                        JSONObject obj = labelConfig.getJSONObject(i);
                        String control = obj.getString("control").trim();
                        String displayText = obj.getString("displayText").trim();


                        if (control.equals("Attendance_Date")) {
                            activity.textViewStatus.setText(displayText);
                        }

                        if (control.equals("Rectification_Type")) {
                            activity.textViewrectificationReason.setText(displayText);
                        }



                        if (control.equals("Actual_InDatetime")) {
                            activity.textViewAttendanceDate.setText(displayText);
                        }

                        if (control.equals("Actual_OutDatetime")) {
                            activity.textViewFooter.setText(displayText);
                        }

                        if (control.equals("Shift_Details")) {
                            activity.textViewEquivalentHours.setText(displayText);
                        }
                        if (control.equals("Activity_Details")) {
                            activity.textViewExtraSpace.setText(displayText);
                        }

                    }
                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if(redirect.equals("Login")) {
                        SlidingDrawer s = new SlidingDrawer();
                        s.userLogout(activity);
                    }


                }


                break;

            default:
                JSONObject authenticationResponse_ = jsonObject.getJSONObject("authenticationResponse");
                String responseCode_ = authenticationResponse_.getString("responseCode");
                String responseMessage_ = authenticationResponse_.getString("responseMessage");

                String redirect_ = authenticationResponse_.getString("redirectScreen");

                if (responseCode_.equals("200")) {
                    JSONArray detailsArray = jsonObject.getJSONArray("requestDetails");

                    if (detailsArray.length() > 0)
                        for (int i = 0; i < detailsArray.length(); i++) {
                            JSONObject obj = detailsArray.getJSONObject(i);
                            androidx.lifecycle.JsonFieldHelper.readStrings(obj, "s_TEXT", "s_VALUE", "vC_REC_CODE", "recID");
                            // A key missing from getString throws JSONException out of onResponse,
                            // leaving any sections already changed as they are.
                            String shortcode = obj.getString("vC_SHORTCODE").trim();

                            androidx.lifecycle.JsonFieldHelper.readStrings(obj, "n_FROMTODFLAGE", "n_FROMTOTFLAGE", "n_SHITDETFLAGE", "c_ENABLE_DATE");
                            String enableFromTo = obj.getString("c_ENABLE_FROM_TO_DATE").trim();
                            String enableShiftDetails = androidx.lifecycle.JsonFieldHelper.getTrimmedString(obj, "c_ENABLE_FROM_TO_TIME", "c_ENABLE_SHIFT");

                            String C_ACTUAL_IN_OUT = obj.getString("c_ACTUAL_IN_OUT").trim();

                            String C_WORKED_HOURS = obj.getString("c_WORKED_HOURS").trim();

                            String C_ENABLE_ACTIVITY = obj.getString("c_ENABLE_ACTIVITY").trim();

                            // Flags that arrive as JSON null read back as "null" and are blanked,
                            // so they fall into the not-"N" and not-"Y" branches below.
                            if(C_ACTUAL_IN_OUT.equals("null")){C_ACTUAL_IN_OUT="";}
                            C_WORKED_HOURS.equals("null");
                            if(C_ENABLE_ACTIVITY.equals("null")){C_ENABLE_ACTIVITY="";}

                            // activity.rectificationCode must be non-null; entries whose short
                            // code differs are skipped.
                            if (activity.rectificationCode.equals(shortcode)){

                                // Sections one and two are only ever made visible here, never
                                // hidden, so their starting visibility holds when the flag is not
                                // "Y".
                                if (enableFromTo.equals("Y")) {
                                    activity.layoutOne.setVisibility(View.VISIBLE);
                                }

                                if (enableShiftDetails.equals("Y")) {
                                    activity.layoutTwo.setVisibility(View.VISIBLE);
                                }

                                // Section three is hidden only for "N", so a blank flag leaves it
                                // visible; section four is the reverse and is visible only for
                                // "Y". For example, both flags "" give layoutThree VISIBLE and
                                // layoutFour GONE.
                                if (C_ACTUAL_IN_OUT.equals("N")) {
                                    activity.layoutThree.setVisibility(View.GONE);
                                }else{activity.layoutThree.setVisibility(View.VISIBLE);}


                                if (C_ENABLE_ACTIVITY.equals("Y")) {
                                    activity.layoutFour.setVisibility(View.VISIBLE);
                                }else{activity.layoutFour.setVisibility(View.GONE);}



                                // This break leaves the for loop, not the switch, so only the
                                // first matching entry applies; the switch then ends because
                                // default is its last case.
                                break;

                            }

                        }
                }
                else {
                    // The toast uses the application context here, but userLogout still receives
                    // the activity.
                    Toast.makeText(activity.getApplicationContext(), responseMessage_, Toast.LENGTH_LONG).show();
                    if(redirect_.equals("Login")) {
                        SlidingDrawer s = new SlidingDrawer();
                        s.userLogout(activity);
                    }
                }
        }
    }
}
