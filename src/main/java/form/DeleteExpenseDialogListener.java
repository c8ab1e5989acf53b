/*
 * Handles the Yes/No buttons of the delete confirmation opened from a travel expense row. On Yes
 * (action 0), it reads claimId and sectorId of the row at owner.position and adds the adapter's
 * session fields to a JSON body. It posts that body to AppConstants.baseUrl plus deleteExpensePath
 * through ApiClient, and TravelResponseHandler with action 0 handles the reply. Any other action
 * only dismisses.
 */
package form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.content.DialogInterface;

import app.network2.ApiClient;

import common.AppConstants;

import model.TravelExpenseEntry;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteExpenseDialogListener implements DialogInterface.OnClickListener {
    public final TravelRowClickListener owner;
    public final int action;

    public DeleteExpenseDialogListener(TravelRowClickListener travelRowClickListener, int action) {
        this.action = action;
        this.owner = travelRowClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        TravelRowClickListener travelRowClickListener = this.owner;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                TravelExpenseAdapter adapter = travelRowClickListener.adapter;
                // Both ids come from the same row; the row itself stays in adapter.items, since
                // this listener does not change the list.
                String claimId  = ((TravelExpenseEntry) adapter.items.get(travelRowClickListener.position)).claimId;
                String sectorId = ((TravelExpenseEntry) adapter.items.get(travelRowClickListener.position)).sectorId;
                String url      = AppConstants.baseUrl + AppConstants.deleteExpensePath;
                JSONObject body = new JSONObject();
                Context context = adapter.context;
                context.getResources().getString(R.string.Login);
                try {
                    // Each key is accumulated once on a fresh object, so every value is stored as
                    // a plain value; moduleId is the fixed string "7".
                    body.accumulate("moduleId",   "7");
                    body.accumulate("empId",      adapter.empId);
                    body.accumulate("claimId",    claimId);
                    body.accumulate("sectorId",   sectorId);
                    body.accumulate("userCode",   adapter.userCode);
                    body.accumulate("companyId",  adapter.companyId);
                    body.accumulate("SessionKey", adapter.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Action 0 makes TravelResponseHandler show one dialog per requestDetails entry
                // and toast any error message.
                new ApiClient(context).postPinChange(url, body, new TravelResponseHandler(adapter, 0));
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
