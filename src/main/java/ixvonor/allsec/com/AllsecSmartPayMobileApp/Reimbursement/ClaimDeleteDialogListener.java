/*
 * Runs the Ok and Cancel buttons of the delete confirmation built by ClaimActionClickListener. On
 * Ok it closes the dialog, builds a request with moduleId "8" from the claim fields of the parent
 * listener and the session fields of that listener's fragment, and passes the reply to
 * ReimbursementResponseHandler in mode 6. On Cancel it only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

import common.AppConstants;
import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimDeleteDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 for the Ok button; any other value behaves as Cancel.
     */
    public final int action;

    public final ClaimActionClickListener parent;

    public ClaimDeleteDialogListener(ClaimActionClickListener parent, int action) {
        this.action = action;
        this.parent = parent;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch(action) {
            case 0:
                // The dialog is dismissed before the request is built, so it closes whether or not
                // the request later succeeds.
                dialog.dismiss();
                String claimId = parent.claimId;
                String componentId = parent.componentId;
                String shortCode = parent.shortCode;
                String fromDate = parent.fromDate;
                String toDate = parent.toDate;

                String url = AppConstants.baseUrl + AppConstants.claimsPath;


                final JSONObject param = new JSONObject();

                try {
                    param.accumulate("moduleId", "8");
                    param.accumulate("empId", parent.fragment.employeeId);
                    param.accumulate("companyId", parent.fragment.companyId);
                    // payDate comes from the fragment rather than from the claim, so the request
                    // sends whatever value the fragment holds at the moment of the tap.
                    param.accumulate("payDate", parent.fragment.payDate);
                    param.accumulate("fromDate", fromDate);
                    param.accumulate("toDate", toDate);
                    param.accumulate("claimId", claimId);
                    param.accumulate("componentId", componentId);
                    param.accumulate("userId", parent.fragment.userId);
                    param.accumulate("shortCode", shortCode);
                    param.accumulate("SessionKey", parent.fragment.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                new ApiClient(parent.fragment.getActivity()).postPinChange(url, param, new
                        ReimbursementResponseHandler(parent.fragment, 6));
                // Returning here keeps the Ok path from falling through into the default branch
                // and dismissing a second time.
                return;

            default:
                dialog.dismiss();
        }

    }
}
