/*
 * Sends an approval for the attendance request shown on the details screen when the user confirms,
 * or only closes the dialog otherwise. ApproveRejectClickListener builds the Yes button with
 * action 0 and the No button with action 1. On Yes, the listener reads the remark, the approved
 * times and the ids from the screen through the parent's activity field. It wraps them as one
 * detail row inside a request body and passes it to ApiClient, and PendingDetailsResponseHandler2
 * in mode 3 receives the reply.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.ApiConstants;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Yes/No buttons of the approve confirmation dialog.
 */
public final class ApproveConfirmListener implements DialogInterface.OnClickListener {

    /**
     * 0 posts the approval; any other value only dismisses the dialog.
     */
    public final int action;
    public final ApproveRejectClickListener parent;

    public ApproveConfirmListener(ApproveRejectClickListener approveRejectClickListener, int i) {
        this.action = i;
        this.parent = approveRejectClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                // The remark is read untrimmed. Unlike reject, approve never checks that it is
                // filled in, so an empty remark is sent as is.
                String remStr05 = this.parent.activity.reasonInput.getText().toString();
                String url05 = AppConstants.baseUrl + ApiConstants.approvalEndpoint;
                this.parent.activity.getResources().getString(R.string.empty_json);
                JSONObject jo05 = new JSONObject();
                try {
                    // A JSONException here is only printed, so the request is still sent with
                    // whatever keys were put before the failure.
                    jo05.put("N_SNO", "1");
                    jo05.put("N_ID", this.parent.activity.refId);
                    jo05.put("N_EMPLOYEE_ID", this.parent.activity.employeeNumber);
                    jo05.put("T_IN_TIME", this.parent.activity.approvedInTimeInput.getText().toString().trim());
                    jo05.put("T_OUT_TIME", this.parent.activity.approvedOutTimeInput.getText().toString().trim());
                    // "A" marks approval; RejectConfirmListener builds the same row with "R".
                    jo05.put("S_APPROVAL_STATUS", "A");
                    jo05.put("S_APPROVAL_REMARKS", remStr05);
                    jo05.put("N_LEVEL", this.parent.activity.level);
                } catch (JSONException e05) {
                    e05.printStackTrace();
                }
                JSONArray ja8 = new JSONArray();
                ja8.put(jo05);
                JSONObject jo805 = new JSONObject();
                try {
                    jo805.put("moduleId", "7");
                    jo805.put("empId", this.parent.activity.employeeId);
                    jo805.put("companyId", this.parent.activity.companyId);
                    // The single row goes into an array under Appdtls, so the body always carries
                    // exactly one entry, numbered "1" by N_SNO.
                    jo805.put("Appdtls", ja8);
                    jo805.accumulate("SessionKey", this.parent.activity.sessionKey);
                } catch (JSONException e805) {
                    e805.printStackTrace();
                }
                jo805.toString();
                new ApiClient(this.parent.activity).sendRequest(url05, jo805, new PendingDetailsResponseHandler2(this.parent.activity, 3));
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
