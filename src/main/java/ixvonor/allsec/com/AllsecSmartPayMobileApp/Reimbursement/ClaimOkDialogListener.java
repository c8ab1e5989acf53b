/*
 * Handles the buttons of a confirmation dialog raised from a SubmitClickListener. On the positive
 * button (action 0) it closes the dialog and, depending on whether the item's claimId field is
 * "NON_LTA" or "LTA", sends one of two requests to the claims path built from the item and the
 * session values of the owning ReimbursementListFragment2: a full one with moduleId "11" answered
 * by ReimbursementResponseHandler in mode 2, or a short one with moduleId "20" answered in mode 3.
 * Any other action just closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;

import reimbursement.SubmitClickListener;
import common.AppConstants;
import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimOkDialogListener implements DialogInterface.OnClickListener {

    public final SubmitClickListener item;
    /**
     * 0 for the confirming button; every other value only dismisses.
     */
    public final int action;

    public ClaimOkDialogListener(SubmitClickListener item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                dialogInterface.dismiss();
                SubmitClickListener item = this.item;
                // The branch is picked by the item's claimId field itself; a value that is neither
                // "NON_LTA" nor "LTA" closes the dialog and sends nothing.
                if (item.claimId.equals("NON_LTA")) {
                    // The owner is cast without a check, so an owner of any other type throws
                    // ClassCastException.
                    ReimbursementListFragment2 fragment = (ReimbursementListFragment2) item.owner;
                    String componentId = item.componentId;
                    String shortCode = item.shortCode;
                    String fromDate = item.fromDate;
                    String toDate = item.toDate;
                    // claimGroup is cast to String, so a value of any other type throws
                    // ClassCastException before the request is built.
                    String claim = (String) item.claimGroup;
                    String url = AppConstants.baseUrl + AppConstants.claimsPath;
                    fragment.getActivity().getResources().getString(R.string.submit_request);
                    // payDate, userId and SessionKey come from the fragment; every other key is
                    // filled from a field of the item, each read once into the locals above.
                    final JSONObject param = new JSONObject();
                    try {
                        param.accumulate("moduleId", "11");
                        param.accumulate("empId", fragment.employeeId);
                        param.accumulate("companyId", fragment.companyId);
                        param.accumulate("payDate", fragment.payDate);
                        param.accumulate("fromDate", toDate);
                        param.accumulate("toDate", claim);
                        param.accumulate("claimId", componentId);
                        param.accumulate("componentId", shortCode);
                        param.accumulate("userId", fragment.userId);
                        param.accumulate("shortCode", fromDate);

                        param.accumulate("SessionKey", fragment.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient apiClient = new ApiClient(fragment.getActivity());

                    // Mode 2 tells ReimbursementResponseHandler that the reply belongs to the
                    // NON_LTA submission.
                    apiClient.postPinChange(url, param, new
                            ReimbursementResponseHandler(fragment, 2));

                } else if (this.item.claimId.equals("LTA")) {
                    ReimbursementListFragment2 fragment = (ReimbursementListFragment2) item.owner;
                    String componentId = item.componentId;
                    fragment.getActivity().getResources().getString(R.string.parse_error);
                    String url = AppConstants.baseUrl + AppConstants.claimsPath;

                    // Only the item's componentId goes into this body, sent under the claimId key,
                    // together with the fragment's employee, company, user and session values.
                    final JSONObject param = new JSONObject();

                    try {
                        param.accumulate("moduleId", "20");
                        param.accumulate("empId", fragment.employeeId);
                        param.accumulate("companyId", fragment.companyId);
                        param.accumulate("claimId", componentId);
                        param.accumulate("userId", fragment.userId);
                        param.accumulate("SessionKey", fragment.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient apiClient = new ApiClient(fragment.getActivity());
                    // Mode 3 tells the same handler class that the reply belongs to the LTA
                    // submission.
                    apiClient.postPinChange(url, param, new
                            ReimbursementResponseHandler(fragment, 3));
                }
                // Returning keeps the confirmed path from falling into the default branch and
                // dismissing again.
                return;
            }
            default:
                dialogInterface.dismiss();
        }
    }

}
