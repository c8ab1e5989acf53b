/*
 * Handles a tap on a claim action inside ReimbursementListFragment2, choosing its path by action.
 * Action 0 posts a request with moduleId "15" and the session values held by the fragment, and
 * hands the claim's identifiers and dates to a DependentResponseListener in mode 2 to deal with
 * the reply. Any other action first asks the user to confirm and leaves the delete request to
 * ClaimDeleteDialogListener, which reads the claim values back from the public fields of this
 * listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import reimbursement.DependentResponseListener;
import common.AppConstants;
import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimActionClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built: 0 selects the request path in onClick, and every other
     * value shows the delete confirmation.
     */
    public final int action;
    public final ReimbursementListFragment2 fragment;

    /**
     * Public because ClaimDeleteDialogListener reads these five values through its parent
     * reference when the user confirms the delete.
     */
    public final String claimId;
    public final String componentId;
    public final String shortCode;
    public final String fromDate;
    public final String toDate;
    public ClaimActionClickListener(ReimbursementListFragment2 fragment, String claimId, String componentId,
                                    String shortCode, String fromDate, String toDate, int action) {
        this.action = action;
        this.fragment = fragment;
        this.claimId = claimId;
        this.componentId = componentId;
        this.shortCode = shortCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final void onClick(View it) {
        switch(action) {
            case 0:
                // A fragment that is no longer attached has no activity to build ApiClient with,
                // so the tap is ignored in that case.
                if(this.fragment.getActivity() != null) {
                    String url = AppConstants.baseUrl + AppConstants.claimsPath;
                    this.fragment.getActivity().getResources().getString(R.string.parse_error);
                    // The request body carries only the session values; the claim id, component,
                    // short code and dates travel with the response listener instead of in the
                    // body.
                    final JSONObject param = new JSONObject();

                    try {
                        param.accumulate("moduleId", "15");
                        param.accumulate("empId", this.fragment.employeeId);
                        param.accumulate("companyId", this.fragment.companyId);
                        param.accumulate("SessionKey", this.fragment.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    FragmentActivity activity = this.fragment.getActivity();
                    ApiClient apiClient = new ApiClient(activity);


                    String selectedShortCode = this.shortCode;
                    String selectedClaimId = this.claimId;
                    String selectedComponentId = this.componentId;
                    String selectedFromDate = this.fromDate;
                    String selectedToDate = this.toDate;

                    apiClient.postPinChange(url, param, new DependentResponseListener(this.fragment,
                            selectedClaimId, selectedComponentId, selectedShortCode, selectedFromDate, selectedToDate, 2));
                }
                break;
            default:
                // Both buttons get a ClaimDeleteDialogListener bound to this listener: mode 0 for
                // Ok, which sends the delete request, and mode 1 for Cancel, which only closes the
                // dialog.
                AlertDialog.Builder builder = (new AlertDialog.Builder(this.fragment.getActivity()))
                        .setCancelable(true)
                        .setMessage("Are you sure want to Delete ?")
                        .setInverseBackgroundForced(true)
                        .setPositiveButton("Ok",
                                new ClaimDeleteDialogListener(this, 0)).setNegativeButton("Cancel",
                                new ClaimDeleteDialogListener(this, 1));
                AlertDialog dialog = builder.create();
                dialog.show();
        }
    }

}
