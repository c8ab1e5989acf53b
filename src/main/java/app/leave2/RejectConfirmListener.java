/*
 * Sends a leave rejection when the user confirms the reject dialog. Variant 0, which
 * ApproverButtonClickListener wires to the "Yes" button, first dismisses the dialog. It then
 * builds a JSON body from the pending request activity, reached through the stored button
 * listener, and posts it to the same leave action endpoint used for approval. LeaveActionResponse
 * variant 1 handles the reply, and any other variant only dismisses.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;

import android.content.DialogInterface;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class RejectConfirmListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final ApproverButtonClickListener
    approverButtonListener;

    public RejectConfirmListener(final ApproverButtonClickListener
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
                        rejectPendingRequest = this.approverButtonListener.activity;
                // The remarks are read again from the text box rather than taken from
                // activity.remarks; ApproverButtonClickListener does not open this dialog when the
                // box is empty.
                final String remarks = rejectPendingRequest.remarksEditText.getText().toString();
                final StringBuilder sb = new StringBuilder();
                sb.append(AppConstants.baseUrl);
                sb.append(AppConstants.leaveActionPath);
                final String url = sb.toString();
                final JSONObject json = new JSONObject();

                try {
                    json.accumulate(
                            "moduleId", "4");
                    json.accumulate(
                            "empId", rejectPendingRequest.employeeId);
                    json.accumulate(
                            "companyId", rejectPendingRequest.companyId);
                    json.accumulate(
                            "approverId", rejectPendingRequest.employeeId);
                    // "R" is sent here, while ApproveConfirmListener sends "A" with otherwise the
                    // same keys.
                    json.accumulate(
                            "status", "R");
                    json.accumulate(
                            "appRemark", remarks);
                    json.accumulate(
                            "role", "RM");
                    json.accumulate(
                            "userCode", rejectPendingRequest.mobileUserId);
                    json.accumulate(
                            "leaveReqId", rejectPendingRequest.leaveRequestId);
                    json.accumulate(
                            "SessionKey", rejectPendingRequest.sessionKey);

                }
                catch (final JSONException e) {
                    // On a JSONException the trace is printed and the partly built body is still
                    // posted.
                    e.printStackTrace();
                }
                // LeaveActionResponse variant 1 handles the reply with the same steps as the
                // approve reply.
                new ApiClient(rejectPendingRequest).postPinChange(
                        url, json, new LeaveActionResponse(
                                rejectPendingRequest, 1));
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }
}
