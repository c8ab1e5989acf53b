/*
 * Handles server replies for the attendance correction form, and the index fixed at construction
 * tells which request a reply answers. Every branch first reads AuthenticationResponse. On code
 * "200" it parses RequestDetails; on any other code it shows ResponseMessage and logs out when
 * RedirectScreen is "Login". Indexes 0 and 1 fill the activity's option lists from
 * RectificationConfig and CorrectionReason, and 1 also pre-fills the form from AttendanceData.
 * Indexes 2 and 3 load the date pattern, and 2 then loads attendance for the date in dateInput.
 * The default branch applies the screen configuration and sends follow-up requests handled by new
 * listeners with index 3 and, when editing, index 2.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.data.CorrectionTypeItem;
import app.data.ItemCodeItem;
import app.data.StringTriple;
import app.network2.ApiClient;
import common.AppConstants;
import selectedValues.ResponseListener2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Results go straight into the activity's public fields and its static date members, so the
 * activity and later listeners read whatever the most recent reply left there.
 */
public final class AttendanceV1ResponseListener implements ResponseListener2 {
    /**
     * 0 and 1 parse option lists, 2 and 3 parse the date format, and any other value handles the
     * screen configuration reply.
     */
    public final int index;
    public final Attendance_V1FormActivity activity;

