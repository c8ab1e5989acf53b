/*
 * Handles server replies for the travel desk approver's pending details screen, with kind choosing
 * the path. Kind 0 treats the reply as the result of a save and shows one dialog per returned
 * entry; any other value treats it as a fetch and rebuilds the activity's list and adapter. Both
 * paths read responseCode, responseMessage and redirectScreen from authenticationResponse and act
 * only on code 200. Otherwise they show the message and log the user out when the redirect is
 * Login. Missing keys throw JSONException out of onResponse.
 */
package app.travel.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDesk_Approver_PendingDetailsActivity;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.travel.approval.model.TravelApprovalItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.TravelDesk.TravelDesk_ApproverPendingDetailsListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class PendingDetailsResponseHandler implements ResponseListener2 {

    public final TravelDesk_Approver_PendingDetailsActivity activity;
    /**
     * 0 selects the save path; every other value selects the fetch path.
     */
    public final int kind;

    public PendingDetailsResponseHandler(TravelDesk_Approver_PendingDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Errors stop the refresh spinner and show the error message.
     */
    @Override
    public final void onError(String errorMessage, String title) {
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 0 -> handleSaveResponse(response);
            default -> handleFetchResponse(response);
        }
    }

    private void handleSaveResponse(JSONObject response) throws JSONException {
        final TravelDesk_Approver_PendingDetailsActivity activity = this.activity;
        // The top-level authenticationResponse must exist, or getJSONObject throws before any UI
        // change.
        final JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        // Codes and redirect values are trimmed before they are compared, so a padded value such
        // as " 200" still matches.
        final String responseCode = authenticationResponse.getString("responseCode").trim();
        final String responseMessage = authenticationResponse.getString("responseMessage").trim();
        final String redirectScreen = authenticationResponse.getString("redirectScreen").trim();

        if (responseCode.equals("200")) {
            // On success requestDetails is read here as an array, whereas the fetch path reads it
            // as an object holding travelDeskSectorDetails.
            final JSONArray saveDetails = response.getJSONArray("requestDetails");

            // Each entry opens its own dialog, so several entries stack several dialogs.
            for (int i = 0; i < saveDetails.length(); i++) {
                JSONObject item = saveDetails.getJSONObject(i);
                String srs = JsonFieldHelper.getTrimmedString(item, "responseCode", "responseMessage");
                String scrs = item.getString("redirectScreen").trim();
                // A Dashboard redirect gets a dialog that neither back nor an outside tap can
                // dismiss, leaving the Ok handler with kind 0 as the only way out; other redirects
                // get a cancelable dialog with kind 1.
                if (scrs.equals("Dashboard")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    builder.setMessage(srs);
                    builder.setInverseBackgroundForced(false);
                    builder.setPositiveButton("Ok", new DialogDismissListener(this, 0));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(true);
                    builder.setMessage(srs);
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Ok", new DialogDismissListener(this, 1));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            // The match is exact: only the trimmed value Login triggers logout, and the toast is
            // shown first in either case.
            if (redirectScreen.equals("Login")) {
                // A new SlidingDrawer is created only to run userLogout against this activity.
                SlidingDrawer s = new SlidingDrawer();
                s.userLogout(activity);
            }
        }
    }

    private void handleFetchResponse(JSONObject response) throws JSONException {
        final TravelDesk_Approver_PendingDetailsActivity activity = this.activity;
        final JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");
        final String srs = authenticationResponse.getString("responseCode").trim();
        final String fsms = authenticationResponse.getString("responseMessage").trim();
        final String fscs = authenticationResponse.getString("redirectScreen").trim();
        // Stopped before the code check, so the spinner ends on both success and failure.
        activity.refreshLayout.setRefreshing(false);
        if (srs.equals("200")) {
            final ArrayList<TravelApprovalItem> items = activity.itemList;
            // Cleared before parsing; if a later getString throws, the list holds only the rows
            // parsed so far while the previous adapter stays on screen.
            items.clear();
            final JSONObject requestDetails = response.getJSONObject("requestDetails");
            final JSONArray detailsArray = requestDetails.getJSONArray("travelDeskSectorDetails");
            for (int i = 0; i < detailsArray.length(); i++) {
                final JSONObject detailObj = detailsArray.getJSONObject(i);
                final String empcode = detailObj.getString("empcode").trim();
                final String empname = detailObj.getString("empname").trim();
                final String desigName = detailObj.getString("desiG_NAME").trim();
                // These values are discarded, but the keys must still be present or getString
                // throws.
                detailObj.getString("departmenT_NAME");
                detailObj.getString("worklevel");
                detailObj.getString("bussinessunit");
                final String claimId = detailObj.getString("n_CLAIM_ID").trim();
                final String traModel = detailObj.getString("vC_TRAVELMODE").trim();
                final String traPlace = detailObj.getString("vC_TRAVELPLACE").trim();
                final String traDate = detailObj.getString("d_TRAVELDATE").trim();
                final String trvFor = JsonFieldHelper.getTrimmedString(detailObj, "trvfr", "c_FINAL_SUBMIT");
                final String actAmt = detailObj.getString("n_ACTUAL_AMOUNT").trim();
                final String emplId = detailObj.getString("n_EMPLOYEE_ID").trim();
                final String sector_id = detailObj.getString("n_SECTOR_ID").trim();

                final TravelApprovalItem item = new TravelApprovalItem();
                item.empCode = empcode;
                item.empName = empname;
                item.designation = desigName;
                item.claimId = claimId;
                item.travelMode = traModel;
                item.travelPlace = traPlace;
                item.travelDate = traDate;
                item.travelFor = trvFor;
                item.actualAmount = actAmt;
                item.employeeId = emplId;
                item.sectorId = sector_id;
                // Rows keep the order of the server's array.
                items.add(item);
            }
            // editable and status are read from the activity when the reply arrives, so they must
            // be set before then.
            final boolean editable = activity.editable;
            final String status = activity.status;
            // The adapter keys each row's actualAmount string by position, for example row 0
            // maps to the first item's.
            final TravelDesk_ApproverPendingDetailsListAdapter travelApprovalAdapter = new TravelDesk_ApproverPendingDetailsListAdapter(activity, R.layout.travel_approver_pending_details_item, items, editable, status);
            // A new adapter is built on every fetch and stored on the activity before it is
            // attached to listView.
            activity.adapter = travelApprovalAdapter;
            activity.listView.setAdapter(travelApprovalAdapter);
            activity.adapter.notifyDataSetChanged();
        } else {
            // A non-200 code leaves itemList and the adapter as they were.
            Toast.makeText(activity, fsms, Toast.LENGTH_LONG).show();
            if (fscs.equals("Login")) {
                SlidingDrawer s = new SlidingDrawer();
                s.userLogout(activity);
            }
        }
    }

}
