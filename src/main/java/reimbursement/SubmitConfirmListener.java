/*
 * Handles the Ok and Cancel buttons of the submit confirmation dialog that SubmitClickListener
 * opens in its adapter mode. On Ok (mode 0) it dismisses the dialog and reads the claim details
 * held by that SubmitClickListener. It then posts a submit request whose body and reply handler
 * depend on the claim group's component type. Every other mode only dismisses.
 */
package reimbursement;

import savedAttachmentList.ClaimGroup;

import app.network2.ApiClient;
import common.AppConstants;

import android.content.Context;
import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    public final int mode;

    /**
     * In SubmitClickListener, only the mode 0 branch creates this listener, so when the casts
     * below run, owner is a ClaimListAdapter and claimGroup is a ClaimGroup.
     */
    public final SubmitClickListener submitClickListener;
    public SubmitConfirmListener(SubmitClickListener submitClickListener, int mode)
    {
        this.mode = mode;
        this.submitClickListener = submitClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        switch (mode) {
            case 0:
                dialog.dismiss();
                SubmitClickListener claim = submitClickListener;
                String claimID = claim.claimId;
                // componentType is trimmed and compared exactly. A type other than NON_LTA or LTA
                // leaves the dialog dismissed and sends nothing.
                if(((ClaimGroup)claim.claimGroup).componentType.trim().equals("NON_LTA"))
                {
                    ClaimListAdapter confirmationModel = (ClaimListAdapter)claim.owner;
                    String componentID = claim.componentId;
                    String shortCode = claim.shortCode;
                    String fromDate = claim.fromDate;
                    String toDate = claim.toDate;
                    Context context = confirmationModel.context;
                    context.getResources().getString(0x7f1402e4);
                    String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                    JSONObject requestJson = new JSONObject();
                    try {
                        // A NON_LTA submit sends the full claim with payDate and user id. Its
                        // reply goes to ResponseHandler2 mode 2.
                        requestJson.accumulate("moduleId", "11");
                        requestJson.accumulate("empId", confirmationModel.employeeId);
                        requestJson.accumulate("companyId", confirmationModel.companyId);
                        requestJson.accumulate("payDate", confirmationModel.payDate);
                        requestJson.accumulate("fromDate", fromDate);
                        requestJson.accumulate("toDate", toDate);
                        requestJson.accumulate("claimId", claimID);
                        requestJson.accumulate("componentId", componentID);
                        requestJson.accumulate("userId", confirmationModel.mobileUserId);
                        requestJson.accumulate("shortCode", shortCode);
                        requestJson.accumulate("SessionKey", confirmationModel.sessionKey);
                    } catch (JSONException e) {
                        // The exception is only printed, and the body built so far is still
                        // posted.
                        e.printStackTrace();
                    }
                    new ApiClient(context).postPinChange(leaveUrl, requestJson, new ResponseHandler2(confirmationModel, 2));
                } else
                if(((ClaimGroup)claim.claimGroup).componentType.trim().equals("LTA"))
                {
                    ClaimListAdapter confirmationModel1 = (ClaimListAdapter)claim.owner;
                    Context context1 = confirmationModel1.context;
                    context1.getResources().getString(0x7f140181);
                    String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                    // An LTA submit sends moduleId 20 with only claimId and userId beyond the
                    // employee, company and session fields. Its reply goes to ResponseHandler2
                    // mode 3.
                    JSONObject requestJson = new JSONObject();
                    try {
                        requestJson.accumulate("moduleId", "20");
                        requestJson.accumulate("empId", confirmationModel1.employeeId);
                        requestJson.accumulate("companyId", confirmationModel1.companyId);
                        requestJson.accumulate("claimId", claimID);
                        requestJson.accumulate("userId", confirmationModel1.mobileUserId);
                        requestJson.accumulate("SessionKey", confirmationModel1.sessionKey);
                    } catch (JSONException e) {
                        // As in the NON_LTA branch, a failed accumulate does not stop the post.
                        e.printStackTrace();
                    }
                    new ApiClient(context1).postPinChange(leaveUrl, requestJson, new ResponseHandler2(confirmationModel1, 3));
                }
                return;

            // SubmitClickListener wires mode 1 to Cancel, but any mode other than 0 reaches this
            // dismiss.
            default:
                dialog.dismiss();
                return;
        }
    }
}
