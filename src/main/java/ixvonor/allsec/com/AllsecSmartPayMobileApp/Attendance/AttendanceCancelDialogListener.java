/*
 * Handles the two buttons of the cancel-confirmation dialog on the attendance details screen.
 * Action 0 dismisses the dialog and posts a cancel request for the activity's current
 * rectification, with the reply going to AttendanceDetailsResponseHandler under action 2. Any
 * other action only dismisses the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

public final class AttendanceCancelDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AttendanceApprovedRejectedDeatailslActivity activity;

    public AttendanceCancelDialogListener(AttendanceApprovedRejectedDeatailslActivity attendanceApprovedRejectedDeatailslActivity, int i) {
        this.action = i;
        this.activity = attendanceApprovedRejectedDeatailslActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                AttendanceApprovedRejectedDeatailslActivity detailsActivity = this.activity;
                String s = AppConstants.baseUrl + AppConstants.cancelRectificationPath;
                // The body holds the fixed module id "8" plus the employee, company, request id
                // and session key, all read from the activity at click time, so they must be
                // loaded before the dialog is shown.
                JSONObject postData = new JSONObject();
                try {
                    postData.accumulate("moduleId", "8");
                    postData.accumulate("empId", detailsActivity.employeeId);
                    postData.accumulate("companyId", detailsActivity.companyId);
                    postData.accumulate("rectId", detailsActivity.requestId);
                    postData.accumulate("SessionKey", detailsActivity.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Action 2 sends the handler to its default branch, which shows the server's
                // result in an alert.
                new ApiClient(detailsActivity).postPinChange(s, postData, new AttendanceDetailsResponseHandler(detailsActivity, 2));
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
