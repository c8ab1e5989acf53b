/*
 * Runs the Ok or Cancel choice of the delete confirmation dialog built by ClaimRowClickListener.
 * Mode 0 dismisses the dialog and posts a delete request (moduleId 8). The request combines the
 * row listener's claim, component, short code and dates with the adapter's pay date, user id,
 * employee id, company id and session key. Any other mode only dismisses.
 */
package reimbursement;

import app.network2.ApiClient;
import common.AppConstants;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{
    public final ClaimRowClickListener claimRowListener;
    public final int mode;
    public DeleteConfirmListener(ClaimRowClickListener claimRowListener, int mode)
    {
        this.mode = mode;
        this.claimRowListener = claimRowListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        switch (mode) {
            case 0:
                // The dialog is dismissed before the request is built, so it is already gone
                // whether or not the post succeeds.
                dialog.dismiss();
                ClaimRowClickListener claimRow = claimRowListener;
                ClaimListAdapter deleteClaim = claimRow.viewModel;
                String claimID = claimRow.claimId;
                String componentID = claimRow.componentId;
                String shortCode = claimRow.shortCode;
                String fromDate = claimRow.fromDate;
                String toDate = claimRow.toDate;
                String payDate = deleteClaim.payDate;
                String mobileUserId = deleteClaim.mobileUserId;
                String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                // A JSONException is only printed. The body is still posted with whatever keys
                // were added before the failure.
                JSONObject EntitlementJson = new JSONObject();
                try{
                    EntitlementJson.accumulate("moduleId", "8");
                    EntitlementJson.accumulate("empId", deleteClaim.employeeId);
                    EntitlementJson.accumulate("companyId", deleteClaim.companyId);
                    EntitlementJson.accumulate("payDate", payDate);
                    EntitlementJson.accumulate("fromDate", fromDate);
                    EntitlementJson.accumulate("toDate", toDate);
                    EntitlementJson.accumulate("claimId", claimID);
                    EntitlementJson.accumulate("componentId", componentID);
                    EntitlementJson.accumulate("userId", mobileUserId);
                    EntitlementJson.accumulate("shortCode", shortCode);
                    EntitlementJson.accumulate("SessionKey", deleteClaim.sessionKey);
                }catch (JSONException e1) {
                    e1.printStackTrace();
                }
                ApiClient claimBalanceService = new ApiClient(deleteClaim.context);
                // The reply is routed by ResponseHandler2 mode 5.
                ResponseHandler2 objDate = new ResponseHandler2(deleteClaim, 5);
                claimBalanceService.postPinChange(leaveUrl, EntitlementJson, objDate);
                return;

            // ClaimRowClickListener wires mode 1 to Cancel, but any mode other than 0 reaches this
            // dismiss.
            default:
                dialog.dismiss();
                return;
        }
    }
}
