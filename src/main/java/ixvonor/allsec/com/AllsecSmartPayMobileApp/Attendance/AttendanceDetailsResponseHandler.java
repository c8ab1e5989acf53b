/*
 * Turns the server's JSON replies for the attendance request details screen into UI updates on the
 * activity, with the action code deciding how the reply is read. Action 0 applies label texts.
 * Action 1 shows or hides detail sections for the request's rectification type. Any other action,
 * including the 2 used after a cancel, shows the outcome in an alert the user cannot cancel. Every
 * branch first reads authenticationResponse. A responseCode other than "200" shows its message as
 * a toast and logs the user out through a new SlidingDrawer when redirectScreen is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

public final class AttendanceDetailsResponseHandler implements ResponseCallback {
    /**
     * Selects the branch in both onError and onResponse, and never changes after construction.
     */
    public final int action;
    public final AttendanceApprovedRejectedDeatailslActivity activity;

    public AttendanceDetailsResponseHandler(AttendanceApprovedRejectedDeatailslActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onError(String str, String str2) {
        Context context = this.activity;
        switch (this.action) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        String redirect = "";
        int index = 0;
        AttendanceApprovedRejectedDeatailslActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // The code is compared as text: "200" takes the success path, while "201" or an
                // empty value goes to the error path.
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray labelConfig = response.getJSONArray("labelConfig");
                    // Each entry maps one control key to one text view, and keys not listed are
                    // ignored. If a key appears twice, the later entry's text is the one left on
                    // screen.
                    for (; index < labelConfig.length(); index++) {
                        JSONObject label = labelConfig.getJSONObject(index);
                        // Both key and text are trimmed, so " StartDate " still matches StartDate.
                        String control = label.getString("control").trim();
                        String displayText = label.getString("displayText").trim();
                        if (control.equals("Attendance_Date")) {
                            activity.textViewHeader.setText(displayText);
                        }
                        if (control.equals("Rectification_Type")) {
                            activity.textViewTitle.setText(displayText);
                        }
                        if (control.equals("Actual_InDatetime")) {
                            activity.textViewFooter.setText(displayText);
                        }
                        if (control.equals("Actual_OutDatetime")) {
                            activity.textViewExtraSpace.setText(displayText);
                        }
                        if (control.equals("Shift_Details")) {
                            activity.textViewShiftName.setText(displayText);
                        }
                        if (control.equals("Activity_Details")) {
                            activity.textViewSummaryView.setText(displayText);
                        }
                        if (control.equals("StartDate")) {
                            activity.txtnewKnIn.setText(displayText);
                        }
                        if (control.equals("EndDate")) {
                            activity.txtnewKnOut.setText(displayText);
                        }
                        if (control.equals("StartTime")) {
                            activity.txtactKnIn.setText(displayText);
                        }
                        if (control.equals("EndTime")) {
                            activity.txtactKnOut.setText(displayText);
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    // Only an exact "Login" triggers logout. Any other redirect value leaves the
                    // user on this screen with just the toast.
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            }
            case 1: {
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // An empty array skips the loop and leaves every section's visibility as it
                    // was.
                    if (requestDetails.length() > 0) {
                        for (int i = 0; i < requestDetails.length(); i++) {
                            JSONObject detail = requestDetails.getJSONObject(i);
                            JsonFieldHelper.readStrings(detail, "s_TEXT", "s_VALUE", "vC_REC_CODE", "recID");
                            String shortCode = detail.getString("vC_SHORTCODE").trim();
                            JsonFieldHelper.readStrings(detail, "n_FROMTODFLAGE", "n_FROMTOTFLAGE", "n_SHITDETFLAGE", "c_ENABLE_DATE");
                            String enableFromToDate = detail.getString("c_ENABLE_FROM_TO_DATE").trim();
                            String enableFromToTime = detail.getString("c_ENABLE_FROM_TO_TIME").trim();
                            String enableShift = detail.getString("c_ENABLE_SHIFT").trim();
                            String actualInOut = detail.getString("c_ACTUAL_IN_OUT").trim();
                            String workedHours = detail.getString("c_WORKED_HOURS").trim();
                            String enableActivity = detail.getString("c_ENABLE_ACTIVITY").trim();
                            // A flag read as the text "null" becomes an empty string, so the
                            // checks below treat it like any other value that is not "Y" or "N".
                            if (actualInOut.equals("null")) {
                                actualInOut = "";
                            }
                            workedHours.equals("null");
                            if (enableActivity.equals("null")) {
                                enableActivity = "";
                            }
                            // Only the entry matching the current rectification type drives the layout
                            if (activity.rectificationCode.equals(shortCode)) {
                                // The first three sections are only ever made visible here, never
                                // hidden, so their default in the layout decides what a flag other
                                // than "Y" shows.
                                if (enableFromToDate.equals("Y")) {
                                    activity.layoutFirst.setVisibility(View.VISIBLE);
                                }
                                if (enableFromToTime.equals("Y")) {
                                    activity.layoutSecond.setVisibility(View.VISIBLE);
                                }
                                if (enableShift.equals("Y")) {
                                    activity.layoutThird.setVisibility(View.VISIBLE);
                                }
                                // Only an exact "N" hides the in/out section. For example, "Y" or
                                // an empty (null-mapped) flag gives VISIBLE, while "N" gives GONE.
                                if (actualInOut.equals("N")) {
                                    activity.layoutFourth.setVisibility(View.GONE);
                                } else {
                                    activity.layoutFourth.setVisibility(View.VISIBLE);
                                }
                                // The activity section is hidden for any value other than "Y".
                                // Both paths return, so entries after the first match are never
                                // read.
                                if (enableActivity.equals("Y")) {
                                    activity.layoutFifth.setVisibility(View.VISIBLE);
                                    return;
                                }
                                activity.layoutFifth.setVisibility(View.GONE);
                                return;
                            }
                        }
                        // Reached when no entry's short code matches the activity's rectification
                        // code. In that case no visibility changes.
                        return;
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            }
            default: {
                JSONObject authentication = response.getJSONObject("authenticationResponse");
                String responseCode = authentication.getString("responseCode");
                String responseMessage = authentication.getString("responseMessage");
                String redirectScreen = authentication.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // Only the last entry's responseMessage and redirectScreen survive the loop.
                    // An empty array leaves reason unchanged and redirect empty, which
                    // selects listener action 1.
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        activity.reason = detail.getString("responseMessage").trim();
                        redirect = detail.getString("redirectScreen").trim();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Attendance Alert");
                    // Not cancelable, so the user has to press the button and the listener's
                    // action always runs.
                    builder.setCancelable(false);
                    builder.setMessage(activity.reason);
                    String buttonText;
                    ApprovedRejectedDialogListener listener;
                    // Both branches use the same R.string.ok label, and only the listener action
                    // differs. For example, redirect "Dashboard" gives action 0, while "Login", ""
                    // or any other value gives action 1.
                    if (redirect.equals("Dashboard")) {
                        buttonText = activity.getResources().getString(R.string.ok);
                        // The listener receives this handler instance rather than the activity,
                        // together with its action code.
                        listener = new ApprovedRejectedDialogListener(this, 0);
                    } else {
                        buttonText = activity.getResources().getString(R.string.ok);
                        listener = new ApprovedRejectedDialogListener(this, 1);
                    }
                    builder.setPositiveButton(buttonText, listener);
                    builder.create().show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            }
        }
    }
}
