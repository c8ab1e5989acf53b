/*
 * Dialog button handler. For type 0 it dismisses the dialog and posts a moduleId "12" request for
 * one item, and the reply goes to ResponseHandler type 0. Any other type only dismisses.
 */
package reimbursement;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;

public final class ClaimConfirmListener implements DialogInterface.OnClickListener {

    public final ActivityClickListener3 itemClickListener;
    public final int type;

    public ClaimConfirmListener(ActivityClickListener3 itemClickListener, int type) {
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

                // The adapter and item id come from the ActivityClickListener3 given to the
                // constructor. The adapter supplies the session fields and the context for
                // ApiClient.
                ActivityClickListener3 listener = this.itemClickListener;
                ReimbursementAdapter adapter = listener.adapter;

                String itemId = listener.itemId;
                adapter.getClass();
                String url = AppConstants.baseUrl + AppConstants.endpointPath;
                JSONObject payload = new JSONObject();

                try {
                    payload.accumulate("moduleId", "12");
                    payload.accumulate("empId", adapter.empId);
                    payload.accumulate("companyId", adapter.companyId);
                    payload.accumulate("nId", itemId);
                    // userId is sent as the adapter's employeeName.
                    payload.accumulate("userId", adapter.employeeName);
                    payload.accumulate("SessionKey", adapter.sessionKey);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

                new ApiClient(adapter.context).postPinChange(url, payload, new ResponseHandler(adapter, 0));
                break;
        }
    }
}
