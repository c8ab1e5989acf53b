/*
 * Sends a rejection for the request on the details screen when the user confirms, or only closes
 * the dialog otherwise. ApproveRejectClickListener makes sure the remark is not empty, then builds
 * Yes with action 0 and No with action 1. The body matches the approve path except that
 * S_APPROVAL_STATUS is "R". The reply goes to PendingDetailsResponseHandler2 in mode 0 instead of
 * 3, so the handler can tell the two outcomes apart.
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
 * Yes/No buttons of the reject confirmation dialog.
 */
public final class RejectConfirmListener implements DialogInterface.OnClickListener {

    /**
     * 0 posts the rejection; any other value only dismisses the dialog.
     */
    public final int action;
    public final ApproveRejectClickListener parent;

    public RejectConfirmListener(ApproveRejectClickListener approveRejectClickListener, int i) {
        this.action = i;
        this.parent = approveRejectClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                // The caller refused an empty remark before showing this dialog; the remark is
                // read again here without trimming.
                String remStr04 = this.parent.activity.reasonInput.getText().toString();
                String url04 = AppConstants.baseUrl + ApiConstants.approvalEndpoint;
                this.parent.activity.getResources().getString(R.string.empty_json);
                JSONObject jo04 = new JSONObject();
                try {
                    jo04.put("N_SNO", "1");
                    // N_ID carries refId and N_EMPLOYEE_ID carries employeeNumber, while the outer
                    // empId uses employeeId, a separate activity field.
                    jo04.put("N_ID", this.parent.activity.refId);
                    jo04.put("N_EMPLOYEE_ID", this.parent.activity.employeeNumber);
                    // The approved times are trimmed and sent even on a rejection, so the row has
                    // the same shape as an approval.
                    jo04.put("T_IN_TIME", this.parent.activity.approvedInTimeInput.getText().toString().trim());
                    jo04.put("T_OUT_TIME", this.parent.activity.approvedOutTimeInput.getText().toString().trim());
                    jo04.put("S_APPROVAL_STATUS", "R");
                    jo04.put("S_APPROVAL_REMARKS", remStr04);
                    jo04.put("N_LEVEL", this.parent.activity.level);
                } catch (JSONException e04) {
                    // A JSONException is only printed, so the request still goes out with
                    // whichever keys were already put.
                    e04.printStackTrace();
                }
                JSONArray ja7 = new JSONArray();
                ja7.put(jo04);
                JSONObject jo704 = new JSONObject();
                try {
                    jo704.put("moduleId", "7");
                    jo704.put("empId", this.parent.activity.employeeId);
                    jo704.put("companyId", this.parent.activity.companyId);
                    // As with approval, Appdtls holds a one-element array with N_SNO "1".
                    jo704.put("Appdtls", ja7);
                    // SessionKey is a new key on this object, so accumulate stores it just as put
                    // would.
                    jo704.accumulate("SessionKey", this.parent.activity.sessionKey);
                } catch (JSONException e704) {
                    e704.printStackTrace();
                }
                jo704.toString();
                new ApiClient(this.parent.activity).sendRequest(url04, jo704, new PendingDetailsResponseHandler2(this.parent.activity, 0));
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
