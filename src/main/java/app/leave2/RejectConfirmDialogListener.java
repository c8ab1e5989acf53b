/*
 * Handles the two buttons of the reject confirmation dialog. Yes (mode 0) rereads the remark and
 * builds a rejection body with status R for the same approval path that approvals use. It posts
 * the body through ApiClient and sends the reply to LeaveActionResponseListener in reject mode.
 * Other modes only dismiss.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationPendingDetailsActivity;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

public final class RejectConfirmDialogListener implements DialogInterface.OnClickListener {

    public final ApproverActionClickListener parent;

    // mode 0 → Yes button action
    // mode 1 → No button action
    public final int mode;

    public RejectConfirmDialogListener( ApproverActionClickListener parent , int mode){
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if(mode==0){
            dialog.dismiss();
            ApproverCancellationPendingDetailsActivity activity = parent.activity;
            // Reread on confirmation, so the posted remark is the field's current text rather than
            // the value saved when the dialog opened.
            activity.commentText =
                    activity.commentInput.getText().toString();


            String url = AppConstants.baseUrl + AppConstants.leaveApprovalPath;

            JSONObject json = new JSONObject();
            try {

                json.accumulate("moduleId", String.valueOf(5));
                json.accumulate("empId", activity.employeeId);
                json.accumulate("companyId", activity.companyId);
                json.accumulate("approverId", activity.employeeId);
                // R marks a rejection; the approve listener sends A with otherwise identical
                // fields.
                json.accumulate("status", "R");
                json.accumulate("appRemark", activity.commentText);
                json.accumulate("role", "RM");
                json.accumulate("userCode", activity.mobileUserId);
                json.accumulate("leaveReqId", activity.requestId);
                json.accumulate("SessionKey", activity.sessionKey);

            } catch (JSONException e) {
                // A failed put is only printed, and the request still goes out with the fields
                // added so far.
                e.printStackTrace();
            }

            ApiClient clientV2 = new ApiClient(activity);
            // Mode 1 selects the response listener's reject branch, which handles the reply the
            // same way as approvals.
            clientV2.postDialogRequest(
                    url,
                    json,
                    new LeaveActionResponseListener(activity,1)
            );
        } else{
            dialog.dismiss();
        }

    }

}
