/*
 * Dialog button handler. For type 0 it dismisses the dialog and posts a moduleId "22" request for
 * one travel entry, built from the ItemClickListener's fields and the ClaimArrayAdapter's session
 * values. The reply goes to ResponseDispatcher code 7 with that adapter. Any other type only
 * dismisses.
 */
package reimbursement;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.actions.ItemClickListener;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import common.AppConstants;

public final class ClaimDeleteListener implements DialogInterface.OnClickListener {

    public final ItemClickListener itemClickListener;
    public final int type;

    public ClaimDeleteListener(ItemClickListener itemClickListener, int type) {
        this.type = type;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            default:
                dialog.dismiss();
                break;
            case 0:
                dialog.dismiss();

                ItemClickListener listener = this.itemClickListener;
                // target must be a ClaimArrayAdapter, and arg and extra must be Strings, or these
                // casts throw ClassCastException.
                ClaimArrayAdapter adapter = (ClaimArrayAdapter) listener.target;
                String travelId = (String) listener.arg;
                String id = (String) listener.extra;

                adapter.getClass();
                String url = AppConstants.baseUrl + AppConstants.endpointPath;
                JSONObject payload = new JSONObject();

                try {
                    payload.accumulate("moduleId", "22");
                    payload.accumulate("empId", adapter.employeeId);
                    payload.accumulate("companyId", adapter.companyId);
                    // nId is taken from extra and travelId from arg. A JSONException here is only
                    // printed, so a partial payload can still be sent.
                    payload.accumulate("nId", id);
                    payload.accumulate("travelId", travelId);
                    payload.accumulate("userId", adapter.userId);
                    payload.accumulate("SessionKey", adapter.sessionKey);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

                new ApiClient(adapter.context).postPinChange(url, payload, new ResponseDispatcher(7, adapter));
                break;
        }
    }
}