    public AttendanceV1ResponseListener(Attendance_V1FormActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (index){
            case 0 -> {
                // getJSONObject and getString throw JSONException when a key is absent, and that
                // exception leaves onResponse as declared. A reply without AuthenticationResponse
                // or any of its three fields therefore stops the branch before anything is
                // changed.
                JSONObject authRespJson = response.getJSONObject("AuthenticationResponse");
                String responseCode = authRespJson.getString("ResponseCode");
                String responseMessage = authRespJson.getString("ResponseMessage");
                String redirectScreen = authRespJson.getString("RedirectScreen");

                // The code is compared as the string "200", so a numeric 200 stored in the JSON
                // still matches only if getString renders it as "200".
                if (responseCode.equals("200")) {
                    activity.configJson = response.getJSONObject("RequestDetails");

                    JSONObject rectCfg = activity.configJson.getJSONObject("RectificationConfig");
                    // The lists are cleared before they are filled, so a repeated reply replaces
                    // the entries instead of adding to them. itemLabels and rawItems grow
                    // together, so label i always belongs to rawItems entry i.
                    activity.itemLabels.clear();
                    activity.rawItems.clear();
                    if (rectCfg.has("Table")) {
                        JSONArray tableArray = rectCfg.getJSONArray("Table");
                        for (int i = 0; i < tableArray.length(); i++) {
                            JSONObject obj = tableArray.getJSONObject(i);
                            String sText = obj.getString("S_TEXT");
                            String sValue = obj.getString("S_VALUE");
                            // The value is thrown away, but getString still throws if
                            // VC_RECTIFICATION_CODE is missing, so every row must carry the key.
                            obj.getString("VC_RECTIFICATION_CODE");
                            activity.itemLabels.add(sText);
                            activity.rawItems.add(new CorrectionTypeItem(sText, sValue));
                        }
                    }

                    // typeOptions and typeLabels are parallel lists; the shift lookup in case 1
                    // reads a code from one and the label at the same index from the other.
                    activity.typeOptions.clear();
                    activity.typeLabels.clear();
                    if (rectCfg.has("Table1")) {
                        JSONArray table1Array = rectCfg.getJSONArray("Table1");

                        for (int i = 0; i < table1Array.length(); i++) {
                            JSONObject obj = table1Array.getJSONObject(i);

                            // Read only so that a row without N_EMPLOYEE_ID fails with
                            // JSONException.
                            obj.getString("N_EMPLOYEE_ID");
                            String label = obj.getString("S_TEXT");
                            String value = obj.getString("S_VALUE");

                            activity.typeOptions.add(new ItemCodeItem(value));
                            activity.typeLabels.add(label);
                        }
                    }

                    // Correction reason details
                    JSONObject correctionReason = activity.configJson.getJSONObject("CorrectionReason");

                    // allItems holds each reason as (S_VALUE, S_TEXT, VC_RECTIFICATION_CODE). The
                    // filtered lists are emptied here but not filled by this listener.
                    activity.allItems.clear();
                    activity.filteredLabels.clear();
                    activity.filteredItems.clear();
                    if (correctionReason.has("Table")) {

                        JSONArray table = correctionReason.getJSONArray("Table");

                        for (int i = 0; i < table.length(); i++) {
                            JSONObject obj = table.getJSONObject(i);

                            String code = obj.getString("S_VALUE");
                            String label = obj.getString("S_TEXT");
                            String value = obj.getString("VC_RECTIFICATION_CODE");

                            activity.allItems.add(new StringTriple(code, label, value));
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    // Logout happens only when RedirectScreen is exactly "Login"; any other
                    // failure just shows the message.
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(activity);
                    }
                }
            }
            // Parses the option lists like case 0, except that RectificationConfig rows must carry
            // VC_REC_CODE instead of VC_RECTIFICATION_CODE. It then pre-fills the form from the
            // first AttendanceData row.
            case 1 -> {
                JSONObject authRespJson = response.getJSONObject("AuthenticationResponse");
                String responseCode = authRespJson.getString("ResponseCode");
                String responseMessage = authRespJson.getString("ResponseMessage");
                String redirectScreen = authRespJson.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    activity.configJson = response.getJSONObject("RequestDetails");

                    JSONObject rectCfg = activity.configJson.getJSONObject("RectificationConfig");
                    activity.itemLabels.clear();
                    activity.rawItems.clear();
                    if (rectCfg.has("Table")) {
                        JSONArray tableArray = rectCfg.getJSONArray("Table");
                        for (int i = 0; i < tableArray.length(); i++) {
                            JSONObject obj = tableArray.getJSONObject(i);
                            String sText = obj.getString("S_TEXT");
                            String sValue = obj.getString("S_VALUE");
                            obj.getString("VC_REC_CODE");
                            activity.itemLabels.add(sText);
                            activity.rawItems.add(new CorrectionTypeItem(sText, sValue));
                        }
                    }

                    activity.typeOptions.clear();
                    activity.typeLabels.clear();
                    if (rectCfg.has("Table1")) {
                        JSONArray table1Array = rectCfg.getJSONArray("Table1");

                        for (int i = 0; i < table1Array.length(); i++) {
                            JSONObject obj = table1Array.getJSONObject(i);

                            obj.getString("N_EMPLOYEE_ID");
                            String label = obj.getString("S_TEXT");
                            String value = obj.getString("S_VALUE");

                            activity.typeOptions.add(new ItemCodeItem(value));
                            activity.typeLabels.add(label);
                        }
                    }
                    JSONObject correctionReason = activity.configJson.getJSONObject("CorrectionReason");

                    activity.allItems.clear();
                    activity.filteredLabels.clear();
                    activity.filteredItems.clear();
                    if (correctionReason.has("Table")) {

                        JSONArray table = correctionReason.getJSONArray("Table");

                        for (int i = 0; i < table.length(); i++) {
                            JSONObject obj = table.getJSONObject(i);

                            String code = obj.getString("S_VALUE");
                            String label = obj.getString("S_TEXT");
                            String value = obj.getString("VC_RECTIFICATION_CODE");

                            activity.allItems.add(new StringTriple(code, label, value));
                        }
                    }

                    // AttendanceData is required, since getJSONObject throws without it, but its
                    // Table is optional and only row 0 is used.
                    JSONObject attendanceData = activity.configJson.getJSONObject("AttendanceData");

                    if (attendanceData.has("Table")) {
                        JSONArray table = attendanceData.getJSONArray("Table");

                        if (table.length() > 0) {
                            JSONObject obj = table.getJSONObject(0);
                            // Any exception in the pre-fill, JSONException included, is caught and
                            // printed. Fields already set stay set, and the Message section below
                            // is still processed.
                            try {
                                // has() turns an absent key into "". A JSON null becomes the text
                                // "null", which is blanked below only for fromTime, toTime,
                                // corrType, actualIn and workedhrs.
                                String date = obj.has("D_DATE") ? (obj.getString("D_DATE")) : "";
                                String remarks = obj.has("VC_REMARKS") ? obj.getString("VC_REMARKS") : "";
                                String fromDate = obj.has("D_FROM_DATE") ? obj.getString("D_FROM_DATE") : "";
                                String toDate = obj.has("D_TO_DATE") ? obj.getString("D_TO_DATE") : "";
                                String fromTime = obj.has("T_FROM_TIME") ? obj.getString("T_FROM_TIME") : "";
                                if (fromTime.equals("null")) {
                                    fromTime = "";
                                }
                                String toTime = obj.has("T_TO_TIME") ? obj.getString("T_TO_TIME") : "";
                                if (toTime.equals("null")) {
                                    toTime = "";
                                }

                                String shiftId = obj.has("N_SHIFT_ID") ? obj.getString("N_SHIFT_ID") : "";
                                if (obj.has("N_ACT_SHIFT_ID")) {
                                    obj.getString("N_ACT_SHIFT_ID");
                                }
                                String corrType = obj.has("VC_DESCRIPTION") ? obj.getString("VC_DESCRIPTION") : "";
                                if (corrType.equals("null")) {
                                    corrType = "";
                                }
                                String actualIn = obj.has("DT_ACTUAL_IN_OUT") ? obj.getString("DT_ACTUAL_IN_OUT") : "";
                                if (actualIn.equals("null")) {
                                    actualIn = "";
                                }
                                String workedhrs = obj.has("VC_WORKED_HOURS") ? obj.getString("VC_WORKED_HOURS") : "";
                                if (workedhrs.equals("null")) {
                                    workedhrs = "";
                                }
                                String shiftData = obj.has("VC_SHIFT_DETAILS") ? obj.getString("VC_SHIFT_DETAILS") : "";
                                if (obj.has("I_LEAVE_ID")) {
                                    obj.getString("I_LEAVE_ID");
                                }
                                if (obj.has("T_ATTENDANCE_PENALITY")) {
                                    obj.getString("T_ATTENDANCE_PENALITY");
                                }
                                String attendanceReason = obj.has("VC_REASON_CODE") ? obj.getString("VC_REASON_CODE") : "";
                                // Every raw item whose label equals VC_DESCRIPTION is applied. If
                                // several match, the last one decides the selected correction
                                // type.
                                for (int i = 0; i < activity.rawItems.size(); i++) {
                                    if (((CorrectionTypeItem) activity.rawItems.get(i)).label.equals(corrType)) {
                                        activity.inputDate.setText(corrType);
                                        activity.select_Correction_Type(((CorrectionTypeItem) activity.rawItems.get(i)).code);
                                    }
                                }

                                // fromTime is written to three fields (attendance time, to time,
                                // start time) and toTime to two (end date, end time). The other
                                // values each go to one field.
                                activity.inputRemarks.setText(remarks);
                                activity.inputAttendanceTime.setText(fromTime);
                                activity.inputToTime.setText(fromTime);
                                activity.inputEndDate.setText(toTime);
                                activity.inputPenaltyDate.setText(actualIn);
                                activity.inputLeaveDate.setText(workedhrs);
                                activity.inputSingleDate.setText(shiftData);
                                activity.inputStartTime.setText(fromTime);
                                activity.inputEndTime.setText(toTime);


                                // filteredItems was emptied earlier in this branch, so a reason is
                                // found here only if a call made since then, such as
                                // select_Correction_Type, has filled it. When several entries
                                // match, the last one sets the remark.
                                for (int i = 0; i < activity.filteredItems.size(); i++) {
                                    if (((StringTriple) activity.filteredItems.get(i)).first.equals(attendanceReason)) {
                                        activity.reasonCode = attendanceReason;
                                        String remark = ((StringTriple) activity.filteredItems.get(i)).second;
                                        activity.inputRemarksDate.setText(remark);
                                    }
                                }
                                // Finds the shift whose code equals N_SHIFT_ID and shows the label
                                // at the same index in typeLabels. An empty or unmatched shiftId
                                // leaves activity.shiftId unchanged.
                                for (int i = 0; i < activity.typeOptions.size(); i++) {
                                    if (((ItemCodeItem) activity.typeOptions.get(i)).code.equals(shiftId)) {
                                        activity.inputAttendanceDate.setText((CharSequence) activity.typeLabels.get(i));
                                        activity.shiftId = ((ItemCodeItem) activity.typeOptions.get(i)).code;
                                    }
                                }
                                // The single date and the from/to dates are shown only when an
                                // existing rectification is being edited, that is, when the id is
                                // not "0".
                                if (!activity.rectificationId.equals("0")) {
                                    activity.inputFromTime.setText(date);
                                    activity.inputFromField.setText(fromDate);
                                    activity.inputToField.setText(toDate);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                    // Each Table row overwrites selectedTime, so only the last AlertMessage is
                    // kept.
                    if (activity.configJson.has("Message")) {
                        JSONObject alertMessage = activity.configJson.getJSONObject("Message");
                        if (alertMessage.has("Table")) {
                            JSONArray attendanceSummaryArray = alertMessage.getJSONArray("Table");
                            for (int i = 0; i < attendanceSummaryArray.length(); i++) {
                                JSONObject message = attendanceSummaryArray.getJSONObject(i);
                                activity.selectedTime = message.getString("AlertMessage");
                            }
                        }
                    }
                    // With no correction types returned, the alert message is shown. If the reply
                    // had no Message, selectedTime keeps whatever value it held before.
                    if (activity.itemLabels.size() == 0) {
                        Toast.makeText(activity, activity.selectedTime, Toast.LENGTH_LONG).show();

                    }

                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(activity);
                    }
                }
            }

            case 2 -> {
                JSONObject authRespJson = response.getJSONObject("AuthenticationResponse");
                String responseCode = authRespJson.getString("ResponseCode");
                String responseMessage = authRespJson.getString("ResponseMessage");
                String redirectScreen = authRespJson.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");

                        if (table.length() > 0) {
                            JSONObject dateObj = table.getJSONObject(0);
                            // DateFormat is required. The hint is the upper-cased raw value, taken
                            // before the fallback, so an empty or "null" pattern still shows as
                            // hint text.
                            Attendance_V1FormActivity.datePattern = dateObj.getString("DateFormat");
                            Attendance_V1FormActivity.datePatternUpper = Attendance_V1FormActivity.datePattern.toUpperCase();
                            Attendance_V1FormActivity.dateInput.setHint(Attendance_V1FormActivity.datePatternUpper);
                            // Falls back to "dd/MM/yyyy" when the server sends "" or "null"; any
                            // other pattern is used unchanged, and an invalid one makes the
                            // SimpleDateFormat constructor below throw.
                            Attendance_V1FormActivity.datePattern = Attendance_V1FormActivity.datePattern.equals("") || Attendance_V1FormActivity.datePattern.equals("null") ? "dd/MM/yyyy" : Attendance_V1FormActivity.datePattern;
                            Attendance_V1FormActivity.dateFormat = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);

                            // The single/multi day choice is hidden because this reply comes from
                            // the request for an existing rectification.
                            activity.modeGroup.setVisibility(View.GONE);

                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                                // Reads dateInput with the server pattern and rewrites it as
                                // two-digit day, three-letter English month and four-digit year
                                // before loading attendance. Empty or unparsable text throws, is
                                // printed, and no load happens.
                                Date startDate = sdf.parse(Attendance_V1FormActivity.dateInput.getText().toString());
                                String selectedFromDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(startDate);
                                Attendance_V1FormActivity.loadAttendanceByDate(activity, selectedFromDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(activity);
                    }
                }
            }
            // Same date-pattern handling as case 2, without hiding the mode choice and without
            // loading attendance.
            case 3 -> {
                JSONObject authRespJson = response.getJSONObject("AuthenticationResponse");
                String responseCode = authRespJson.getString("ResponseCode");
                String responseMessage = authRespJson.getString("ResponseMessage");
                String redirectScreen = authRespJson.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");

                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");

                        if (table.length() > 0) {
                            JSONObject dateObj = table.getJSONObject(0);
                            Attendance_V1FormActivity.datePattern = dateObj.getString("DateFormat");
                            Attendance_V1FormActivity.datePatternUpper = Attendance_V1FormActivity.datePattern.toUpperCase();
                            Attendance_V1FormActivity.dateInput.setHint(Attendance_V1FormActivity.datePatternUpper);
                            Attendance_V1FormActivity.datePattern = Attendance_V1FormActivity.datePattern.equals("") || Attendance_V1FormActivity.datePattern.equals("null") ? "dd/MM/yyyy" : Attendance_V1FormActivity.datePattern;
                            Attendance_V1FormActivity.dateFormat = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(activity);
                    }
                }
            }
            default -> {
                JSONObject authRespJson = response.getJSONObject("AuthenticationResponse");
                String responseCode = authRespJson.getString("ResponseCode");
                String responseMessage = authRespJson.getString("ResponseMessage");
                String redirectScreen = authRespJson.getString("RedirectScreen");

                if (responseCode.equals("200")) {
                    // The date-format request (handled by index 3) is sent before the rest of this
                    // reply is parsed, and it carries the session and the current rectificationId.
                    final String WS_URL = AppConstants.baseUrl + AppConstants.attendanceEndpoint;
                    JSONObject body1 = new JSONObject();
                    activity.getResources().getString(R.string.empty_json);
                    try {
                        // accumulate on a fresh object behaves like put, because each key is added
                        // only once.
                        body1.accumulate("moduleId", "2");
                        body1.accumulate("submoduleId", "4");
                        body1.accumulate("employeeId", activity.employeeId);
                        body1.accumulate("companyId", activity.companyId);
                        body1.accumulate("userCode", activity.mobileUserId);
                        body1.accumulate("SessionKey", activity.sessionKey);
                        body1.accumulate("RectificationId", activity.rectificationId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient client1 = new ApiClient(activity);
                    client1.postPinChange(WS_URL, body1, new AttendanceV1ResponseListener(activity, 3));
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // MultipleDays, ScreenName and CorrectionConfig must all be present, or
                    // getJSONObject throws and the remaining configuration is not applied.
                    JSONObject multiDayObj = requestDetails.getJSONObject("MultipleDays");
                    if (multiDayObj.has("Table")) {
                        JSONArray table = multiDayObj.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject multiDayCheck = table.getJSONObject(0);
                            String multiday = multiDayCheck.getString("I_ALLOW_MULTIPLE_DAYS");
                            // "1" allows several days. A new request (id "0") then shows the mode
                            // choice with multi day checked; any other value hides the choice.
                            if (multiday.equals("1")) {
                                if (activity.rectificationId.equals("0")) {
                                    activity.modeGroup.setVisibility(View.VISIBLE);
                                    activity.radioMultiDay.setChecked(true);
                                }
                                // A date passed in by the calendar screen must be in "dd MMM yyyy"
                                // form. It is shown using whatever pattern the class holds at this
                                // moment, and attendance for it is loaded; a parse failure is
                                // printed and skipped.
                                if (activity.getIntent().getStringExtra("calendar_selected_date") != null) {
                                    Intent intent = activity.getIntent();
                                    activity.selectedDate = intent.getStringExtra("calendar_selected_date");     // assign selected date to global variable
                                    Attendance_V1FormActivity.dateFormat = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                                    try {
                                        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                        Date payDate = inputFormat.parse(activity.selectedDate);
                                        String displayDate = Attendance_V1FormActivity.dateFormat.format(payDate);
                                        Attendance_V1FormActivity.dateInput.setText(displayDate);

                                        // The parsed date is formatted back into the same "dd MMM
                                        // yyyy" form, so the request gets a normalised string and
                                        // not the raw extra.
                                        String actionDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(payDate);
                                        Attendance_V1FormActivity.loadAttendanceByDate(activity, actionDate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                activity.modeGroup.setVisibility(View.GONE);
                            }
                            // When editing, a second request with the same body is sent to the
                            // listener with index 2, which hides the mode choice and loads
                            // attendance for the date in dateInput.
                            if (!activity.rectificationId.equals("0")) {

                                final String WS_URL2 = AppConstants.baseUrl + AppConstants.attendanceEndpoint;
                                JSONObject body2 = new JSONObject();
                                activity.getResources().getString(R.string.empty_json);
                                try {
                                    body2.accumulate("moduleId", "2");
                                    body2.accumulate("submoduleId", "4");
                                    body2.accumulate("employeeId", activity.employeeId);
                                    body2.accumulate("companyId", activity.companyId);
                                    body2.accumulate("userCode", activity.mobileUserId);
                                    body2.accumulate("SessionKey", activity.sessionKey);
                                    body2.accumulate("RectificationId", activity.rectificationId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                ApiClient client2 = new ApiClient(activity);
                                client2.postPinChange(WS_URL2, body2, new AttendanceV1ResponseListener(activity, 2));
                            }
                        } else {
                            // An empty MultipleDays table hides the mode choice; a missing table
                            // leaves its visibility unchanged.
                            activity.modeGroup.setVisibility(View.GONE);
                        }
                    }
                    JSONObject getAttributes = requestDetails.getJSONObject("ScreenName");
                    if (getAttributes.has("Table")) {
                        JSONArray table = getAttributes.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject obj = table.getJSONObject(0);
                            String screenName = obj.getString("SCREEN_DISPLAY_NAME");
                            activity.labelDateField.setText(screenName);
                        }

                    }
                    JSONObject getConfig = requestDetails.getJSONObject("CorrectionConfig");
                    if (getConfig.has("Table")) {
                        JSONArray table = getConfig.getJSONArray("Table");
                        // Only REMARKS_LIST rows have an effect. I_VISIBLE "1" shows the remarks
                        // layout, and I_MANDATORY "1" then also shows the warning icon; other
                        // attributes are read and ignored.
                        for (int i = 0; i < table.length(); i++) {
                            JSONObject obj = table.getJSONObject(i);
                            String vcAttName = obj.getString("VC_ATTRIBUTE_NAME");
                            String vcMandatory = obj.getString("I_MANDATORY");
                            String vcVisible = obj.getString("I_VISIBLE");
                            obj.getString("VC_DESCRIPTION");
                            if (vcAttName.equals("REMARKS_LIST")) {
                                if (vcVisible.equals("1")) {
                                    activity.layoutRemarks.setVisibility(View.VISIBLE);
                                    if (vcMandatory.equals("1")) {
                                        activity.imageWarning.setVisibility(View.VISIBLE);
                                    } else {
                                        activity.imageWarning.setVisibility(View.GONE);
                                    }
                                } else {
                                    activity.layoutRemarks.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer sd = new SlidingDrawer();
                        sd.userLogout(activity);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(String message, String tag) {
        // Every index does the same thing: it shows the error message as a long toast and changes
        // no form state.
        switch (index){
            case 0 -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            case 1 -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            case 2 -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            case 3 -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            default -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
