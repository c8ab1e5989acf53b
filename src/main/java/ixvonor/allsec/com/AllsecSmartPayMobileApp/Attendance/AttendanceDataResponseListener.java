/*
 * Parses three kinds of server reply for the attendance correction screen and stores the results
 * in static lists and fields of AttendanceCorrectionActivity; AttendanceTouchListener2 later reads
 * these to build its pick dialogs. Type 0 loads the correction types for the chosen date, and type
 * 1 fills the actual in, out, worked hours and shift fields. Any other type loads the shift and
 * activity options. Each branch accepts only responseCode "200"; otherwise it toasts the message
 * and logs out when redirectScreen is "Login". Toasts use the activity passed to the constructor,
 * not the screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.Activity;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;
import app.calendar.model.ApprovalItem;
import app.calendar.model.StringHolder;
import app.items.ListItem;

/**
 * Each instance serves one request, and its type must match the reply it parses.
 */
public final class AttendanceDataResponseListener implements ResponseCallback {

    public final AttendanceCorrectionActivity screen;
    public final Activity activity;
    public final int type;

    public AttendanceDataResponseListener(AttendanceCorrectionActivity screen, Activity activity, int type) {
        this.type = type;
        this.screen = screen;
        this.activity = activity;
    }

    /**
     * Every branch shows message in a long toast, and detail is not used.
     */
    @Override
    public final void onError(String message, String detail) {
        switch (type) {
            case 0:
                Toast toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast.show();
                break;
            case 1:
                Toast toast1 = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast1.show();
                break;
            default:
                Toast toast2 = Toast.makeText(activity, message, Toast.LENGTH_LONG);
                toast2.show();
                break;
        }
    }

