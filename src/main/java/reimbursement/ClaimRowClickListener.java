/*
 * Responds to a tap on a claim row. Mode 0 posts an entitlement request (moduleId 15) built from
 * the adapter's employee, company and session values, and passes the reply to a
 * DependentResponseListener, which opens the dependent details screen. Every other mode first
 * shows a delete confirmation; DeleteConfirmListener sends the delete only when Ok is pressed. The
 * row's claim, component, short code and date strings are kept here so that those later listeners
 * can read them.
 */
package reimbursement;

import app.network2.ApiClient;
import common.AppConstants;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimRowClickListener implements View.OnClickListener
{
    public final ClaimListAdapter viewModel;

    public final String claimId;

    public final int mode;
    public final String componentId;
    public final String shortCode;
    public final String fromDate;
    public final String toDate;

    public ClaimRowClickListener(ClaimListAdapter viewModel, String claimId, String componentId, String shortCode, String fromDate, String toDate, int mode)
    {
        this.mode = mode;
        this.viewModel = viewModel;
        this.claimId = claimId;
        this.componentId = componentId;
        this.shortCode = shortCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final void onClick(View v)
    {
        // The default branch is written first, but it still handles every mode except 0.
        switch(mode){
            default:
                Context context = viewModel.context;
                final android.app.AlertDialog.Builder deleteBuilder = new android.app.AlertDialog.Builder(context);
                // A cancelable dialog can be closed with Back without running either button
                // listener, so no delete is sent.
                deleteBuilder.setCancelable(true);
                android.app.AlertDialog.Builder builder2 = deleteBuilder;
                builder2.setMessage("Are you sure want to Delete ?");
                android.app.AlertDialog.Builder builder3 = deleteBuilder;
                builder3.setInverseBackgroundForced(true);
                // Ok gets mode 0, which posts the delete; Cancel gets mode 1, which only
                // dismisses.
                DeleteConfirmListener confirmListen = new DeleteConfirmListener(this, 0);
                builder3.setPositiveButton("Ok", confirmListen);
                DeleteConfirmListener cancelListen = new DeleteConfirmListener(this, 1);
                builder3.setNegativeButton("Cancel", cancelListen);
                android.app.AlertDialog deleteAlert = builder3.create();
                deleteAlert.show();
                break;
            case 0:
                String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                Context context1 = viewModel.context;
                context1.getResources().getString(0x7f140181);
                JSONObject EntitlementJson = new JSONObject();
                try{
                    EntitlementJson.accumulate("moduleId", "15");
                    EntitlementJson.accumulate("empId", viewModel.employeeId);
                    EntitlementJson.accumulate("companyId", viewModel.companyId);
                    EntitlementJson.accumulate("SessionKey", viewModel.sessionKey);
                }catch (JSONException e1) {
                    e1.printStackTrace();
                }
                ApiClient claimBalanceService = new ApiClient(context1);
                // The arguments bind by position, so the listener's componentId field receives
                // claimId, its travelId receives componentId and its claimId receives shortCode.
                // Its mode 0 casts the owner back to ClaimListAdapter.
                DependentResponseListener objDate = new DependentResponseListener(viewModel, claimId, componentId, shortCode, fromDate, toDate, 0);
                claimBalanceService.postPinChange(leaveUrl, EntitlementJson, objDate);
                break;
        }

    }

}
