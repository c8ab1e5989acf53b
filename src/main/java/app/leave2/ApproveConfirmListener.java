/*
 * Sends a leave approval when the user confirms the approve dialog. Variant 0, which
 * ApproverButtonClickListener wires to the "Yes" button, first dismisses the dialog. It then
 * builds a JSON body from fields of the pending-request activity, reached through the stored
 * button listener, and posts it to the leave action endpoint, with LeaveActionResponse variant 0
 * handling the reply. Any other variant only dismisses. The remarks sent come from
 * activity.remarks, which ApproverButtonClickListener fills from the text box just before showing
 * the dialog, so that assignment must come before this click.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;

import android.content.DialogInterface;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApproveConfirmListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ApproverButtonClickListener
    approverButtonListener;

    public ApproveConfirmListener(final ApproverButtonClickListener
                                          approverButtonListener, final int variant) {
        this.variant = variant;
        this.approverButtonListener = approverButtonListener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.variant) {
            case 0: {
                dialog.dismiss();
                final ApproverPendingLeaveRequest_DetailsActivity
                        approvePendingRequest = this.approverButtonListener.activity;
                final StringBuilder sb = new StringBuilder();
                sb.append(AppConstants.baseUrl);
                sb.append(AppConstants.leaveActionPath);
                final String url = sb.toString();
                // Each key is added once, so accumulate stores plain values rather than arrays;
                // the same employeeId fills both empId and approverId.
                final JSONObject json = new JSONObject();

                try {
                    json.accumulate(
                            "moduleId", "4");
                    json.accumulate(
                            "empId", approvePendingRequest.employeeId);
                    json.accumulate(
                            "companyId", approvePendingRequest.companyId);
                    json.accumulate(
                            "approverId", approvePendingRequest.employeeId);
                    // "A" is sent on this approve path, while RejectConfirmListener sends "R" with
                    // otherwise the same keys to the same endpoint.
                    json.accumulate(
                            "status", "A");
                    json.accumulate(
                            "appRemark", approvePendingRequest.remarks);
                    json.accumulate(
                            "role", "RM");
                    json.accumulate(
                            "userCode", approvePendingRequest.mobileUserId);
                    json.accumulate(
                            "leaveReqId", approvePendingRequest.leaveRequestId);
                    json.accumulate(
                            "SessionKey", approvePendingRequest.sessionKey);
                }
                catch (final JSONException e) {
                    // If accumulate throws, the trace is printed and the partly filled body is
                    // still posted below.
                    e.printStackTrace();
                }
                // LeaveActionResponse variant 0 takes the reply, toasting each returned message
                // and possibly opening the dashboard screen.
                new ApiClient(approvePendingRequest).postPinChange(
                        url, json, new LeaveActionResponse(
                                approvePendingRequest, 0));
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
