/*
 * Confirms cancelling a pending leave request. On action 0 it dismisses the dialog, builds a
 * cancel request from fields of the activity held by a PendingActionClickListener, and posts it
 * through ApiClient; any other action only dismisses.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;

import android.content.DialogInterface;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class PendingDetailsDialogListener implements DialogInterface.OnClickListener {

    public final  int action;


    /**
     * Only its activity field is read, at click time, so the values sent are those the activity
     * holds when the button is pressed.
     */
    public final PendingActionClickListener holder;


    public PendingDetailsDialogListener(PendingActionClickListener holder, int action) {
        this.action=action;
        this.holder=holder;
    }


    @Override
    public final void onClick(DialogInterface dialog, int id) {
         switch (this.action){

             case 0:
                 dialog.dismiss();
                 EmployeePending_DetailsActivity activity = holder.activity;
                 String url = AppConstants.baseUrl + AppConstants.cancelLeaveRequestPath;
                 JSONObject jsonBody = new JSONObject();
                 try {
                     jsonBody.accumulate("moduleId", "2");
                     jsonBody.accumulate("empId", activity.employeeId);
                     jsonBody.accumulate("companyId", activity.companyId);
                     jsonBody.accumulate("leaveReqId", activity.leaveRequestId);
                     jsonBody.accumulate("userCode", activity.mobileUserId);
                     // The dates and reason go as empty strings; the request is identified by
                     // leaveReqId, with appliedBy set to the same employee id as empId.
                     jsonBody.accumulate("fromDt", "");
                     jsonBody.accumulate("toDt", "");
                     jsonBody.accumulate("reason", "");
                     jsonBody.accumulate("appliedBy", activity.employeeId);
                     jsonBody.accumulate("SessionKey", activity.sessionKey);
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
                 // The reply goes to LeaveDetailsResponseHandler2 code 0. After a JSONException
                 // the partial body is still posted.
                 new ApiClient(activity).postWithChangeListener(url, jsonBody, new LeaveDetailsResponseHandler2(activity, 0));
                 break;

             default:
                 dialog.dismiss();
                 break;
         }
    }
}
