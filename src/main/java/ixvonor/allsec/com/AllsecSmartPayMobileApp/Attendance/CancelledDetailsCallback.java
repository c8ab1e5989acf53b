/*
 * Handles the two server replies for the cancelled-attendance details screen and writes the
 * results straight into that activity's views. The type chosen at construction picks the reply.
 * Type 0 is a label configuration whose display texts become header and field captions. Any other
 * type is a list of rectification types whose flags show or hide five layout sections for the
 * activity's rectificationCode. Both replies first check authenticationResponse. Any code other
 * than "200" shows the server message as a toast, and a redirectScreen of "Login" also logs the
 * user out.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import api.ResponseCallback;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class CancelledDetailsCallback implements ResponseCallback {
    /**
     * 0 selects the label-configuration reply, and any other value selects the request-details
     * reply.
     */
    public final int type;
    public final AttendanceCancelledDetailsAcivity activity;

    public CancelledDetailsCallback(AttendanceCancelledDetailsAcivity attendanceCancelledDetailsAcivity, int type) {
        this.type = type;
        this.activity = attendanceCancelledDetailsAcivity;
    }

    @Override // api.ResponseCallback
    public final void onError(String str, String str2) {
        AttendanceCancelledDetailsAcivity attendanceCancelledDetailsAcivity = this.activity;
        switch (this.type) {
            case 0:
                Toast.makeText(attendanceCancelledDetailsAcivity, str, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(attendanceCancelledDetailsAcivity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override // api.ResponseCallback
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        AttendanceCancelledDetailsAcivity attendanceCancelledDetailsAcivity = this.activity;
        int index = 0;
        switch (this.type) {
            case 0:
                JSONObject authResponse = jSONObject.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // Compared as a string, so only an exact "200" takes the success path.
                if (responseCode.equals("200")) {
                    JSONArray labelConfig = jSONObject.getJSONArray("labelConfig");
                    // Each label is checked against all ten control names. If a control appears
                    // twice, the later display text wins, and unknown controls are skipped.
                    while (index < labelConfig.length()) {
                        JSONObject label = labelConfig.getJSONObject(index);
                        String control = label.getString("control").trim();
                        String displayText = label.getString("displayText").trim();
                        if (control.equals("Attendance_Date")) {
                            attendanceCancelledDetailsAcivity.textViewHeader.setText(displayText);
                        }
                        if (control.equals("Rectification_Type")) {
                            attendanceCancelledDetailsAcivity.textViewTitle.setText(displayText);
                        }
                        if (control.equals("Actual_InDatetime")) {
                            attendanceCancelledDetailsAcivity.textViewFooter.setText(displayText);
                        }
                        if (control.equals("Actual_OutDatetime")) {
                            attendanceCancelledDetailsAcivity.textViewExtraSpace.setText(displayText);
                        }
                        if (control.equals("Shift_Details")) {
                            attendanceCancelledDetailsAcivity.textViewShiftName.setText(displayText);
                        }
                        if (control.equals("Activity_Details")) {
                            attendanceCancelledDetailsAcivity.textViewSummaryView.setText(displayText);
                        }
                        if (control.equals("StartDate")) {
                            attendanceCancelledDetailsAcivity.txtnewKnIn.setText(displayText);
                        }
                        if (control.equals("EndDate")) {
                            attendanceCancelledDetailsAcivity.txtnewKnOut.setText(displayText);
                        }
                        if (control.equals("StartTime")) {
                            attendanceCancelledDetailsAcivity.txtactKnIn.setText(displayText);
                        }
                        if (control.equals("EndTime")) {
                            attendanceCancelledDetailsAcivity.txtactKnOut.setText(displayText);
                        }
                        index++;
                    }
                    break;
                } else {
                    // The error branch changes no labels. Only redirectScreen "Login" also ends
                    // the session.
                    Toast.makeText(attendanceCancelledDetailsAcivity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(attendanceCancelledDetailsAcivity);
                        break;
                    }
                }
                break;
            default:
                JSONObject detailsResponse = jSONObject.getJSONObject("authenticationResponse");
                String detailsCode = detailsResponse.getString("responseCode");
                String detailsMessage = detailsResponse.getString("responseMessage");
                String detailsRedirect = detailsResponse.getString("redirectScreen");
                if (detailsCode.equals("200")) {
                    // Searches the rectification types for the one whose vC_SHORTCODE equals the
                    // activity's rectificationCode. An empty array or no match leaves all layouts
                    // untouched.
                    JSONArray requestDetails = jSONObject.getJSONArray("requestDetails");
                    if (requestDetails.length() > 0) {
                        for (int detailIndex = 0; detailIndex < requestDetails.length(); detailIndex++) {
                            JSONObject detail = requestDetails.getJSONObject(detailIndex);
                            androidx.lifecycle.JsonFieldHelper.readStrings(detail, "s_TEXT", "s_VALUE", "vC_REC_CODE", "recID");
                            String shortCode = detail.getString("vC_SHORTCODE").trim();
                            androidx.lifecycle.JsonFieldHelper.readStrings(detail, "n_FROMTODFLAGE", "n_FROMTOTFLAGE", "n_SHITDETFLAGE", "c_ENABLE_DATE");
                            String enableFromToDate = detail.getString("c_ENABLE_FROM_TO_DATE").trim();
                            String enableFromToTime = detail.getString("c_ENABLE_FROM_TO_TIME").trim();
                            String enableShift = detail.getString("c_ENABLE_SHIFT").trim();
                            String actualInOut = detail.getString("c_ACTUAL_IN_OUT").trim();
                            String workedHours = detail.getString("c_WORKED_HOURS").trim();
                            String enableActivity = detail.getString("c_ENABLE_ACTIVITY").trim();
                            // The server can send the text "null", so it is mapped to an empty
                            // string and the checks below treat it as not set.
                            if (actualInOut.equals("null")) {
                                actualInOut = "";
                            }
                            workedHours.equals("null");
                            if (enableActivity.equals("null")) {
                                enableActivity = "";
                            }
                            if (attendanceCancelledDetailsAcivity.rectificationCode.equals(shortCode)) {
                                // The first three sections are only ever made visible here, never
                                // hidden, so they keep their current visibility when the flag is
                                // not "Y".
                                if (enableFromToDate.equals("Y")) {
                                    attendanceCancelledDetailsAcivity.layoutFirst.setVisibility(View.VISIBLE);
                                }
                                if (enableFromToTime.equals("Y")) {
                                    attendanceCancelledDetailsAcivity.layoutSecond.setVisibility(View.VISIBLE);
                                }
                                if (enableShift.equals("Y")) {
                                    attendanceCancelledDetailsAcivity.layoutThird.setVisibility(View.VISIBLE);
                                }
                                // Example: c_ACTUAL_IN_OUT of "null" becomes "", which is not "N",
                                // so the fourth section is shown. Only an explicit "N" hides it.
                                if (actualInOut.equals("N")) {
                                    attendanceCancelledDetailsAcivity.layoutFourth.setVisibility(View.GONE);
                                } else {
                                    attendanceCancelledDetailsAcivity.layoutFourth.setVisibility(View.VISIBLE);
                                }
                                // The fifth section works the other way round: it is shown only
                                // for "Y", so "null", "N" or any other value hides it.
                                if (enableActivity.equals("Y")) {
                                    attendanceCancelledDetailsAcivity.layoutFifth.setVisibility(View.VISIBLE);
                                } else {
                                    attendanceCancelledDetailsAcivity.layoutFifth.setVisibility(View.GONE);
                                }
                                // Only the first matching rectification type is applied
                                return;
                            }
                        }
                    }
                    break;
                } else {
                    // Same failure handling as the label reply, but the toast uses the application
                    // context.
                    Toast.makeText(attendanceCancelledDetailsAcivity.getApplicationContext(), detailsMessage, Toast.LENGTH_LONG).show();
                    if (detailsRedirect.equals("Login")) {
                        new SlidingDrawer().userLogout(attendanceCancelledDetailsAcivity);
                        break;
                    }
                }
                break;
        }
    }
}
