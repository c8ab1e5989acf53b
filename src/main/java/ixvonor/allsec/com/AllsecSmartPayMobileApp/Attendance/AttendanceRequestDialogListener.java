/*
 * Handles a button press on an attendance-correction dialog by turning the correction form on
 * AttendanceCorrectionActivity into a JSON request and posting it to the correction endpoint. One
 * class serves several buttons: caseId, fixed at construction, picks the branch. Branch 0 posts
 * with status "P", branch 2 posts with status "S", and 1 or any other value only closes the
 * dialog. Both posting branches copy the form's text fields into static fields of the activity and
 * blank any that still hold their default text. They then build the body from those statics plus
 * instance fields of the activity, and hand the reply to AttendanceCorrectionResponseListener
 * tagged 1 for the "P" branch and 2 for the "S" branch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import app.network2.ApiClient;
import common.AppConstants;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceRequestDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; it is set once by the constructor, so each dialog button
     * needs its own instance.
     */
    public final int caseId;
    /**
     * Activity whose static form fields and instance fields are read, and partly overwritten, when
     * a posting branch runs.
     */
    public final AttendanceCorrectionActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogInterface dialogInterface2 = dialogInterface;
        int i2 = this.caseId;
        AttendanceCorrectionActivity attendanceCorrectionActivity = this.activity;
        switch (i2) {
            case 0:
                // The dialog is dismissed first, so it is already closed while the form is read
                // and the network request is started.
                dialogInterface2.dismiss();
                // Snapshot of the five form fields into static fields of the activity; these
                // statics, not the views, are what the JSON body reads below, and they keep their
                // values after this click.
                AttendanceCorrectionActivity.selectedInTime = AttendanceCorrectionActivity.fromDateField.getText().toString();
                AttendanceCorrectionActivity.selectedOutTime = AttendanceCorrectionActivity.toDateField.getText().toString();
                AttendanceCorrectionActivity.selectedBreakStart = AttendanceCorrectionActivity.reasonField.getText().toString();
                AttendanceCorrectionActivity.selectedBreakEnd = AttendanceCorrectionActivity.noteField.getText().toString();
                AttendanceCorrectionActivity.selectedReason = AttendanceCorrectionActivity.remarksField.getText().toString();
                // A field still showing upperDatePattern is sent as "" rather than as that text;
                // for example, fromDateField reading exactly upperDatePattern yields "fromDate":
                // "".
                if (AttendanceCorrectionActivity.selectedInTime.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                    AttendanceCorrectionActivity.selectedInTime = "";
                }
                if (AttendanceCorrectionActivity.selectedOutTime.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                    AttendanceCorrectionActivity.selectedOutTime = "";
                }
                // The two time fields are compared against the activity's own instance defaults
                // defaultInTimeText and defaultOutTimeText, not against a shared pattern.
                if (AttendanceCorrectionActivity.selectedBreakStart.equals(attendanceCorrectionActivity.defaultInTimeText)) {
                    AttendanceCorrectionActivity.selectedBreakStart = "";
                }
                if (AttendanceCorrectionActivity.selectedBreakEnd.equals(attendanceCorrectionActivity.defaultOutTimeText)) {
                    AttendanceCorrectionActivity.selectedBreakEnd = "";
                }
                // messageText is the value sent as "shift"; it is cleared only when outTimeField
                // still shows the literal "Select Shift Details", otherwise whatever messageText
                // already held is sent.
                if (AttendanceCorrectionActivity.outTimeField.getText().toString().equals("Select Shift Details")) {
                    attendanceCorrectionActivity.messageText = "";
                }
                // approverValue, sent as "activity", is cleared when notesField shows the
                // select_activity resource string, so the comparison follows the text resolved for
                // the current configuration.
                if (attendanceCorrectionActivity.notesField.getText().toString().equals(attendanceCorrectionActivity.getActivity().getResources().getString(R.string.select_activity))) {
                    attendanceCorrectionActivity.approverValue = "";
                }
                String str = AppConstants.baseUrl + AppConstants.correctionEndpoint;
                JSONObject jSONObject = new JSONObject();
                try {
                    // On a fresh JSONObject, accumulate behaves like put for each distinct key;
                    // the literal values "5", "P" and "0" are sent as strings.
                    jSONObject.accumulate("moduleId", "5");
                    jSONObject.accumulate("empId", AttendanceCorrectionActivity.employeeId);
                    jSONObject.accumulate("companyId", AttendanceCorrectionActivity.companyId);
                    jSONObject.accumulate("status", "P");
                    jSONObject.accumulate("date", AttendanceCorrectionActivity.selectedDate);
                    jSONObject.accumulate("reqId", "0");
                    jSONObject.accumulate("fromDate", AttendanceCorrectionActivity.selectedInTime);
                    jSONObject.accumulate("toDate", AttendanceCorrectionActivity.selectedOutTime);
                    jSONObject.accumulate("fromTime", AttendanceCorrectionActivity.selectedBreakStart);
                    jSONObject.accumulate("toTime", AttendanceCorrectionActivity.selectedBreakEnd);
                    jSONObject.accumulate("rectId", attendanceCorrectionActivity.pageTitle);
                    jSONObject.accumulate("remark", AttendanceCorrectionActivity.selectedReason);
                    jSONObject.accumulate("userCode", AttendanceCorrectionActivity.mobileUserId);
                    jSONObject.accumulate("shift", attendanceCorrectionActivity.messageText);
                    // The "activity" key is present only when the outTimeList entry at pageIndex
                    // has enableActivity equal to "Y"; otherwise the key is omitted rather than
                    // sent empty.
                    if (AttendanceCorrectionActivity.outTimeList.get(attendanceCorrectionActivity.pageIndex).enableActivity.equals("Y")) {
                        jSONObject.accumulate("activity", attendanceCorrectionActivity.approverValue);
                    }
                    jSONObject.accumulate("SessionKey", AttendanceCorrectionActivity.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The response listener receives the activity and 1, which routes the reply of
                // this "P" request to that listener's branch for it.
                new ApiClient(attendanceCorrectionActivity.getActivity()).postRequest(str, jSONObject, new AttendanceCorrectionResponseListener(attendanceCorrectionActivity, 1));
                return;
            // Branch 1 only closes the dialog and sends nothing.
            case 1:
                dialogInterface2.dismiss();
                return;
            case 2:
                // Same preparation as branch 0; the body differs only in status "S" and in adding
                // "shift" and "activity" before "userCode".
                dialogInterface2.dismiss();
                AttendanceCorrectionActivity.selectedInTime = AttendanceCorrectionActivity.fromDateField.getText().toString();
                AttendanceCorrectionActivity.selectedOutTime = AttendanceCorrectionActivity.toDateField.getText().toString();
                AttendanceCorrectionActivity.selectedBreakStart = AttendanceCorrectionActivity.reasonField.getText().toString();
                AttendanceCorrectionActivity.selectedBreakEnd = AttendanceCorrectionActivity.noteField.getText().toString();
                AttendanceCorrectionActivity.selectedReason = AttendanceCorrectionActivity.remarksField.getText().toString();
                attendanceCorrectionActivity.getResources().getString(R.string.submit_request);
                if (AttendanceCorrectionActivity.selectedInTime.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                    AttendanceCorrectionActivity.selectedInTime = "";
                }
                if (AttendanceCorrectionActivity.selectedOutTime.equals(AttendanceCorrectionActivity.upperDatePattern)) {
                    AttendanceCorrectionActivity.selectedOutTime = "";
                }
                if (AttendanceCorrectionActivity.selectedBreakStart.equals(attendanceCorrectionActivity.defaultInTimeText)) {
                    AttendanceCorrectionActivity.selectedBreakStart = "";
                }
                if (AttendanceCorrectionActivity.selectedBreakEnd.equals(attendanceCorrectionActivity.defaultOutTimeText)) {
                    AttendanceCorrectionActivity.selectedBreakEnd = "";
                }
                if (AttendanceCorrectionActivity.outTimeField.getText().toString().equals("Select Shift Details")) {
                    attendanceCorrectionActivity.messageText = "";
                }
                if (attendanceCorrectionActivity.notesField.getText().toString().equals(attendanceCorrectionActivity.getActivity().getResources().getString(R.string.select_activity))) {
                    attendanceCorrectionActivity.approverValue = "";
                }
                String str2 = AppConstants.baseUrl + AppConstants.correctionEndpoint;
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.accumulate("moduleId", "5");
                    jSONObject2.accumulate("empId", AttendanceCorrectionActivity.employeeId);
                    jSONObject2.accumulate("companyId", AttendanceCorrectionActivity.companyId);
                    jSONObject2.accumulate("status", "S");
                    jSONObject2.accumulate("date", AttendanceCorrectionActivity.selectedDate);
                    jSONObject2.accumulate("reqId", "0");
                    jSONObject2.accumulate("fromDate", AttendanceCorrectionActivity.selectedInTime);
                    jSONObject2.accumulate("toDate", AttendanceCorrectionActivity.selectedOutTime);
                    jSONObject2.accumulate("fromTime", AttendanceCorrectionActivity.selectedBreakStart);
                    jSONObject2.accumulate("toTime", AttendanceCorrectionActivity.selectedBreakEnd);
                    jSONObject2.accumulate("rectId", attendanceCorrectionActivity.pageTitle);
                    jSONObject2.accumulate("remark", AttendanceCorrectionActivity.selectedReason);
                    jSONObject2.accumulate("shift", attendanceCorrectionActivity.messageText);
                    if (AttendanceCorrectionActivity.outTimeList.get(attendanceCorrectionActivity.pageIndex).enableActivity.equals("Y")) {
                        jSONObject2.accumulate("activity", attendanceCorrectionActivity.approverValue);
                    }
                    jSONObject2.accumulate("userCode", AttendanceCorrectionActivity.mobileUserId);
                    jSONObject2.accumulate("SessionKey", AttendanceCorrectionActivity.sessionKey);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                // Tagged 2 so the response listener can tell this "S" reply from the "P" one.
                new ApiClient(attendanceCorrectionActivity.getActivity()).postRequest(str2, jSONObject2, new AttendanceCorrectionResponseListener(attendanceCorrectionActivity, 2));
                return;
            // Any other caseId just closes the dialog.
            default:
                dialogInterface2.dismiss();
                return;
        }
    }

    /**
     * Stores the branch selector and target activity without checking them, so an unknown caseId
     * simply reaches the default branch on click.
     */
    public AttendanceRequestDialogListener(AttendanceCorrectionActivity attendanceCorrectionActivity, int i) {
        this.caseId = i;
        this.activity = attendanceCorrectionActivity;
    }
}
