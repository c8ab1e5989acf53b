/*
 * Applies server replies to an AttendanceEditSavedSubmit screen by writing straight into its
 * public views, lists and static fields, so those must exist before a reply arrives. Each instance
 * serves one request, and mode picks the reply shape. Mode 0 carries label texts and the date
 * format, 1 actual in and out times with worked hours, and 2 shift and activity choice lists. Mode
 * 4 says which fields to show for the chosen rectification type, while 3 or any other value is a
 * submit or cancel result that may move to the dashboard. Every mode first reads
 * authenticationResponse: code "200" means success, and anything else toasts the message and logs
 * the user out when the redirect is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;
import app.calendar.model.StringHolder;
import app.items.ListItem;

public final class AttendanceResponseHandler implements ResponseCallback {
    /**
     * Selects the branch in both onError and onResponse; values outside 0 to 4 take the default
     * branches.
     */
    public final int mode;
    public final AttendanceEditSavedSubmit host;

    public AttendanceResponseHandler(AttendanceEditSavedSubmit host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Only the error code is shown, never errorMessage. Mode 1 and the default toast through the
     * application context, the other modes through the activity itself.
     */
    @Override
    public final void onError(String errorCode, String errorMessage) {
        int mode = this.mode;
        Context context = this.host;
        switch (mode) {
            case 0:
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context.getApplicationContext(), errorCode, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(context, errorCode, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context.getApplicationContext(), errorCode, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject root) throws JSONException {
        int mode = this.mode;
        AttendanceEditSavedSubmit host = this.host;
        switch (mode) {
            case 0: {
                // All three status fields are required even on success, because each one is read
                // before responseCode is checked.
                JSONObject responseObj = root.getJSONObject("authenticationResponse");
                String responseCode = responseObj.getString("responseCode");
                String responseMessage = responseObj.getString("responseMessage");
                String redirectScreen = responseObj.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray jsonArray = root.getJSONArray("labelConfig");
                    // Each entry's trimmed control name is matched exactly. Names with no match
                    // are ignored, and a repeated name leaves the last entry's text on the label.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String drawable = jsonObject.getString("control").trim();
                        String text = jsonObject.getString("displayText").trim();
                        if (drawable.equals("Attendance_Date")) {
                            host.submitLabel.setText(text);
                        }
                        if (drawable.equals("Rectification_Type")) {
                            host.rectificationLabel.setText(text);
                        }
                        if (drawable.equals("Actual_InDatetime")) {
                            host.inDateLabel.setText(text);
                        }
                        if (drawable.equals("Actual_OutDatetime")) {
                            host.outDateLabel.setText(text);
                        }
                        if (drawable.equals("WorkedHours")) {
                            host.footerLabel.setText(text);
                        }
                        if (drawable.equals("Shift_Details")) {
                            host.shiftLabel.setText(text);
                        }
                        if (drawable.equals("Activity_Details")) {
                            host.activityLabel.setText(text);
                        }
                        if (drawable.equals("StartDate")) {
                            host.employeeLabel.setText(text);
                        }
                        if (drawable.equals("EndDate")) {
                            host.extraLabel.setText(text);
                        }
                        if (drawable.equals("StartTime")) {
                            host.inTimeLabel.setText(text);
                        }
                        if (drawable.equals("EndTime")) {
                            host.outTimeLabel.setText(text);
                        }
                        if (drawable.equals("Remarks")) {
                            host.remarksLabel.setText(text);
                        }
                    }
                    // getString returns a JSON null as the text "null", so both that and an empty
                    // value fall back to dd/MM/yyyy. For example, an empty dateFormat leaves
                    // dateFormatPattern set to dd/MM/yyyy.
                    String dFormat = root.getString("dateFormat");
                    host.dateFormatPattern = dFormat;
                    if (dFormat.equals("") || host.dateFormatPattern.equals("null")) {
                        host.dateFormatPattern = "dd/MM/yyyy";
                    }
                    // The shared static formatter is built with dd/MM/yyyy in every case and does
                    // not read dateFormatPattern.
                    AttendanceEditSavedSubmit.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    return;
                }
                Toast.makeText(host, responseMessage, Toast.LENGTH_LONG).show();
                // Logout goes through a new SlidingDrawer instance, given this screen as its
                // context.
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(host);
                    return;
                }
                return;
            }
            case 1: {
                JSONObject leaveResponse = root.getJSONObject("authenticationResponse");
                String leaveResponseCode = leaveResponse.getString("responseCode");
                String leaveResponseMessage = leaveResponse.getString("responseMessage");
                String leaveRedirectScreen = leaveResponse.getString("redirectScreen");
                if (leaveResponseCode.equals("200")) {
                    JSONArray requestArray = root.getJSONArray("requestDetails");
                    if (requestArray.length() > 0) {
                        // Each entry overwrites the same three views, so with several entries only
                        // the last one's values stay on screen.
                        for (int j = 0; j < requestArray.length(); j++) {
                            JSONObject requestObj = requestArray.getJSONObject(j);
                            String fromDate = requestObj.getString("s_AFROM_DATE").trim();
                            String toDate = requestObj.getString("s_ATODATE").trim();
                            String workedHours = requestObj.getString("s_WORKED_HOURS").trim();
                            // The value is discarded, but the read still makes shifT_DETAILS a
                            // required key.
                            requestObj.getString("shifT_DETAILS").trim();
                            host.inLabelView.setText(fromDate);
                            host.outLabelView.setText(toDate);
                            host.footerView.setText(workedHours);
                        }
                    } else {
                        // An empty list clears the previous values instead of leaving stale ones.
                        host.inLabelView.setText("");
                        host.outLabelView.setText("");
                        host.footerView.setText("");
                    }
                } else {
                    Toast.makeText(host.getApplicationContext(), leaveResponseMessage, Toast.LENGTH_LONG).show();
                    if (leaveRedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(host);
                    }
                }
                return;
            }
            case 2: {
                JSONObject recipientResponse = root.getJSONObject("authenticationResponse");
                String recipientResponseCode = recipientResponse.getString("responseCode");
                String recipientResponseMessage = recipientResponse.getString("responseMessage");
                String recipientRedirectScreen = recipientResponse.getString("redirectScreen");
                if (recipientResponseCode.equals("200")) {
                    JSONArray recipientList = root.getJSONArray("requestDetails");
                    // shiftList is cleared but inTimeList is not. add(k, …) inserts at position k,
                    // which stays within bounds because k counts up from 0 and never exceeds the
                    // list's size.
                    host.shiftList.clear();
                    for (int k = 0; k < recipientList.length(); k++) {
                        JSONObject recipientObj = recipientList.getJSONObject(k);
                        String employeeId = androidx.lifecycle.JsonFieldHelper.getTrimmedString(recipientObj, "n_EMPLOYEE_ID", "s_TEXT");
                        String value = recipientObj.getString("s_VALUE").trim();
                        // For each element, shiftList gets the helper's result and inTimeList gets
                        // that element's s_VALUE, at the same loop index.
                        host.shiftList.add(employeeId);
                        host.inTimeList.add(k, new ListItem(value));
                    }
                    JSONArray activityArray = root.getJSONArray("requestActivityDetails");
                    // Both lists are cleared first. After the loop, index m of outTimeList holds
                    // the s_VALUE and index m of activityList the s_TEXT of the same entry.
                    host.outTimeList.clear();
                    host.activityList.clear();
                    for (int m = 0; m < activityArray.length(); m++) {
                        JSONObject activityObj = activityArray.getJSONObject(m);
                        String textVal = activityObj.getString("s_TEXT").trim();
                        String valueText = activityObj.getString("s_VALUE").trim();
                        host.outTimeList.add(m, new StringHolder(valueText));
                        host.activityList.add(textVal);
                    }
                } else {
                    Toast.makeText(host, recipientResponseMessage, Toast.LENGTH_LONG).show();
                    if (recipientRedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(host);
                    }
                }
                return;
            }
            case 3: {
                JSONObject cancelResponse = root.getJSONObject("authenticationResponse");
                String cancelResponseCode = cancelResponse.getString("responseCode");
                String cancelResponseMessage = cancelResponse.getString("responseMessage");
                String cancelRedirectScreen = cancelResponse.getString("redirectScreen");
                if (cancelResponseCode.equals("200")) {
                    JSONArray requestList = root.getJSONArray("requestDetails");
                    // Every entry is toasted, and each entry with a Dashboard redirect starts its
                    // own activity.
                    for (int n = 0; n < requestList.length(); n++) {
                        JSONObject requestObj = requestList.getJSONObject(n);
                        String respMsg = requestObj.getString("responseMessage").trim();
                        String redirectScreen = requestObj.getString("redirectScreen").trim();
                        Toast.makeText(host.getApplicationContext(), respMsg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Dashboard")) {
                            // Design "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer on
                            // page 3. Any other version stays on this screen.
                            if (host.appDesignVersion.equals("V1")) {
                                host.startActivity(new Intent(host.getApplicationContext(), SlidingDrawer_New_K.class));
                                host.overridePendingTransition(R.anim.popup_show, R.anim.popup_hide);
                            } else if (host.appDesignVersion.equals("V")) {
                                Intent drawerIntent = new Intent(host.getApplicationContext(), SlidingDrawer.class);
                                drawerIntent.putExtra("pageno", 3);
                                host.startActivity(drawerIntent);
                                host.overridePendingTransition(R.anim.popup_show, R.anim.popup_hide);
                            }
                        }
                    }
                } else {
                    Toast.makeText(host.getApplicationContext(), cancelResponseMessage, Toast.LENGTH_LONG).show();
                    if (cancelRedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(host);
                    }
                }
                return;
            }
            case 4: {
                JSONObject editResponse = root.getJSONObject("authenticationResponse");
                String editResponseCode = editResponse.getString("responseCode");
                String editResponseMessage = editResponse.getString("responseMessage");
                String editRedirectScreen = editResponse.getString("redirectScreen");
                if (editResponseCode.equals("200")) {
                    // An empty array changes nothing. Otherwise entries are scanned until one's
                    // vC_SHORTCODE equals the host's rectificationCode. That entry alone sets the
                    // visibility and the method then returns; if no entry matches, nothing
                    // changes.
                    JSONArray editArray = root.getJSONArray("requestDetails");
                    if (editArray.length() > 0) {
                        for (int p = 0; p < editArray.length(); p++) {
                            JSONObject editObj = editArray.getJSONObject(p);
                            // The results of these helper calls are not kept.
                            androidx.lifecycle.JsonFieldHelper.readStrings(editObj, "s_TEXT", "s_VALUE", "vC_REC_CODE", "recID");
                            String shortCode = editObj.getString("vC_SHORTCODE").trim();
                            androidx.lifecycle.JsonFieldHelper.readStrings(editObj, "n_FROMTODFLAGE", "n_FROMTOTFLAGE",
                                    "n_SHITDETFLAGE", "c_ENABLE_DATE");
                            String fromToDateEnabledFlag = editObj.getString("c_ENABLE_FROM_TO_DATE").trim();
                            String fromToTimeEnabledFlag = editObj.getString("c_ENABLE_FROM_TO_TIME").trim();
                            String shiftEnabledFlag = editObj.getString("c_ENABLE_SHIFT").trim();
                            String actualInOutFlag = editObj.getString("c_ACTUAL_IN_OUT").trim();
                            String workedHoursEnabledFlag = editObj.getString("c_WORKED_HOURS").trim();
                            String activityEnabledFlag = editObj.getString("c_ENABLE_ACTIVITY").trim();
                            String editFromToEnabledFlag = editObj.getString("c_ENABLE_ON_EDIT_FROM_TO_DATE").trim();
                            // Turning the text "null" into an empty string sends these flags to
                            // the default branches below. In/out labels and worked hours are shown
                            // unless the flag is exactly "N", and the activity layout is hidden
                            // unless its flag is exactly "Y".
                            if (actualInOutFlag.equals("null")) {
                                actualInOutFlag = "";
                            }
                            if (workedHoursEnabledFlag.equals("null")) {
                                workedHoursEnabledFlag = "";
                            }
                            if (activityEnabledFlag.equals("null")) {
                                activityEnabledFlag = "";
                            }
                            if (editFromToEnabledFlag.equals("null")) {
                                editFromToEnabledFlag = "";
                            }
                            if (host.rectificationCode.equals(shortCode)) {
                                // The date, time and shift layouts are only ever made visible
                                // here, never hidden. A flag other than "Y" leaves them with
                                // whatever visibility they already had.
                                if (fromToDateEnabledFlag.equals("Y")) {
                                    host.inDateLayout.setVisibility(View.VISIBLE);
                                    host.outDateLayout.setVisibility(View.VISIBLE);
                                }
                                if (fromToTimeEnabledFlag.equals("Y")) {
                                    host.inTimeLayout.setVisibility(View.VISIBLE);
                                    host.outTimeLayout.setVisibility(View.VISIBLE);
                                }
                                if (shiftEnabledFlag.equals("Y")) {
                                    host.shiftLayout.setVisibility(View.VISIBLE);
                                }
                                if (actualInOutFlag.equals("N")) {
                                    host.inLabelView.setVisibility(View.GONE);
                                    host.outLabelView.setVisibility(View.GONE);
                                } else {
                                    host.inLabelView.setVisibility(View.VISIBLE);
                                    host.outLabelView.setVisibility(View.VISIBLE);
                                }
                                if (workedHoursEnabledFlag.equals("N")) {
                                    host.footerView.setVisibility(View.GONE);
                                } else {
                                    host.footerView.setVisibility(View.VISIBLE);
                                }
                                if (activityEnabledFlag.equals("Y")) {
                                    host.activityLayout.setVisibility(View.VISIBLE);
                                } else {
                                    host.activityLayout.setVisibility(View.GONE);
                                }
                                // With "N", both static date fields lose their touch listener and
                                // background, so they no longer open pickers. Any other value
                                // gives the in-date field datePickerTouchListener and the out-date
                                // field dateTouchListener.
                                if (editFromToEnabledFlag.equals("N")) {
                                    AttendanceEditSavedSubmit.inDateEditText.setOnTouchListener(null);
                                    AttendanceEditSavedSubmit.outDateEditText.setOnTouchListener(null);
                                    AttendanceEditSavedSubmit.inDateEditText.setBackground(null);
                                    AttendanceEditSavedSubmit.outDateEditText.setBackground(null);
                                    return;
                                }
                                AttendanceEditSavedSubmit.inDateEditText.setOnTouchListener(host.datePickerTouchListener);
                                AttendanceEditSavedSubmit.outDateEditText.setOnTouchListener(host.dateTouchListener);
                                return;
                            }
                        }
                        return;
                    }
                } else {
                    Toast.makeText(host.getApplicationContext(), editResponseMessage, Toast.LENGTH_LONG).show();
                    if (editRedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(host);
                    }
                }
                return;
            }
            default: {
                // Handles a submit result the same way as case 3, for mode 5 and any other value
                // outside 0 to 4.
                JSONObject submitResponse = root.getJSONObject("authenticationResponse");
                String submitCode = submitResponse.getString("responseCode");
                String submitMessage = submitResponse.getString("responseMessage");
                String submitRedirectScreen = submitResponse.getString("redirectScreen");
                if (submitCode.equals("200")) {
                    JSONArray submitArray = root.getJSONArray("requestDetails");
                    for (int q = 0; q < submitArray.length(); q++) {
                        JSONObject submitObj = submitArray.getJSONObject(q);
                        String respMsg = submitObj.getString("responseMessage").trim();
                        String redirectScreen = submitObj.getString("redirectScreen").trim();
                        Toast.makeText(host.getApplicationContext(), respMsg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Dashboard")) {
                            if (host.appDesignVersion.equals("V1")) {
                                host.startActivity(new Intent(host.getApplicationContext(), SlidingDrawer_New_K.class));
                            } else {
                                // For a version other than "V1" or "V", continue moves to the next
                                // entry and also skips the transition animation.
                                if (!host.appDesignVersion.equals("V")) {
                                    continue;
                                }
                                Intent drawerIntent = new Intent(host.getApplicationContext(), SlidingDrawer.class);
                                drawerIntent.putExtra("pageno", 3);
                                host.startActivity(drawerIntent);
                            }
                            host.overridePendingTransition(R.anim.popup_show, R.anim.popup_hide);
                        }
                    }
                } else {
                    Toast.makeText(host.getApplicationContext(), submitMessage, Toast.LENGTH_LONG).show();
                    if (submitRedirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(host);
                    }
                }
                return;
            }
        }
    }
}
