/*
 * Handles taps on the three icons of a reimbursement row, with the action fixed by the mode given
 * at construction. Mode 0 asks for delete confirmation in a dialog. Every other mode builds one
 * JSON request from the adapter's session and employee fields plus the row's dates and ids, and
 * posts it through ApiClient with a ResponseHandler that handles the reply. The row's dates and
 * ids are correct only because ReimbursementAdapter.forEntry copies them into the shared adapter
 * just before onClick runs.
 */
package reimbursement;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import common.AppConstants;

import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is made per icon on each getView call. The adapter is shared by all rows, itemId is
 * this row's entry id, and mode is 0, 1 or 2.
 */
public final class ActivityClickListener3 implements View.OnClickListener {
    public final ReimbursementAdapter adapter;
    public final String itemId;
    public final int mode;

    public ActivityClickListener3(ReimbursementAdapter adapter, String itemId, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String itemId = this.itemId;
        ReimbursementAdapter adapter2 = adapter;
        // The secondary icon uses mode 0, the primary icon mode 1 and the status icon mode 2. Any
        // value other than 0 or 1 takes the default branch.
        switch (mode) {
            case 0:
                AlertDialog.Builder deleteDialog = new AlertDialog.Builder(adapter2.context);
                deleteDialog.setCancelable(true);
                deleteDialog.setMessage("Are you sure want to Delete ?");
                deleteDialog.setInverseBackgroundForced(true);
                // Ok passes code 0 and Cancel passes code 1 to ClaimConfirmListener, each along
                // with this listener. Because the dialog is cancelable, a back press can close it
                // without either button.
                deleteDialog.setPositiveButton("Ok", new ClaimConfirmListener(this, 0));
                deleteDialog.setNegativeButton("Cancel", new ClaimConfirmListener(this, 1));
                deleteDialog.create().show();
                return;
            case 1:
                // The dates, component id and claim id are read from the adapter, which the row's
                // click wrapper (ReimbursementAdapter.forEntry) sets to this row's just before.
                String fromDate = adapter2.fromDate;
                String toDate = adapter2.toDate;
                String componentId = adapter2.componentId;
                String claimId = adapter2.claimId;
                String url = AppConstants.baseUrl + AppConstants.apiPath;
                // A fresh JSONObject has no keys, so each accumulate below stores a single value
                // rather than an array. moduleId is sent as the string "9".
                JSONObject reqJson2 = new JSONObject();
                Context context = adapter2.context;
                context.getResources().getString(R.string.movable_feature_card);
                try {
                    reqJson2.accumulate("moduleId", "9");
                    reqJson2.accumulate("empId", adapter2.empId);
                    reqJson2.accumulate("companyId", adapter2.companyId);
                    reqJson2.accumulate("fromDate", fromDate);
                    reqJson2.accumulate("toDate", toDate);
                    reqJson2.accumulate("claimId", claimId);
                    reqJson2.accumulate("componentId", componentId);
                    // nId is the id captured at construction, while the dates and ids above come
                    // from the adapter's shared fields.
                    reqJson2.accumulate("nId", itemId);
                    reqJson2.accumulate("SessionKey", adapter2.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // ResponseHandler mode 1 opens the detail screen with the editable extra set to
                // "1".
                new ApiClient(context).postPinChange(url, reqJson2, new ResponseHandler(adapter2, 1));
                return;
            // The request is the same as in mode 1. Only the handler mode differs: mode 2 sends
            // editable as "0".
            default:
                String fromDate2 = adapter2.fromDate;
                String toDate2 = adapter2.toDate;
                String componentId2 = adapter2.componentId;
                String claimId2 = adapter2.claimId;
                String url2 = AppConstants.baseUrl + AppConstants.apiPath;
                JSONObject reqJson = new JSONObject();
                Context context2 = adapter2.context;
                context2.getResources().getString(R.string.movable_feature_card);
                try {
                    reqJson.accumulate("moduleId", "9");
                    reqJson.accumulate("empId", adapter2.empId);
                    reqJson.accumulate("companyId", adapter2.companyId);
                    reqJson.accumulate("fromDate", fromDate2);
                    reqJson.accumulate("toDate", toDate2);
                    reqJson.accumulate("claimId", claimId2);
                    reqJson.accumulate("componentId", componentId2);
                    reqJson.accumulate("nId", itemId);
                    reqJson.accumulate("SessionKey", adapter2.sessionKey);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                new ApiClient(context2).postPinChange(url2, reqJson, new ResponseHandler(adapter2, 2));
                return;
        }
    }
}
