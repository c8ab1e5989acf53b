/*
 * Dialog button handler for the TRF dashboard that only closes the dialog unless its action code
 * is 2. Action 2 builds a JSON request from the activity's employee, company, claim and session
 * fields plus one approver entry per approver group, then posts it to the ERS request endpoint.
 * The response goes to ERSDashboardResponseHandler with code 0, which gets the same activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import common.AppConstants;
import app.network2.ApiClient;
import app.reimbursement.model.ApproverItem;
import app.reimbursement.model.GroupedItems;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SubmitClaimDialogListener implements DialogInterface.OnClickListener {
    // 2 = submit the selected approvers, anything else only closes the dialog
    public final int action;
    public final ERS_TRF_DashboardActivity activity;

    public SubmitClaimDialogListener(ERS_TRF_DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        ERS_TRF_DashboardActivity activity = this.activity;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                SharedPreferences sharedPreferences = ERS_TRF_DashboardActivity.prefs;
                // The endpoint is baseUrl followed by ERS_REQUEST_CONFIG.
                String url = AppConstants.baseUrl + AppConstants.ERS_REQUEST_CONFIG;
                activity.getResources().getString(R.string.submit_request);
                JSONObject request = new JSONObject();
                try {
                    // Each key is added once to a fresh object, so accumulate acts as a plain put;
                    // moduleId is sent as the string "7".
                    request.accumulate("moduleId", "7");
                    request.accumulate("empId", activity.employeeId);
                    request.accumulate("companyId", activity.companyId);
                    request.accumulate("expenseMasterId", activity.expenseMasterId);
                    request.accumulate("claimId", activity.claimId);
                    request.accumulate("userCode", activity.userCode);
                    request.accumulate("SessionKey", activity.sessionKey);
                    JSONArray approvers = new JSONArray();
                    // selectedIndexes must hold an Integer for each group, in the same order; for
                    // a group titled "1" with items a and b and a selected index of 1, the entry
                    // gets sequence "1" and b's approver id.
                    for (int index = 0; index < activity.approverGroups.size(); index++) {
                        JSONObject approver = new JSONObject();
                        approver.accumulate("N_CLAIM_ID", activity.claimId);
                        approver.accumulate("N_APPROVER_SEQ", ((GroupedItems) activity.approverGroups.get(index)).title);
                        approver.accumulate("N_APPROVER_ID", ((ApproverItem) ((GroupedItems) activity.approverGroups.get(index)).items.get((Integer) activity.selectedIndexes.get(index))).approverId);
                        approvers.put(approver);
                    }
                    request.accumulate("ERSApprovers", approvers);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The post goes through ApiClient.postPinChange, and the dialog is already
                // dismissed when it starts.
                new ApiClient(activity).postPinChange(url, request, new ERSDashboardResponseHandler(activity, 0));
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
