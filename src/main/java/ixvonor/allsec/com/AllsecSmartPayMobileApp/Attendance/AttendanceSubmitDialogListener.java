/*
 * Runs the actions behind the Yes and No buttons of the submit and delete confirm dialogs that
 * AttendanceButtonClickListener builds. Index 0 posts the edited attendance entry with status S,
 * index 2 posts a delete for the current request, and 1 and any other index only close the dialog.
 * The submit body reads the activity's fields and its two static date fields at the moment of the
 * click, and both requests hand the reply to AttendanceResponseHandler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import android.content.DialogInterface;

import app.network2.ApiClient;
import common.ApiConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttendanceSubmitDialogListener implements DialogInterface.OnClickListener {

    public final int caseIndex;
    public final AttendanceEditSavedSubmit activity;

    public AttendanceSubmitDialogListener(AttendanceEditSavedSubmit activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int caseIndex = this.caseIndex;
        AttendanceEditSavedSubmit activity = this.activity;
        switch (caseIndex) {
            case 0: {
                // The dialog closes before the request starts, so it is already gone while the
                // call runs.
                dialog.dismiss();
                String remarText = activity.remarksEditText.getText().toString();
                String url = AppConstants.baseUrl + ApiConstants.ENDPOINT;
                JSONObject jsonObject = new JSONObject();
                // Each key is added once, so accumulate acts as a plain put; a JSONException is
                // only printed and the body goes out with the keys added before it.
                try {
                    jsonObject.accumulate("moduleId", "5");
                    jsonObject.accumulate("empId", activity.employeeId);
                    jsonObject.accumulate("companyId", activity.companyId);
                    jsonObject.accumulate("status", "S");
                    jsonObject.accumulate("date", activity.attendanceDate);
                    // The date range comes from the static in and out date fields, read through
                    // the class rather than the activity instance.
                    jsonObject.accumulate("fromDate", AttendanceEditSavedSubmit.inDateEditText.getText().toString());
                    jsonObject.accumulate("toDate", AttendanceEditSavedSubmit.outDateEditText.getText().toString());
                    jsonObject.accumulate("fromTime", activity.inTimeEditText.getText().toString());
                    jsonObject.accumulate("toTime", activity.outTimeEditText.getText().toString());
                    jsonObject.accumulate("remark", remarText);
                    jsonObject.accumulate("userCode", activity.mobileUserId);
                    jsonObject.accumulate("reqId", activity.requestId);
                    jsonObject.accumulate("shift", activity.shiftId);
                    jsonObject.accumulate("activity", activity.activityId);
                    jsonObject.accumulate("rectId", activity.rectificationId);
                    jsonObject.accumulate("SessionKey", activity.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient client = new ApiClient(activity);
                client.postPinChange(url, jsonObject, new AttendanceResponseHandler(activity, 3));
                return;
            }
            case 1:
                dialog.dismiss();
                return;
            case 2: {
                dialog.dismiss();
                activity.getClass();
                String url = AppConstants.baseUrl + ApiConstants.ENDPOINT;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.accumulate("moduleId", "9");
                    jsonObject.accumulate("empId", activity.employeeId);
                    jsonObject.accumulate("companyId", activity.companyId);
                    // In this body rectId is filled from requestId.
                    jsonObject.accumulate("rectId", activity.requestId);
                    jsonObject.accumulate("userCode", activity.mobileUserId);
                    jsonObject.accumulate("SessionKey", activity.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient client = new ApiClient(activity);
                // Delete replies go to handler kind 5, while submit replies go to kind 3.
                client.postPinChange(url, jsonObject, new AttendanceResponseHandler(activity, 5));
                return;
            }
            // Index 3, the delete dialog's No button, and any other index end here.
            default:
                dialog.dismiss();
                return;
        }
    }
}