    /**
     * A missing key throws JSONException out of this method. Whatever was already written to the
     * shared lists stays there.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (type) {
            case 0: {
                JSONObject responseJson = response.getJSONObject("authenticationResponse");
                String responseCode = responseJson.getString("responseCode");
                String responseMessage = responseJson.getString("responseMessage");
                String redirectScreen = responseJson.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // dateList is emptied first, so repeated loads don't pile up options, but
                    // outTimeList is not cleared here.
                    AttendanceCorrectionActivity.dateList.clear();
                    // An empty array means no correction type is left for this date, and a toast
                    // reports it.
                    if (requestDetails.length() > 0) {
                        for (int i = 0; i < requestDetails.length(); i++) {
                            JSONObject item = requestDetails.getJSONObject(i);
                            String s_TEXT = item.getString("s_TEXT").trim();
                            String s_VALUE = androidx.lifecycle.JsonFieldHelper.getTrimmedString(item, "s_VALUE", "vC_REC_CODE", "recID");
                            androidx.lifecycle.JsonFieldHelper.readStrings(item, "vC_SHORTCODE", "n_FROMTODFLAGE", "n_FROMTOTFLAGE", "n_SHITDETFLAGE");
                            String c_ENABLE_DATE = item.getString("c_ENABLE_DATE").trim();
                            String c_ENABLE_FROM_TO_DATE = item.getString("c_ENABLE_FROM_TO_DATE").trim();
                            String c_ENABLE_FROM_TO_TIME = item.getString("c_ENABLE_FROM_TO_TIME").trim();
                            String c_ENABLE_SHIFT = item.getString("c_ENABLE_SHIFT").trim();
                            String c_ACTUAL_IN_OUT = item.getString("c_ACTUAL_IN_OUT").trim();
                            String c_WORKED_HOURS = item.getString("c_WORKED_HOURS").trim();
                            String c_ENABLE_ACTIVITY = item.getString("c_ENABLE_ACTIVITY").trim();
                            // A JSON null can come back as the text "null". These three flags turn
                            // that text into an empty string, while the other flags are kept as
                            // they were read.
                            if (c_ACTUAL_IN_OUT.equals("null")) {
                                c_ACTUAL_IN_OUT = "";
                            }
                            if (c_WORKED_HOURS.equals("null")) {
                                c_WORKED_HOURS = "";
                            }
                            if (c_ENABLE_ACTIVITY.equals("null")) {
                                c_ENABLE_ACTIVITY = "";
                            }

                            // This is the visible name that the type 0 picker of
                            // AttendanceTouchListener2 lists.
                            AttendanceCorrectionActivity.dateList.add(s_TEXT);
                            ApprovalItem approvalItem = new ApprovalItem();
                            approvalItem.value = s_VALUE;
                            approvalItem.enableDate = c_ENABLE_DATE;
                            approvalItem.enableFromToDate = c_ENABLE_FROM_TO_DATE;
                            approvalItem.enableFromToTime = c_ENABLE_FROM_TO_TIME;
                            approvalItem.enableShift = c_ENABLE_SHIFT;
                            approvalItem.actualInOut = c_ACTUAL_IN_OUT;
                            approvalItem.workedHours = c_WORKED_HOURS;
                            approvalItem.enableActivity = c_ENABLE_ACTIVITY;
                            // add(i, ...) puts the item for dateList entry i at the same index.
                            // The two lists stay aligned only if outTimeList starts out empty.
                            AttendanceCorrectionActivity.outTimeList.add(i, approvalItem);
                        }
                    } else {
                        Toast toast = Toast.makeText(activity, "Attendance correction already raised for this date.", Toast.LENGTH_LONG);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG);
                    toast.show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            }
            // Type 1 handles the actual attendance details for the chosen date.
            case 1: {
                JSONObject reponseJson = response.getJSONObject("authenticationResponse");
                String responseCode = reponseJson.getString("responseCode");
                String responseMessage = reponseJson.getString("responseMessage");
                String redirectScreen = reponseJson.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // Each element overwrites the same four static fields, so only the last
                    // element stays visible. An empty array leaves the fields unchanged.
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject item = requestDetails.getJSONObject(i);
                        String s_AFROM_DATE = item.getString("s_AFROM_DATE").trim();
                        String s_ATODATE = item.getString("s_ATODATE").trim();
                        String s_WORKED_HOURS = item.getString("s_WORKED_HOURS").trim();
                        String shifT_DETAILS = item.getString("shifT_DETAILS").trim();
                        AttendanceCorrectionActivity.breakStartField.setText(s_AFROM_DATE);
                        AttendanceCorrectionActivity.breakEndField.setText(s_ATODATE);
                        AttendanceCorrectionActivity.locationField.setText(s_WORKED_HOURS);
                        AttendanceCorrectionActivity.shiftField.setText(shifT_DETAILS);
                    }
                } else {
                    Toast toast = Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG);
                    toast.show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            }
            // The default type reads shift options from requestDetails and activity options from
            // requestActivityDetails.
            default: {
                JSONObject jsonObject = response.getJSONObject("authenticationResponse");
                String responseCode = jsonObject.getString("responseCode");
                String responseMessage = jsonObject.getString("responseMessage");
                String redirectScreen = jsonObject.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // inTimeList is cleared but reasonList is not, so the ListItem at index i
                    // pairs with inTimeList entry i only when reasonList starts empty.
                    AttendanceCorrectionActivity.inTimeList.clear();
                    // messageText and approverValue are reset to empty before the new options are
                    // stored.
                    this.screen.messageText = "";
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject item = requestDetails.getJSONObject(i);
                        String s_TEXT = androidx.lifecycle.JsonFieldHelper.getTrimmedString(item, "n_EMPLOYEE_ID", "s_TEXT");
                        String s_VALUE = item.getString("s_VALUE").trim();
                        AttendanceCorrectionActivity.inTimeList.add(s_TEXT);
                        AttendanceCorrectionActivity.reasonList.add(i, new ListItem(s_VALUE));
                    }
                    JSONArray activityDetails = response.getJSONArray("requestActivityDetails");
                    this.screen.approverValue = "";
                    // Both activity lists are cleared, so the StringHolder at shiftList index i
                    // carries the value that belongs to locationList entry i.
                    AttendanceCorrectionActivity.shiftList.clear();
                    AttendanceCorrectionActivity.locationList.clear();
                    for (int i = 0; i < activityDetails.length(); i++) {
                        JSONObject criteriaList = activityDetails.getJSONObject(i);
                        String s_TEXT = criteriaList.getString("s_TEXT").trim();
                        String s_VALUE = criteriaList.getString("s_VALUE").trim();
                        AttendanceCorrectionActivity.shiftList.add(i, new StringHolder(s_VALUE));
                        AttendanceCorrectionActivity.locationList.add(s_TEXT);
                    }
                } else {
                    Toast toast = Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG);
                    toast.show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }
        }
    }
}
